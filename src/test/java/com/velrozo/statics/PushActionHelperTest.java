/*
 * Calls the PushActionHelper singleton on a bare Robolectric activity and checks either the intent
 * it starts or the string extractYoutubeId returns. opened passes a link and a title and takes the
 * next started intent, so each assertion sees only the intent from its own call.
 */
package com.velrozo.statics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.melvirex.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How PushActionHelper reads a push link: YouTube ids, store links and map links. */
@RunWith(RobolectricTestRunner.class)
public class PushActionHelperTest {
    private final PushActionHelper helper = PushActionHelper.getInstance();
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Intent opened(String url) {
        helper.openUrl(activity, url, "Neu");
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void youtubeIdsAreElevenCharactersAfterAKnownPathOfAnHttpLink() {
        assertEquals("dQw4w9WgXcQ", helper.extractYoutubeId("https://youtu.be/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", helper.extractYoutubeId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42"));
        assertEquals("dQw4w9WgXcQ", helper.extractYoutubeId("https://www.youtube.com/embed/dQw4w9WgXcQ"));
        assertEquals("", helper.extractYoutubeId("https://www.youtube.com/watch?v=short"));
        assertEquals("", helper.extractYoutubeId("https://example.org/clip.mp4"));
        assertEquals("", helper.extractYoutubeId("youtu.be/dQw4w9WgXcQ"));
    }

    @Test
    public void storeLinksGoToTheStoreAppWhenItIsInstalled() {
        String link = "https://play.google.com/store/apps/details?id=org.example.app";
        // With no store app installed, the link itself is opened.
        assertEquals(link, opened(link).getDataString());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        Intent market = opened(link);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.example.app", market.getDataString());
    }

    @Test
    public void mapLinksGoToTheMapsAppElseToTheWebScreen() {
        String link = "https://maps.google.com/maps?q=Berlin";
        // Without activity checking, Robolectric accepts any intent, so the helper's intent aimed
        // at the maps package is what gets started.
        assertEquals("com.google.android.apps.maps", opened(link).getComponent().getPackageName());

        // checkActivities(true) makes starting an unresolvable intent fail, so the helper falls
        // back to WebActivity with the link under "av".
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = opened(link);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("av"));
    }
}
