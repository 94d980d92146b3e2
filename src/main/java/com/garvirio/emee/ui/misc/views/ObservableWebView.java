/*
 * WebView that reports scroll offset changes to one optional listener. onScrollChanged runs the
 * platform handler, then forwards the new and old offsets to the callback if one is set. Every
 * constructor passes its context through createCompatContext, which on API 21 and 22 substitutes a
 * context built from an empty Configuration. Other API levels use the given context.
 */
package com.garvirio.emee.ui.misc.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    private OnScrollChangedListener scrollCallback;

    public ObservableWebView(Context context) {
        super(createCompatContext(context));
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(createCompatContext(context), attrs, defStyle);
    }

    private static Context createCompatContext(final Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // Covers API 21 up to but not including 23 (M).
        if (sdk >= Build.VERSION_CODES.LOLLIPOP && sdk < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    public OnScrollChangedListener getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only one listener is held: setting a new one replaces the old one, and setting null
        // stops the callbacks.
        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedListener onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
