/*
 * Launches the app from its launcher intent under Robolectric, follows the splash screen into the
 * home screen, then taps each bottom tab by its label and checks which tab fragment is visible.
 * AppHarness provides the server, the activity starts, the idling and the text lookup, and
 * shownTab reads the home screen's fragment manager after each tap. The 订单 tab is tapped twice,
 * once before AppHarness.login and once after it.
 */
package com.car.chargingpile;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.LoginActivity;
import com.car.chargingpile.view.activity.SplashActivity;
import com.car.chargingpile.view.fragment.HomeFragment;
import com.car.chargingpile.view.fragment.OrderFragment;
import com.car.chargingpile.view.fragment.PowerStationFragment;
import com.car.chargingpile.view.fragment.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the class of the first visible fragment that is one of the four tab fragments, or
     * null if none is visible. Any other fragment the manager holds is skipped, and so is a tab
     * fragment that is added but not visible.
     */
    private static Class<?> shownTab(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && java.util.Arrays.asList(HomeFragment.class,
                    PowerStationFragment.class, OrderFragment.class, MineFragment.class)
                    .contains(fragment.getClass())) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void launcherReachesHomeAndEveryTabShowsItsFragment() {
        AppHarness.server();
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        // Splash finishing is the sign that it has handed off to its next screen, and startNext
        // then builds that screen. Wrapping idleUntil in assertTrue makes a timeout fail here.
        assertTrue(AppHarness.idleUntil(splash::isFinishing));
        HomeActivity home = AppHarness.startNext(splash);
        assertNotNull(home);
        assertEquals(HomeFragment.class, shownTab(home));
        assertNotNull(AppHarness.findText(home.getWindow().getDecorView(), "扫一扫"));

        AppHarness.clickText(home.getWindow().getDecorView(), "电站");
        assertEquals(PowerStationFragment.class, shownTab(home));

        // Orders need a login: without one the login screen opens and the tab stays.
        AppHarness.clickText(home.getWindow().getDecorView(), "订单");
        // getNextStartedActivity only reads the intent that the tap queued, and no login screen is
        // created, so home keeps its tab state for the next check.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PowerStationFragment.class, shownTab(home));

        AppHarness.login();
        AppHarness.clickText(home.getWindow().getDecorView(), "订单");
        assertEquals(OrderFragment.class, shownTab(home));
        AppHarness.clickText(home.getWindow().getDecorView(), "我的");
        assertEquals(MineFragment.class, shownTab(home));
        AppHarness.clickText(home.getWindow().getDecorView(), "首页");
        assertEquals(HomeFragment.class, shownTab(home));
    }
}
