package com.garvirio.personalizationmodule;

public class BindingVariables {

    /**
     * Fixed limits of seven steps and ten items.
     */
    public final static int MAX_STEP = 7;
    public final static int MAX_ITEM = 10;

    public BindingVariables() {
    }
}
