package com.garvirio.personalizationmodule;

/**
 * View ids of the complete-profile dialog and the back button.
 */
public final class ResourceIds2 {
    public final static int text_confirm = R.id.text_confirm;
    public final static int text_cancel = R.id.text_cancel;
    public final static int buttonBack = R.id.button_back;
}
