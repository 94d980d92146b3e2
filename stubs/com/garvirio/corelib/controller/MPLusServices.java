/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the service priorities the app configures.
 */
package com.garvirio.corelib.controller;

public class MPLusServices {
	public enum ServicePriority {
		Absolute_Priority, After_CFU, AP_Not_With_Blocking_CFU, After_WM
	}
}
