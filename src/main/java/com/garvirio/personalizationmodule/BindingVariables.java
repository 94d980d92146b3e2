package com.garvirio.personalizationmodule;

public class BindingVariables {

    /**
     * Ids of the step and item variables of this module's bindings, as setVariable takes them.
     */
    public final static int MAX_STEP = 7;
    public final static int MAX_ITEM = 10;

    public BindingVariables() {
    }
}
