package com.car.chargingpile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): starts the backend stand-in, launches the
 * app's launcher activity under Robolectric as the host does, follows it to the next screen and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in on port " + AppHarness.server().getPort());
        Activity screen = AppHarness.start(AppHarness.launcherIntent());
        for (int i = 0; i < 3 && screen != null; i++) {
            final Activity current = screen;
            AppHarness.idleUntil(() -> current.isFinishing());
            System.out.println("== " + screen.getClass().getName() + " ==");
            System.out.println(AppHarness.dump(screen.getWindow().getDecorView()));
            if (!screen.isFinishing()) {
                break;
            }
            screen = AppHarness.startNext(screen);
        }
    }
}
