/*
 * Aliases the module's layout resource ids as constants for its screens to inflate.
 */
package com.garvirio.personalizationmodule;

/**
 * The module's layouts under the names its screens use.
 */
public final class LayoutIds {
    public final static int fragmentOptin = R.layout.fragment_optin;
    /**
     * The complete-profile name points at the fragment_register1 layout, the one
     * FragmentCompleteProfileBinding binds.
     */
    public final static int fragment_complete_profile = R.layout.fragment_register1;
    public final static int dialog_complete_profile = R.layout.dialog_complete_profile;
    public final static int fragmentPersonalization = R.layout.fragment_personalization;
    public final static int itemPersonalization = R.layout.personalization_item;
    public final static int itemPersonalizationStep = R.layout.personalization_step;
}
