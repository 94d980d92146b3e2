package com.garvirio.apptoolbar

/**
 * What a screen hands to the toolbar's info icon; a null info hides the icon.
 */
class ToolbarInfo
