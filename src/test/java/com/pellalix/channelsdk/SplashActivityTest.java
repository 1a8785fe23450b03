/*
 * Robolectric tests drive the splash screen from its first frame to the privacy prompt and what
 * each answer leads to. ImageSplash wraps the activity's Resources so that three splash image
 * names resolve to the drawables in IMAGES, and it records every drawable fetched, in order. The
 * tests then compare that record with the expected sequence. The helpers read the latest dialog
 * and the activity's root view. The decline test installs a temporary SecurityManager so that
 * System.exit surfaces as an exception instead of ending the test JVM.
 */
package com.pellalix.channelsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellalix.unity.NirvanaPlayerActivity;
import com.renvorio.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Has splash_img_0, splash_img_1 and, past a gap, splash_img_3; records each image shown. */
    public static class ImageSplash extends SplashActivity {
        /**
         * Drawable ids in fetch order. Any drawable fetched through these Resources is added, not
         * only splash images.
         */
        final List<Integer> shown = new ArrayList<>();
        /**
         * Built on the first call and then reused, so every lookup goes through the same wrapper
         * and lands in the same record.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // Takes the base's assets, metrics and configuration, so that lookups other than
                // the overridden ones behave as before.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String packageName) {
                        // For example, "splash_img_3" is at index 2 and maps to app_banner.
                        // "splash_img_2" gives -1 and falls through to the real lookup, which
                        // returns 0 when no such resource exists; that is the gap.
                        int index = Arrays.asList("splash_img_0", "splash_img_1", "splash_img_3").indexOf(name);
                        return index < 0 ? super.getIdentifier(name, type, packageName) : IMAGES.get(index);
                    }

                    @Override
                    public Drawable getDrawable(int id, Theme theme) {
                        // The id is recorded before delegating, so a fetch counts even if the
                        // lookup then fails.
                        shown.add(id);
                        return super.getDrawable(id, theme);
                    }
                };
            }
            return resources;
        }
    }

    /**
     * The positions match the list in getIdentifier: 0 is icon, 1 is smallicon and 2 is
     * app_banner.
     */
    static final List<Integer> IMAGES = Arrays.asList(R.drawable.icon, R.drawable.smallicon, R.drawable.app_banner);

    private static Dialog prompt() {
        // If no dialog was ever created this is null, and the next line fails the test with a
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View contentOf(Activity activity) {
        // The first child of the content frame is the view that was passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void applicationStartLogsMarker() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.equals("=========>>onCreate()")));
    }

    @Test
    public void imagesShowInOrderUpToFirstGapOnWhiteThenPrompt() {
        ImageSplash splash = Robolectric.buildActivity(ImageSplash.class).setup().get();
        // Only icon and smallicon are expected: the missing splash_img_2 stops the run, so
        // app_banner is never reached.
        assertEquals(IMAGES.subList(0, 2), splash.shown);
        assertEquals(Color.WHITE, ((ColorDrawable) contentOf(splash).getBackground()).getColor());
        prompt();
    }

    @Test
    public void stopSplashShowsPromptAtOnce() {
        // create() alone runs no further lifecycle step, and no dialog is expected yet.
        ImageSplash splash = Robolectric.buildActivity(ImageSplash.class).create().get();
        assertNull(ShadowDialog.getLatestDialog());
        splash.stopSplash();
        prompt();
    }

    @Test
    public void withoutImagesPromptAppearsAtOnce() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Plain SplashActivity finds no splash images, so the prompt is expected right after
        // setup.
        assertEquals("Privacy terms", ((TextView) prompt().findViewById(R.id.pgame_pri_title)).getText());
    }

    @Test
    public void agreeOpensPlayerAndFinishesSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        prompt().findViewById(R.id.pgame_pri_agree).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(NirvanaPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("yy").get(0).msg.contains("code=1,\nagreement:https://"));
    }

    @Test
    public void declineExitsWithStatusZero() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        SecurityManager previous = System.getSecurityManager();
        // Allowing every permission lets the previous manager be put back in the finally block.
        // Throwing in checkExit turns System.exit(0) into a SecurityException whose message is
        // "exit 0".
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class,
                    () -> prompt().findViewById(R.id.pgame_pri_disagree).performClick()).getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void returnedResultReplaysImagesOnceThenPrompt() {
        ImageSplash splash = Robolectric.buildActivity(ImageSplash.class).setup().get();
        // Dismissing the prompt makes the later prompt() call pass only if a new dialog is shown
        // and is the latest one.
        prompt().dismiss();
        splash.onActivityResult(SplashActivity.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // Runs the tasks queued on the main looper, so any queued splash steps finish before the
        // record is checked.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // Each of the two images is expected exactly twice: the returned result replays the
        // sequence once.
        assertEquals(Arrays.asList(IMAGES.get(0), IMAGES.get(1), IMAGES.get(0), IMAGES.get(1)), splash.shown);
        prompt();
    }

    @Test
    public void playerOpensFullScreenWithGameView() {
        NirvanaPlayerActivity player = Robolectric.buildActivity(NirvanaPlayerActivity.class).setup().get();
        // FLAG_FULLSCREEN is one bit in the flags mask, so a nonzero AND means it is set.
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(player.getString(R.string.game_view_content_description), contentOf(player).getContentDescription());
    }
}
