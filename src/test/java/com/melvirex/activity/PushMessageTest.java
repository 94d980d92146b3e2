/*
 * Starts MainActivity with push-notification extras under Robolectric and checks the outcome. That
 * is a message dialog, an action dialog, a started WebActivity, VideoPlayerActivity or
 * YoutubeVideoActivity, or a payload handed to the ForegroundManager callback. The extras come
 * from push: "at" chooses the action ("l" link, "v" video, "c" custom callback, null for a plain
 * message). "tv" is "d" to act at once or "p" to ask first, and "av" holds the link. Each test
 * signs a user in first. @After clears the session, the blocking-update flag and the push
 * callback, since these are shared singletons that would otherwise reach the next test.
 */
package com.melvirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.push.PushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.content.source.SessionRepositoryHolder;
import app.content.source.UserProfileStore;
import de.elsevier.pflegeapp.R;

/** MainActivity opened from a push notification: PushFragmentActivity turns its extras into a dialog or an action. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * The repository comes from a static holder, so a saved user outlives the test unless
     * clearSession runs.
     */
    private final UserProfileStore session = SessionRepositoryHolder.getSessionRepository();
    private MainActivity activity;

    @Before
    public void signIn() {
        UserInformation user = new UserInformation("auth0|push", "pia@example.org", true, false, false, "Pia", new Date());
        user.setFamilyName("Roth");
        user.setUserRoles(Arrays.asList("student"));
        session.saveUser(user);
        session.setCountry(user.getId());
        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setOldVersion("v.3.0");
    }

    @After
    public void signOutAndUnblock() {
        session.clearSession();
        // Undoes the blocking flag that blockingUpdateSuppressesTheActions sets. It is stored
        // through the application context, so it would otherwise suppress the actions in later
        // tests.
        CFUPersistence.getInstance().setLastCFUVersionIsBloquante(RuntimeEnvironment.getApplication(), false);
        ForegroundManager.get().setCustomPushCallBack(null);
    }

    private static Bundle push(String at, String tv, String av) {
        // Message and title fill the dialogs. The payload is the exact string the custom callback
        // is expected to receive.
        Bundle extras = new Bundle();
        extras.putString("message", "Neue Lernkarten sind da");
        extras.putString("title", "Neu");
        extras.putString("at", at);
        extras.putString("tv", tv);
        extras.putString("av", av);
        extras.putString("ab", "Öffnen");
        extras.putBoolean("autoPush", false);
        extras.putString("payload", "{\"screen\":\"quiz\"}");
        return extras;
    }

    private Intent open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        // setup() runs create, start and resume, so the extras are handled before the started
        // intent is read. A null result means nothing was started, which the tests use to assert
        // that a dialog was shown instead.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messageDialogShowsAndDismissRecordsThePopupState() {
        assertNull(open(push(null, null, null)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Neu", ((TextView) dialog.findViewById(R.id.push_dialog_title)).getText().toString());
        assertEquals("Neue Lernkarten sind da", ((TextView) dialog.findViewById(R.id.push_dialog_content)).getText().toString());
        // popupShown is 1 while the message dialog is up and back to 0 after dismissing, while
        // both dismissed flags become true.
        assertEquals(1, PushConfig.popupShown);
        assertFalse(PushPopupState.popupDismissed);

        dialog.findViewById(R.id.push_dialog_dismiss).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PushPopupState.popupDismissed);
        assertTrue(PushFragmentActivity.dialogDismissed);
        assertEquals(0, PushConfig.popupShown);
    }

    @Test
    public void urlActionOpensWebActivity() {
        // With "d", WebActivity starts at once and receives the link under "av".
        Intent web = open(push("l", "d", "https://example.org/news"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/news", web.getStringExtra("av"));

        // tv "p" asks first: the action dialog's open button leads to the same page.
        assertNull(open(push("l", "p", "https://example.org/news")));
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Neue Lernkarten sind da", ((TextView) question.findViewById(R.id.action_dialog_content)).getText().toString());
        question.findViewById(R.id.action_dialog_open).performClick();
        // The activity field still holds the second MainActivity, the one whose dialog was
        // clicked.
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/news", web.getStringExtra("av"));
    }

    @Test
    public void videoActionPlaysTheVideoUnderItsController() {
        Intent play = open(push("v", "d", "https://example.org/clip.mp4"));
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("https://example.org/clip.mp4", video.getVideoURIString());
        // The VideoView shadow never prepares media. The test sets a 240000 ms duration and fires
        // the prepared listener itself, after which playback starts and the total reads 04:00.
        video.setDuration(240000);
        video.getOnPreparedListener().onPrepared(null);

        assertTrue(player.videoView.isPlaying());
        assertEquals("00:00", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
        assertEquals("04:00", ((TextView) player.findViewById(R.id.video_total_time)).getText().toString());
        player.findViewById(R.id.video_play_pause).performClick();
        assertFalse(player.videoView.isPlaying());
        SeekBar seekBar = player.findViewById(R.id.video_seek_bar);
        // The expected 60000 ms is 250/1000 of the 240000 ms duration, so progress is read as
        // thousandths of the video, and the current time shows 01:00.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 250, true);
        assertEquals(60000, player.videoView.getCurrentPosition());
        assertEquals("01:00", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
    }

    @Test
    public void youtubeVideoOpensTheYoutubeScreenWhenTheAppIsInstalledElseTheWebPage() {
        String url = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";
        // With no YouTube app installed, the YouTube link falls back to WebActivity.
        assertEquals(WebActivity.class.getName(), open(push("v", "d", url)).getComponent().getClassName());

        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher filter for the YouTube component makes the package manager report
        // the app as launchable.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(youtube);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(youtube, launcher);
        Intent watch = open(push("v", "d", url));
        assertEquals(YoutubeVideoActivity.class.getName(), watch.getComponent().getClassName());
        // The id extra is the value of the link's v parameter.
        assertEquals("dQw4w9WgXcQ", watch.getStringExtra("id_video"));
    }

    @Test
    public void blockingUpdateSuppressesTheActions() {
        // With the flag set, a link starts nothing, a message shows no dialog, and the custom
        // callback receives nothing.
        CFUPersistence.getInstance().setLastCFUVersionIsBloquante(RuntimeEnvironment.getApplication(), true);
        assertNull(open(push("l", "d", "https://example.org/news")));
        open(push(null, null, null));
        assertNull(ShadowDialog.getLatestDialog());
        List<String> payloads = new ArrayList<>();
        ForegroundManager.get().setCustomPushCallBack(payloads::add);
        open(push("c", null, null));
        assertTrue(payloads.isEmpty());
    }

    @Test
    public void customActionHandsThePayloadToTheCallback() {
        List<String> payloads = new ArrayList<>();
        // The callback receives the payload string unchanged.
        ForegroundManager.get().setCustomPushCallBack(payloads::add);
        open(push("c", null, null));
        assertEquals("{\"screen\":\"quiz\"}", payloads.get(0));
    }
}
