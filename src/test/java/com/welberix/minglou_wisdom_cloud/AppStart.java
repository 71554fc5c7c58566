/*
 * Drives the app's first-run flow under Robolectric and prints what each screen shows. start
 * launches the manifest's launcher activity and then, depending on system properties, answers the
 * privacy dialog, steps through the guide pages, taps through to login and optionally logs in,
 * printing after each step. print walks the view tree for visible texts, skipping children that a
 * later sibling covers, then prints the shown dialogs and any new toast.
 */
package com.welberix.minglou_wisdom_cloud;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app in its host (not part of the test run): starts the stand-in backend, opens the manifest's launcher activity
 * with the manifest's application and prints the screen that shows. -Dagree=true agrees to the privacy dialog and passes
 * the guide pages to the login screen (-Dagree=false refuses); -Dphone=.. -Dpassword=.. also logs in there.
 */
@Config(qualifiers = "w360dp-h760dp")
public class AppStart extends AppTestBase {

    /**
     * Last toast printed, so the same toast is not repeated on later screens.
     */
    private static String toast;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest has no MAIN/LAUNCHER activity", intent);
        System.out.println("app " + app.getClass().getName() + " against " + server.baseUrl());
        Activity splash = launch(screen(intent), intent);
        print(splash, "");
        String phone = System.getProperty("phone");
        // Giving a phone implies agreeing when agree is unset. Without either property, the run
        // stops after the first screen.
        String agree = System.getProperty("agree", phone != null ? "true" : null);
        if (agree == null) {
            System.out.println("(-Dagree=true agrees, -Dagree=false refuses, -Dphone=.. -Dpassword=.. also logs in)");
            return;
        }
        Dialog dialog = latestDialog();
        // Any agree value other than "true" parses to false and clicks disagree in the most recent
        // dialog.
        click(dialog.findViewById(Boolean.parseBoolean(agree) ? R.id.btn_agree : R.id.btn_disagree));
        if (!Boolean.parseBoolean(agree)) {
            System.out.println("refused: " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " finished, the app closed" : " still open"));
            return;
        }
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // Each page is selected without animation, settled and printed with its position, for
        // example "guide page 2/3".
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle();
            print(splash, ", guide page " + (i + 1) + "/" + pager.getAdapter().getCount());
        }
        click(findText(splash.getWindow().getDecorView(), "立即体验"));
        // The activity started by the "立即体验" tap is resolved to its class and opened as the login
        // screen.
        Activity login = next(splash, screen(shadowOf(app).peekNextStartedActivity()));
        print(login, "");
        if (phone == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
        // Ticks the agreement box before tapping login.
        click(login.findViewById(R.id.iv_agree));
        click(login.findViewById(R.id.bt_login));
        // Polls for up to 100 rounds until an activity is started or a toast appears. Each round
        // advances the main looper 100ms and sleeps 50ms of real time, so the wait is about 5 real
        // seconds and 10 looper seconds at most.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null && latestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Intent started = shadowOf(app).peekNextStartedActivity();
        // No started activity means login did not move on, and the latest toast, possibly null, is
        // printed as the reason.
        if (started == null) {
            System.out.println("login refused: " + latestToast());
            return;
        }
        print(next(login, screen(started)), "");
    }

    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        // Turns the intent's component class name into the Activity subclass to launch.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Prints the texts on screen: those of the activity's views inside the window, then those of the shown dialogs. */
    private static void print(Activity activity, String what) {
        // Runs one second of main-looper time first, so pending posts land before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + activity.getClass().getSimpleName() + what);
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
        if (latestToast() != null && !latestToast().equals(toast)) {
            toast = latestToast();
            System.out.println("== toast: " + toast);
        }
    }

    private static void print(View view) {
        // Views that are not shown or are entirely outside the window are skipped together with
        // their subtrees.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty texts are printed, indented under the screen heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Covered children are skipped together with all their descendants.
                if (!covered(group, i)) {
                    print(group.getChildAt(i));
                }
            }
        }
    }

    /** True when a later shown sibling with a background covers the child (e.g. the guide pages over the logo). */
    private static boolean covered(ViewGroup group, int child) {
        // The child counts as covered only when a later sibling's visible rectangle fully contains
        // it; partial overlap does not count.
        Rect rect = new Rect(), over = new Rect();
        group.getChildAt(child).getGlobalVisibleRect(rect);
        for (int i = child + 1; i < group.getChildCount(); i++) {
            View later = group.getChildAt(i);
            if (later.isShown() && later.getBackground() != null && later.getGlobalVisibleRect(over) && over.contains(rect)) {
                return true;
            }
        }
        return false;
    }
}
