/*
 * Drives the real application start without a device. It builds SplashActivity, lets its delayed
 * steps run, grants a pending storage request, then builds MainActivity from the intent the splash
 * started. Each screen is dumped to standard output as an indented list of visible texts and named
 * views. The run is a readable log and makes no assertions.
 */
package lemon.kettle.tea.cup;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import lemon.kettle.tea.cup.base.MainActivity;
import lemon.kettle.tea.cup.base.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app with Robolectric as its host (README: "Start the app"): the real application,
 * then the launcher activity; it answers the storage permission as a user would, walks on to the
 * main screen and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CleanApplication.class)
public class Launcher {

    @Test
    public void start() {
        // Prints the application class in use, which the Config annotation sets.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Six seconds of main-looper time let the splash's delayed steps run; a permission request
        // made meanwhile shows up as the last requested permission.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            System.out.println("(the app asks for storage access: granted)");
            // The grant on the shadow application comes before the result callback, so later
            // permission checks agree with the granted result passed in. 111 is the request code
            // StartTest finds on the splash's own request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            splash.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Started intents are queued in order. The permission dialog's intent carries only an
        // action, so a null component means that dialog came first and the screen is the next
        // intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent() == null) {
            // the system's permission dialog came first
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The main screen's dial turns for ever: frames are drawn only when asked, so that the host can go on.
        ShadowChoreographer.setPaused(true);
        print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first. A view that is not visible is skipped together with all its
     * children. Children get the same indent as their parent, so each screen prints as a flat
     * list.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with text prints that text. Any other view with an id above the bound prints
        // its resource entry name. Other views print nothing, but their children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
