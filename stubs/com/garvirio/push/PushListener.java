/*
 * Stand-in for the maker's push SDK (com.garvirio.push), which no registry serves: the push
 * service's listener that the app adds to the plus-services model. No push server here, so it
 * receives nothing.
 */
package com.garvirio.push;

public class PushListener {
}
