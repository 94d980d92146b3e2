package com.garvirio.engrevisionqacomponent_module;

/**
 * Ids of the variables this module's layouts declare, as setVariable takes them.
 */
public class BR {
    public static final int _all = 0;
    public static final int category = 1;
}
