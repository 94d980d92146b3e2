package app.search;

import android.view.View;

/**
 * onClear carries no view or position, unlike onItemClick.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onClear();
}
