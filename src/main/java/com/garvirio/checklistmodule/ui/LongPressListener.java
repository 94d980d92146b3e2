/*
 * Called by the gesture listener with the pressed row's Section, passed as Object.
 */
package com.garvirio.checklistmodule.ui;

public interface LongPressListener {
    void onLongPress(Object item);
}
