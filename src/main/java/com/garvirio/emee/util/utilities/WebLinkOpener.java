package com.garvirio.emee.util.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * @brief This class is responsible for open a link from the external web
 */
public class WebLinkOpener {

    private static final WebLinkOpener INSTANCE = new WebLinkOpener();

    private WebLinkOpener() {

    }

    /**
     * @return instance of {@link WebLinkOpener}.
     */
    public static WebLinkOpener getInstance() {
        return INSTANCE;
    }

    /**
     * @param url : url to be loaded
     */
    public void openUrl(Context context, String url) {
        if (context != null && url != null) {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // With NO_HISTORY the opened activity is not kept once the user leaves it.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // NEW_TASK is needed because the context may not be an Activity.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(browserIntent);
            }
        }
    }
}
