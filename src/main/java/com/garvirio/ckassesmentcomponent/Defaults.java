package com.garvirio.ckassesmentcomponent;

public class Defaults {
    /**
     * Id of the topic variable of the quiz binding, as setVariable and notifyPropertyChanged take it.
     */
    public static final int SIZE = 8;
    public Defaults() {}
}
