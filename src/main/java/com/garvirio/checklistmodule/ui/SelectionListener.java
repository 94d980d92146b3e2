/*
 * Called after each single tap with the tapped Section, whether that tap expands or collapses it.
 */
package com.garvirio.checklistmodule.ui;

import app.checklist.model.Section;

public interface SelectionListener {
    void onItemSelected(Section item);
}
