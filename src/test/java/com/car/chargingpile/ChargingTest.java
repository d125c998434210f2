package com.car.chargingpile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /** Launcher → splash → home, logged in, camera granted; taps the center scan button. */
    private static HomeActivity home;

    private static CaptureActivity openScanner() {
        AppHarness.server();
        AppHarness.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        assertTrue(AppHarness.idleUntil(splash::isFinishing));
        home = next(HomeActivity.class);
        AppHarness.clickText(home.getWindow().getDecorView(), "扫一扫");
        return next(CaptureActivity.class);
    }

    /** Starts the latest activity of that class asked for (others asked for meanwhile are skipped). */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found == null ? null : AppHarness.start(found);
    }

    private static String screen(Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView());
    }

    @Test
    public void scanLaunchChargeAndStop() {
        CaptureActivity capture = openScanner();
        ((TextView) capture.findViewById(R.id.et_scan_result)).setText("40010002");
        capture.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHarness.idleUntil(capture::isFinishing));
        ScanResultActivity result = next(ScanResultActivity.class);
        assertTrue(AppHarness.idleUntil(() -> screen(result).contains("超充2号")));
        System.out.println(AppHarness.dump(result.getWindow().getDecorView()));

        result.findViewById(R.id.btn_start_charging).performClick();
        ChargingActivity[] charging = new ChargingActivity[1];
        assertTrue(AppHarness.idleUntil(() -> (charging[0] = next(ChargingActivity.class)) != null));
        assertTrue(AppHarness.idleUntil(() -> screen(charging[0]).contains("等待充电")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(AppHarness.idleUntil(() -> screen(charging[0]).contains("正在充电")));
        // the next poll advances the session: energy and cost come from the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TextView cost = charging[0].findViewById(R.id.tv_charging_cost);
        assertTrue(AppHarness.idleUntil(() -> !"0.00".equals(cost.getText().toString())));
        String orderNo = ((TextView) charging[0].findViewById(R.id.tv_order_number)).getText().toString().replace("订单编号：", "");

        charging[0].findViewById(R.id.btn_stop_charging).performClick();
        assertTrue(AppHarness.idleUntil(charging[0]::isFinishing));
        assertEquals("订单已完成结算", ShadowToast.getTextOfLatestToast());

        // the order, opened from the orders tab, was paid from the balance
        AppHarness.clickText(home.getWindow().getDecorView(), "订单");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(home.getWindow().getDecorView(), "用户主动停止") != null));
        AppHarness.clickText(home.getWindow().getDecorView(), "用户主动停止");
        ChargingOrderActivity order = next(ChargingOrderActivity.class);
        assertTrue(AppHarness.idleUntil(() -> screen(order).contains("订单编号： " + orderNo)));
        System.out.println(AppHarness.dump(order.getWindow().getDecorView()));
        assertTrue(screen(order).contains("已完成|"));
        assertTrue(screen(order).contains("支付方式： 余额支付"));
    }
}
