/*
 * Binding a port stores it in the shared top-level navigationPort, which the fragments use for
 * navigation.
 */
package com.garvirio.ckassesmentcomponent.navigation

class Navigator {

  fun bindPort(port: FragmentCallbacks) {
    navigationPort = port
  }
}
