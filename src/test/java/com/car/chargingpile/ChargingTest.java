/*
 * Drives the charging flow of the app end to end under Robolectric against the stub server: sign
 * in, pass the splash to the home screen, open the scanner, enter a pile number and follow the
 * pile screen into charging, the orders tab, WeChat pay points or error toasts. Within one test
 * the helpers share the cached home activity, and nextIntent drains the application's queue of
 * requested activity starts so each step picks out the screen it expects. Screens that a test
 * later pauses, recreates or destroys are built with their own ActivityController instead of
 * AppHarness.start. Anything the server or a timer updates is awaited with idleUntil.
 */
package com.car.chargingpile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.activity.HandInputTerminalNoActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.PriceInfoActivity;
import com.car.chargingpile.view.activity.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /**
     * Null until the first openScanner of a test. JUnit makes a new instance for each test method,
     * so each test signs in and passes the splash once, and its later scans reuse this home
     * screen.
     */
    private HomeActivity home;

    /** Launcher → splash → home, logged in, camera granted; taps the center scan button. */
    private CaptureActivity openScanner() {
        if (home == null) {
            AppHarness.server();
            AppHarness.login();
            // Granted on the application shadow before any screen opens, so permission checks made
            // later by the home or capture screens find CAMERA granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Activity splash = AppHarness.start(AppHarness.launcherIntent());
            // The splash finishes on its own once the looper clock reaches its delay; idleUntil
            // advances that clock, and the assert makes a splash that never leaves fail here.
            assertTrue(AppHarness.idleUntil(splash::isFinishing));
            // The application's queue can also hold starts asked for during sign-in, so next keeps
            // only the latest HomeActivity intent and drops the rest.
            home = next(HomeActivity.class);
        }
        AppHarness.clickText(home.getWindow().getDecorView(), "扫一扫");
        return next(CaptureActivity.class);
    }

    /** Scans the pile's code and waits for the pile's screen to show its name. */
    private ScanResultActivity scan(String number, String pileName) {
        CaptureActivity capture = openScanner();
        ((TextView) capture.findViewById(R.id.et_scan_result)).setText(number);
        capture.findViewById(R.id.btn_confirm).performClick();
        // Capture finishes only for a number the server knows (see
        // emptyAndUnknownNumbersStayOnTheirScreens); for any other number this wait fails after
        // ten seconds.
        assertTrue(AppHarness.idleUntil(capture::isFinishing));
        ScanResultActivity result = next(ScanResultActivity.class);
        // The pile's details arrive after the screen is created, so the wait is for its name to
        // appear among the shown texts.
        assertTrue(AppHarness.idleUntil(() -> screen(result).contains(pileName)));
        return result;
    }

    /** The latest start of that activity asked for (others asked for meanwhile are skipped). */
    private static Intent nextIntent(Class<? extends Activity> cls) {
        Intent found = null;
        // Each getNextStartedActivity call removes one intent, so the loop empties the whole
        // queue, consuming matching and non-matching starts alike and keeping only the last match.
        // Example: a queue of Home, Charging, Home with cls HomeActivity returns the second Home
        // intent and leaves the queue empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    private static <T extends Activity> T next(Class<T> cls) {
        Intent found = nextIntent(cls);
        // Null means no start of that class was asked for since the queue was last drained; the
        // assertNull checks in the tests rely on this.
        return found == null ? null : AppHarness.start(found);
    }

    private static String screen(Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView());
    }

    /** Threads running ChargingActivity's own code: its duration counters. */
    private static long counters() {
        // Counts live threads that have any stack frame whose class name equals ChargingActivity
        // exactly, so frames of its inner classes (names with a dollar sign) do not count. Only
        // differences of this count are asserted.
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(e -> e.getClassName().equals(ChargingActivity.class.getName()))).count();
    }

    @Test
    public void scanLaunchChargeAndStop() {
        ScanResultActivity result = scan("40010002", "超充2号");

        AppHarness.clickText(result.getWindow().getDecorView(), "余额充电");
        // One-element array, so the lambda, which cannot assign a local, can hand out the intent
        // it found.
        Intent[] toCharging = new Intent[1];
        assertTrue(AppHarness.idleUntil(() -> (toCharging[0] = nextIntent(ChargingActivity.class)) != null));
        // Built with its own controller rather than AppHarness.start, because the test later
        // pauses, restarts and destroys this very screen.
        ActivityController<ChargingActivity> controller = Robolectric.buildActivity(ChargingActivity.class, toCharging[0]).setup();
        ChargingActivity[] charging = {controller.get()};
        assertTrue(AppHarness.idleUntil(() -> screen(charging[0]).contains("等待充电")));
        // Moves the looper clock on fifteen seconds so the page's delayed polls run and the
        // session can move from waiting to charging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(AppHarness.idleUntil(() -> screen(charging[0]).contains("正在充电")));
        // back from another screen, the page polls again: the next poll advances the session,
        // energy and cost come from the server
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TextView cost = charging[0].findViewById(R.id.tv_charging_cost);
        // The cost field shows 0.00 until a poll brings the server's figure.
        assertTrue(AppHarness.idleUntil(() -> !"0.00".equals(cost.getText().toString())));
        // The order number view shows a label before the number. Stripping it leaves the bare
        // number, which is compared with the intent extra and the order screen below.
        String orderNo = ((TextView) charging[0].findViewById(R.id.tv_order_number)).getText().toString().replace("订单编号：", "");
        // scanning the pile one is charging at opens the running order again
        scan("40010002", "超充2号");
        // The second scan leads to a ChargingActivity start whose orderNo extra is the running
        // order. nextIntent drains the queue on every try, so the condition holds only once that
        // start has been asked for.
        assertTrue(AppHarness.idleUntil(() -> {
            Intent again = nextIntent(ChargingActivity.class);
            return again != null && orderNo.equals(again.getStringExtra("orderNo"));
        }));

        charging[0].findViewById(R.id.btn_stop_charging).performClick();
        assertTrue(AppHarness.idleUntil(charging[0]::isFinishing));
        assertEquals("订单已完成结算", ShadowToast.getTextOfLatestToast());
        // once the finished page is destroyed, its duration counter ends
        long running = counters();
        // The finished page stays alive until its controller destroys it; the thread count taken
        // just before lets the wait check that exactly one counter ends.
        controller.pause().stop().destroy();
        assertTrue(AppHarness.idleUntil(() -> counters() == running - 1));

        // the order, opened from the orders tab, was paid from the balance
        AppHarness.clickText(home.getWindow().getDecorView(), "订单");
        // The orders list loads from the server, so the wait is for a row showing the stop reason
        // before it is tapped.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(home.getWindow().getDecorView(), "用户主动停止") != null));
        AppHarness.clickText(home.getWindow().getDecorView(), "用户主动停止");
        ChargingOrderActivity order = next(ChargingOrderActivity.class);
        // The order screen separates label and number by a full-width colon and a space.
        assertTrue(AppHarness.idleUntil(() -> screen(order).contains("订单编号： " + orderNo)));
        // The trailing bar is the separator added by texts, so this matches a view whose whole
        // text is the finished status.
        assertTrue(screen(order).contains("已完成|"));
        assertTrue(screen(order).contains("支付方式： 余额支付"));
    }

    @Test
    public void typedNumberOpensThePileWithItsPricesAndCoupons() {
        CaptureActivity capture = openScanner();
        AppHarness.clickText(capture.getWindow().getDecorView(), "手动输入编号");
        HandInputTerminalNoActivity input = next(HandInputTerminalNoActivity.class);
        ((TextView) input.findViewById(R.id.et_terminal_no)).setText("10010001");
        input.findViewById(R.id.btn_ok).performClick();
        Intent[] toResult = new Intent[1];
        // Same one-element-array use as above, for the intent found inside idleUntil.
        assertTrue(AppHarness.idleUntil(() -> (toResult[0] = nextIntent(ScanResultActivity.class)) != null));
        // Own controller, so the screen can be recreated below.
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class, toResult[0]).setup();
        ScanResultActivity[] result = {controller.get()};
        assertTrue(AppHarness.idleUntil(() -> screen(result[0]).contains("1号直流桩A枪")));
        String shown = screen(result[0]);
        assertTrue(shown, shown.contains("浦东世纪大道充电站|") && shown.contains("直流快充 60kW|"));
        // ScanResultDetailFragment: the price in force (峰 08:00-22:00, else 谷) and the user's usable coupons
        assertTrue(shown, shown.matches("(?s).*(2\\.00元/度\\|当前时间段  峰时|1\\.20元/度\\|当前时间段  谷时)\\|.*") && shown.contains("1张|"));
        AppHarness.clickText(result[0].getWindow().getDecorView(), "价格详情");
        Activity prices = next(PriceInfoActivity.class);
        assertTrue(screen(prices).contains("峰|") && screen(prices).contains("22:00-08:00|"));

        // recreated (a rotation), the details shown before keep their price
        ScanResultActivity again = controller.recreate().get();
        assertTrue(AppHarness.idleUntil(() -> screen(again).contains("1号直流桩A枪")));
        // Each ScanResultDetailFragment present after recreation must still show one of the two
        // prices; other fragments are skipped.
        for (androidx.fragment.app.Fragment detail : again.getSupportFragmentManager().getFragments()) {
            if (!(detail instanceof com.car.chargingpile.view.fragment.ScanResultDetailFragment)) continue;
            String price = AppHarness.texts(detail.getView());
            // (?s) lets the dot match line breaks in the joined texts; either the peak or the
            // valley price passes, since the test can run at any hour.
            assertTrue(price, price.matches("(?s).*(2\\.00|1\\.20)元/度\\|.*"));
        }
    }

    @Test
    public void weChatPayPointsStayUnconfirmedSoNoChargingStarts() {
        ScanResultActivity result = scan("10010001", "1号直流桩A枪");
        AppHarness.clickText(result.getWindow().getDecorView(), "微信支付分");
        Button start = result.findViewById(R.id.btn_start_charging);
        assertEquals("用微信支付分启动充电", start.getText().toString());
        start.performClick();
        // the pay-points order is made, but WeChat is not there to confirm it
        assertTrue(AppHarness.idleUntil(() -> "请升级你的微信版本".equals(ShadowToast.getTextOfLatestToast())));
        // No ChargingActivity start is queued, so next returns null.
        assertNull(next(ChargingActivity.class));
    }

    @Test
    public void emptyAndUnknownNumbersStayOnTheirScreens() {
        CaptureActivity capture = openScanner();
        capture.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
        ((TextView) capture.findViewById(R.id.et_scan_result)).setText("99999999");
        // An unknown number needs a server round trip, hence the wait, whereas the empty-field
        // toast above is checked without idling.
        capture.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHarness.idleUntil(() -> "充电桩编号不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(capture.isFinishing());

        AppHarness.clickText(capture.getWindow().getDecorView(), "手动输入编号");
        HandInputTerminalNoActivity input = next(HandInputTerminalNoActivity.class);
        input.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(); // ButterKnife takes the next click once the main looper ran
        // Clears recorded toasts, so the wait below can only be met by a toast from this click and
        // not by the same text shown earlier on the capture screen.
        ShadowToast.reset();
        ((TextView) input.findViewById(R.id.et_terminal_no)).setText("88888888");
        input.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHarness.idleUntil(() -> "充电桩编号不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast())));
        // Neither unknown number asked for a pile screen.
        assertNull(next(ScanResultActivity.class));
    }
}
