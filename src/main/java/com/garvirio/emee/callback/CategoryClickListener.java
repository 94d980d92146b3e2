/*
 * Callback for a tapped home category with its view and data, plus a retry request.
 */
package com.garvirio.emee.callback;

import android.view.View;

import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;

public interface CategoryClickListener {

    void onCategoryClick(View view,CompleteHomeCategory completeHomeCategory);

    void onRetry();

}
