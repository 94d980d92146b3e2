package com.garvirio.personalizationmodule;

public final class ResourceIds {
    /**
     * Literal id set in the static block. It is not read from R, so regenerated resources do not
     * update it.
     */
    public final static int optinDisabledColor;
    public final static int submit_disabled = R.color.personal_submit_disabled;

    static {
        optinDisabledColor = 2131034184;
    }
}
