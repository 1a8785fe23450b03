/*
 * The README's start: runs the app under Robolectric as Android's launcher does. It finds the
 * launcher activity from the manifest's MAIN/LAUNCHER intent, starts it with the manifest's
 * application, prints the privacy prompt and answers it with the command line's choice: agree or
 * decline.
 */
package com.renvorio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * JUnitCore creates the test instance itself, so the choice travels through a system property.
     * With no argument, the choice is "agree".
     */
    public static void main(String[] args) {
        System.setProperty("launcher.choice", args.length > 0 ? args[0] : "agree");
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 0 only if every test passed; the trace of each failure is printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Resolves the intent through the package manager to a class name, loads that class and runs
     * it through create, start and resume. If nothing resolves, resolveActivity returns null and
     * this throws.
     */
    private static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("Starting " + name + " in " + app.getClass().getName());
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        // Limiting the MAIN/LAUNCHER intent to the app's own package keeps other packages'
        // launchers from matching.
        Activity splash = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        System.out.println("The screen shows the privacy prompt:");
        for (int id : new int[] {R.id.pgame_pri_title, R.id.pgame_pri_message, R.id.pgame_pri_disagree, R.id.pgame_pri_agree}) {
            System.out.println("  " + ((TextView) prompt.findViewById(id)).getText());
        }
        // Any value other than exactly "decline" counts as agreeing, including "Agree".
        boolean agree = !"decline".equals(System.getProperty("launcher.choice"));
        System.out.println("Pressing " + (agree ? "Agree" : "Decline"));
        if (!agree) {
            // checkExit only prints and returns without throwing, so the app's System.exit goes
            // ahead and the lines after the click do not run.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    System.out.println("The app called System.exit(" + status + "): the process ends");
                }
            });
        }
        prompt.findViewById(agree ? R.id.pgame_pri_agree : R.id.pgame_pri_disagree).performClick();
        System.out.println("Splash finished: " + splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        // This is null when the splash screen started no activity.
        if (started != null) {
            Activity player = start(started);
            System.out.println("It shows: " + ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0).getContentDescription());
        }
    }
}
