package app.search;

import android.view.View;

/**
 * onLockedItemClick carries no view or position, unlike onItemClick.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onLockedItemClick();
}
