package com.garvirio.ckassesmentcomponent;

public class Defaults {
    /**
     * Fixed value 8; every reader of Defaults.SIZE sees this number.
     */
    public static final int SIZE = 8;
    public Defaults() {}
}
