/*
 * Package-level mutable names that the steps fragment fills from its arguments and reads for the
 * title and navigation.
 */
package com.garvirio.personalizationmodule.ui

var givenName: String = ""
var familyName: String = ""
