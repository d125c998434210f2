package com.car.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the backend stand-in on a free loopback port, starting activities as the system
 * does, waiting for replies that come back through the main looper, and reading the screen.
 */
public final class AppHarness {
    private static StubServer server;

    private AppHarness() {
    }

    /** Starts the backend stand-in once and points the app at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("chargingpile.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    /** The intent the launcher sends: the activity the manifest marks MAIN/LAUNCHER. */
    public static Intent launcherIntent() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the next activity that the given one asked for, or returns null if none. */
    public static <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : AppHarness.<T>start(next);
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a step, until the condition holds or ten
     * seconds pass.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through LoginActivity with the stand-in's demo account, as a user would. */
    public static void login() {
        login("13800138000");
    }

    /** Signs in through LoginActivity with a seeded account (password 123456). */
    public static void login(String phone) {
        server();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(),
                com.car.chargingpile.view.activity.LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_user_name)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        if (!idleUntil(login::isFinishing)) {
            throw new AssertionError("login did not finish");
        }
    }

    /** Clicks the first view under root that shows exactly this text (or its clickable parent). */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view tree, one view a line, with texts. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at run time (View.generateViewId) have no resource name.
            if ((view.getId() >>> 24) != 0) {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** All texts shown under the view, for assertions. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
