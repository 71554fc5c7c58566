package com.welberix.minglou_wisdom_cloud.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welberix.minglou_wisdom_cloud.AppTestBase;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Waits for what arrives from the network: a started screen, a (500 ms delayed) toast, a shown dialog. */
abstract class SessionTestBase extends AppTestBase {

    /** Opens the screen the app starts next, once its request has answered. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        await(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    static Intent awaitStarted() {
        await("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the looper clock run until the toast shows (CommonObserver posts its toasts 500 ms late). */
    static void awaitToast(String expected) {
        for (int i = 0; i < 100 && !expected.equals(latestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        assertEquals(expected, latestToast());
    }

    /** The shown dialog holding the view {@code id}. */
    static Dialog awaitDialog(int id) {
        Dialog[] found = new Dialog[1];
        await("a dialog", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
