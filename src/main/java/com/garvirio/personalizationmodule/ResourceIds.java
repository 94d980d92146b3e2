package com.garvirio.personalizationmodule;

public final class ResourceIds {
    /**
     * Literal id set in the static block. It is not read from R, so regenerated resources do not
     * update it.
     */
    public final static int optinDisabledColor;
    public final static int submit_disabled = R.color.personal_submit_disabled;
    // view ids of the complete-profile dialog and the back button
    public final static int text_confirm = R.id.text_confirm;
    public final static int text_cancel = R.id.text_cancel;
    public final static int buttonBack = R.id.button_back;

    static {
        optinDisabledColor = 2131034184;
    }
}
