/*
 * Callback that the glossary list adapter uses to report taps on normal rows and on locked rows.
 */
package com.garvirio.emee.ui.glossarylist;

import android.view.View;

public interface GlossaryItemListener {
    void onItemClick(View v, int position);
    void onLockedClick();
}
