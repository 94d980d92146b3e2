/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package com.garvirio.emee;

public final class ResourceId {
    public static final int rawId = 2131296425;
}
