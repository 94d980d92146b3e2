package com.garvirio.emee;

/**
 * Ids of the variables the app's layouts declare, as setVariable takes them.
 */
public class BR {
    public static final int _all = 0;
    public static final int label = 1;
    public static final int primaryFlag = 2;
    public static final int secondaryFlag = 3;
    public static final int section = 4;
    public static final int visibleFlag = 5;
}
