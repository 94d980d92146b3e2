package com.garvirio.emee.util.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.search.core.util.KeyboardHelper;
import app.text.StringLookup;

/**
 * Screen helpers: resources looked up by the names that the content rows hold, the soft keyboard
 * and dp conversion.
 */
public class UiHelper {

    private static final UiHelper INSTANCE = new UiHelper();

    private UiHelper() {
    }

    public static UiHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The string resource of that name; a name that is no resource is shown as it is.
     */
    public String getStringByName(Context context, String name) {
        int id = name == null ? 0 : StringLookup.Companion.getResourceId(context, name);
        return id == 0 ? name : context.getString(id);
    }

    /**
     * The drawable resource of that name, or 0 when there is none.
     */
    public int getDrawableId(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        KeyboardHelper.getInstance().hideKeyboard(activity, view);
    }

    public float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
