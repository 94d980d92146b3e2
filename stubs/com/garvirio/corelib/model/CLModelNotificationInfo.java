/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the opened notification's description, carried in the push extras under "push".
 */
package com.garvirio.corelib.model;

import java.io.Serializable;

public class CLModelNotificationInfo implements Serializable {
}
