/*
 * Callback receiving either a selected URL string or details of a clicked link.
 */
package com.garvirio.emee.callback;

import com.garvirio.core.entities.ClickedLinkInfo;

public interface LinkListener {
    void onUrlSelected(String url);

    void onLinkClicked(ClickedLinkInfo clickedLinkInfo);
}
