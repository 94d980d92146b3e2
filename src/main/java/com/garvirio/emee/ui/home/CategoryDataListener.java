/*
 * Callback the category adapter invokes after replacing its list.
 */
package com.garvirio.emee.ui.home;

public interface CategoryDataListener {
    void onDataChanged();
}
