/*
 * Lets a personalisation fragment ask its host to open the main screen.
 */
package com.garvirio.emee.ui.personalisation;

public interface PersonalisationNavigator {
    public void openMainActivity();
}
