/*
 * Shared mutable letter list that the wheels read and that settings refill in place.
 */
package com.garvirio.engwheelcomponent_module.ui

var alphabet: MutableList<String> = mutableListOf()
