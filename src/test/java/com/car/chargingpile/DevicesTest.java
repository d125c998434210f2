/*
 * Exercises the device features of the app under Robolectric against the stub server: listing a
 * station's piles by status tab, binding piles by scan and authorizing them for a second phone,
 * renaming the user's own piles, the parking lock, and the Bluetooth flow from discovery through
 * GATT start and stop to syncing the run. Tests sign in through LoginActivity, create other
 * accounts directly over HTTP, and reach screens as a user would, taking started activities from
 * Robolectric's queues. Bluetooth traffic is simulated by feeding bytes into the GATT callback of
 * the screen's connection. Server effects that show nothing on screen are awaited by watching what
 * the stub prints.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.view.activity.DeviceListActivity;
import com.car.chargingpile.view.activity.LoginActivity;
import com.car.chargingpile.view.activity.OnboardActivity;
import com.car.chargingpile.view.activity.ScanResultActivity;
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.activity.UserBindDeviceListActivity;
import com.car.chargingpile.view.activity.bluetooth.BlueControlActivity;
import com.car.chargingpile.view.activity.bluetooth.BlueRunDataUtil;
import com.car.chargingpile.view.activity.bluetooth.BlueToothBaseActivity;
import com.car.chargingpile.view.activity.bluetooth.ClentActivity;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that every row of the short lists is laid out.
@Config(qualifiers = "w480dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * A pile number that is already bound. The Bluetooth test uses it as the device name and as
     * the run-data key, and another user who scans it for binding is refused.
     */
    private static final String MY_PILE = "BT202400010000";

    /** Signs out again: the signed-in user is static and would outlive this class. */
    @After
    public void signOut() {
        // Cleared after each test, so a later test starts signed out unless it signs in itself.
        CgUserManager.getInstance().setUser(null);
    }

    // ------------------------------------------------------------------ helpers

    private static Activity home() {
        AppHarness.server();
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        // Not asserted: if the splash never finishes, startNext finds no queued start and returns
        // null, and the failure shows at the first use.
        AppHarness.idleUntil(splash::isFinishing);
        return AppHarness.startNext(splash);
    }

    /** Opens an entry of the "mine" tab's menu (it comes from the server). */
    private static <T extends Activity> T fromMineMenu(Activity home, String entry) {
        View root = home.getWindow().getDecorView();
        // The menu entries come from the server, so after switching to the mine tab the wait is
        // for the entry text itself.
        AppHarness.clickText(root, "我的");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(root, entry) != null));
        AppHarness.clickText(root, entry);
        return AppHarness.startNext(home);
    }

    private static void loginAs(String phone) {
        Activity login = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_user_name)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes only after a successful sign-in, so the assert fails for a phone the
        // server does not know.
        assertTrue(AppHarness.idleUntil(login::isFinishing));
    }

    /** Registers a phone with password 123456 straight at the stand-in, as another user's phone would. */
    private static void register(String phone) throws Exception {
        // Asks the server for a verification code so that it records one for this phone.
        post("api/common/sendMessageVerify", "{\"mobile\":\"" + phone + "\"}");
        // The code is read back with lastSmsCode, so the two posts must run in this order. The
        // password field is sent as the fixed hex string shown.
        post("api/users/createUser", "{\"phone\":\"" + phone + "\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"code\":\""
                + AppHarness.server().lastSmsCode(phone) + "\"}");
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server().getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the reply; anything other than 200 fails
        // the test.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static RecyclerView list(Activity a, int id) {
        // The id names a container; the RecyclerView with the rows inside it has the id rv_coupon.
        return a.findViewById(id).findViewById(R.id.rv_coupon);
    }

    private static boolean showsNothing(View loadMoreView) {
        // tv_nothing is the load-more view's empty placeholder; when it is visible, the list came
        // back empty.
        return loadMoreView.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        // String.valueOf turns a missing toast (null) into the text "null", so the equals checks
        // never meet a null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Station detail -> "全部终端" -> the station's device list, as the station screens lead there. */
    private static DeviceListActivity devicesOf(int stationId, String name) {
        // stationId selects the station on the stub server; the wait for its name shows that the
        // station's details have loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class).putExtra("stationId", stationId);
        Activity station = AppHarness.start(intent);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(station.getWindow().getDecorView(), name) != null));
        // tv_devices is the link to all of the station's terminals.
        station.findViewById(R.id.tv_devices).performClick();
        return AppHarness.startNext(station);
    }

    /** The device list pages, one per tab: 0 all, 1 idle, 2 charging. */
    private static View page(DeviceListActivity a, int tab) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp_fragment);
        // Selecting the tab and idling lets the pager create and attach that page's fragment.
        pager.setCurrentItem(tab);
        AppHarness.idle();
        // When a position's fragment already exists, FragmentPagerAdapter.instantiateItem returns
        // that same fragment, so this reaches the page on screen rather than a new one; devices_lm
        // is the list view inside it.
        return ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, tab)).getView().findViewById(R.id.devices_lm);
    }

    // ------------------------------------------------------------------ devices of a station

    @Test
    public void stationDevicesAreListedByTabAndOpenTheirPile() {
        AppHarness.login();
        DeviceListActivity devices = devicesOf(1, "浦东世纪大道充电站");
        assertNotNull(AppHarness.findText(devices.getWindow().getDecorView(), "浦东世纪大道充电站"));
        View all = page(devices, 0);
        // All four devices of station 1 are listed, whatever their state.
        assertTrue(AppHarness.idleUntil(() -> ((RecyclerView) all.findViewById(R.id.rv_coupon)).getChildCount() == 4));
        String shown = AppHarness.texts(all);
        assertTrue(shown, shown.contains("1号直流桩A枪|") && shown.contains("空闲|") && shown.contains("已插枪|")
                && shown.contains("离线|") && shown.contains("车位:C-01|") && shown.contains("快|") && shown.contains("慢|"));

        View idle = page(devices, 1);
        // The idle tab holds two of the four.
        assertTrue(AppHarness.idleUntil(() -> ((RecyclerView) idle.findViewById(R.id.rv_coupon)).getChildCount() == 2));
        assertFalse(AppHarness.texts(idle).contains("2号交流桩"));
        // Nothing charges at this station: the charging tab shows its empty placeholder.
        View charging = page(devices, 2);
        assertTrue(AppHarness.idleUntil(() -> showsNothing(charging)));

        ((RecyclerView) all.findViewById(R.id.rv_coupon)).getChildAt(0).performClick();
        // Tapping a row asks for the pile screen.
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        // The pile screen receives the device number and the station id as intent extras.
        assertEquals("100100011", next.getStringExtra("deviceNo"));
        assertEquals(101, next.getIntExtra("stationId", 0));
    }

    // ------------------------------------------------------------------ binding

    @Test
    public void devicesAreBoundByScanAndAuthorizedForAnotherPhone() throws Exception {
        String friend = "13912120001";
        // A fresh account that owns nothing yet, for the second phone of this test.
        register(friend);
        loginAs(friend);
        Activity empty = fromMineMenu(home(), "设备绑定");
        assertTrue(empty instanceof UserBindDeviceListActivity);
        // A new user's bound list shows its empty placeholder.
        assertTrue(AppHarness.idleUntil(() -> showsNothing(empty.findViewById(R.id.cl_blview))));

        // Switches to the demo account, which has one bound pile.
        AppHarness.login();
        Activity home = home();
        Activity bound = fromMineMenu(home, "设备绑定");
        assertTrue(AppHarness.idleUntil(() -> list(bound, R.id.cl_blview).getChildCount() == 1));
        AppHarness.clickText(bound.getWindow().getDecorView(), "扫一扫");
        Activity scan = AppHarness.startNext(bound);
        assertTrue(scan instanceof CaptureActivity);
        ((EditText) scan.findViewById(R.id.et_scan_result)).setText("BT202400020000");
        scan.findViewById(R.id.btn_confirm).performClick();
        // Capture finishes once the binding is accepted; the success toast is checked afterwards.
        assertTrue(AppHarness.idleUntil(scan::isFinishing));
        assertEquals("绑定成功", toast());

        // Opened afresh from home, so the list is loaded again.
        Activity again = fromMineMenu(home, "设备绑定");
        assertTrue(AppHarness.idleUntil(() -> list(again, R.id.cl_blview).getChildCount() == 2));
        assertTrue(AppHarness.texts(again.getWindow().getDecorView()).contains("BT202400020000|"));
        // Own piles offer "authorize": the friend gets the second one.
        AppHarness.clickText(list(again, R.id.cl_blview).getChildAt(1), "授权");
        // The authorize tap opens a dialog; ShadowDialog keeps the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_recharge_amount)).setText(friend);
        // Success shows nothing; the stand-in's log tells when the request has been answered.
        assertTrue(serverAnswers("user_devices/inviterUserDevice -> code 200",
                () -> AppHarness.clickText(dialog.getWindow().getDecorView(), "确认")));

        // Signs in as the friend again; home() then passes the splash as that user.
        loginAs(friend);
        Activity friends = fromMineMenu(home(), "设备绑定");
        assertTrue(AppHarness.idleUntil(() -> list(friends, R.id.cl_blview).getChildCount() == 1));
        View row = list(friends, R.id.cl_blview).getChildAt(0);
        assertEquals("BT202400020000", ((TextView) row.findViewById(R.id.tv_device_no)).getText().toString());
        // tv_invent, the authorize link, is GONE on the pile this user was given.
        assertEquals(View.GONE, row.findViewById(R.id.tv_invent).getVisibility());
    }

    @Test
    public void bindingRefusesWrongPhonesAndPilesOfOthers() throws Exception {
        AppHarness.login();
        Activity bound = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), UserBindDeviceListActivity.class));
        // One row is enough, because only the first row's link is used.
        assertTrue(AppHarness.idleUntil(() -> list(bound, R.id.cl_blview).getChildCount() >= 1));
        View invent = list(bound, R.id.cl_blview).getChildAt(0).findViewById(R.id.tv_invent);

        invent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_recharge_amount)).setText("1391");
        AppHarness.clickText(dialog.getWindow().getDecorView(), "确认");
        // A four-digit number fails a local check, so the toast is there at once and the dialog
        // stays open.
        assertEquals("请输入正确的电话号码", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_recharge_amount)).setText("13912129999");
        AppHarness.clickText(dialog.getWindow().getDecorView(), "确认");
        // A well-formed number the server does not know needs a round trip, hence the wait.
        assertTrue(AppHarness.idleUntil(() -> "该手机号未注册".equals(toast())));

        // A pile someone else owns, and a number that is no pile.
        String other = "13912120002";
        register(other);
        // As this second new user, MY_PILE is a pile bound to someone else.
        loginAs(other);
        // Each pair holds a scanned number and the toast it must bring.
        for (String[] c : new String[][]{{MY_PILE, "该设备已被绑定，请使用邀请码绑定"}, {"XX000000000000", "设备不存在"}}) {
            // Started with binding mode on and the scan result already in the extras, so the
            // capture screen handles the number without a tap.
            Activity scan = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                    .putExtra("isBindDevice", true).putExtra(CaptureActivity.EXTRA_SCAN_RESULT, c[0]));
            assertTrue(c[1], AppHarness.idleUntil(() -> c[1].equals(toast())));
            // A refused number keeps the capture screen open.
            assertFalse(scan.isFinishing());
        }
    }

    // ------------------------------------------------------------------ my charging pile

    @Test
    public void myChargingPilesAreListedAndOneIsRenamed() {
        AppHarness.login();
        Activity home = home();
        Activity onboard = fromMineMenu(home, "我的充电桩");
        assertTrue(onboard instanceof OnboardActivity);
        String tabs = AppHarness.texts(onboard.findViewById(R.id.tl_navigation_bar));
        assertTrue(tabs, tabs.contains("我的充电桩") && tabs.contains("充电记录"));
        // The pile list is read without waiting; the tall screen from the class config lets all
        // five rows be laid out.
        RecyclerView piles = onboard.findViewById(R.id.rv_cpile);
        // Four piles with an edit button, then the "add" tile.
        assertEquals(5, piles.getChildCount());
        assertNotNull(piles.getChildAt(3).findViewById(R.id.im_cplie_edit));
        assertNotNull(piles.getChildAt(4).findViewById(R.id.im_cplie_add));

        // The edit button of the first pile opens the rename dialog.
        piles.getChildAt(0).findViewById(R.id.im_cplie_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View body = dialog.getWindow().getDecorView();
        assertNotNull(AppHarness.findText(body, "修改备注"));
        // The name field is found by the current name it is filled with.
        EditText name = (EditText) AppHarness.findText(body, "一号充电桩");
        name.setText("车库桩");
        AppHarness.clickText(body, "确定");
        // Confirming closes the dialog; the new name itself is not read back.
        assertFalse(dialog.isShowing());

        piles.getChildAt(4).findViewById(R.id.im_cplie_add).performClick();
        // The add tile asks for the capture screen, whose start is read from the application's
        // queue.
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ device lock

    @Test
    public void parkingLockIsLoweredReadAndRaised() {
        AppHarness.login();
        DeviceListActivity devices = devicesOf(2, "徐汇滨江充电站");
        View all = page(devices, 0);
        assertTrue(AppHarness.idleUntil(() -> ((RecyclerView) all.findViewById(R.id.rv_coupon)).getChildCount() == 3));
        ((RecyclerView) all.findViewById(R.id.rv_coupon)).getChildAt(0).performClick();
        ScanResultActivity pile = AppHarness.startNext(devices);
        View lock = pile.findViewById(R.id.btn_disuo);
        // The lock button appears only after the pile's data has loaded, and only for a pile with
        // a lock.
        assertTrue(AppHarness.idleUntil(() -> lock.getVisibility() == View.VISIBLE));

        lock.performClick();
        // The server's reply to the lowering request is shown as the success toast.
        assertTrue(AppHarness.idleUntil(() -> "降锁成功".equals(toast())));

        // Reading the lock shows its state in the lock dialog; switching it off raises it again.
        // No screen calls the query, so the test asks the pile screen's presenter for it.
        pile.mPresenter.deviceLockSearch("200100011");
        // The query's reply opens a dialog; the wait is for one that is showing.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A1直流快充", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("正常", ((TextView) dialog.findViewById(R.id.tvWorkStatus)).getText().toString());
        assertEquals("开启", ((TextView) dialog.findViewById(R.id.tvSwitchStatusVal)).getText().toString());
        ((Switch) dialog.findViewById(R.id.switchDeviceLock)).setChecked(false);
        // Switching the lock off sends the raise request and closes the dialog.
        assertTrue(AppHarness.idleUntil(() -> !dialog.isShowing()));

        pile.mPresenter.deviceLockSearch("200100011");
        // A second query shows a new dialog object, which the wait tells apart from the old one by
        // identity.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog));
        assertEquals("关闭", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSwitchStatusVal)).getText().toString());
        assertFalse(((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.switchDeviceLock)).isChecked());

        // A pile without a lock offers no lock button.
        Activity plain = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("deviceNo", "200100021"));
        // Not asserted: waits until the pile number is shown, a sign that the pile's data has
        // arrived, before the lock button is checked.
        AppHarness.idleUntil(() -> ((TextView) plain.findViewById(R.id.tv_charging_pile_number)).getText().length() > 0);
        assertEquals(View.GONE, plain.findViewById(R.id.btn_disuo).getVisibility());
    }

    // ------------------------------------------------------------------ Bluetooth

    /** The pile as the adapter knows it (the adapter hands out one object per address). */
    private static BluetoothDevice pile(String name) {
        // Robolectric's adapter returns the same device object for an address, so naming it here
        // also names the device that the screens hold.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        return device;
    }

    /** A reply of the pile, over a second after the one before (the screen joins pieces that come within one). */
    private static void answer(BluetoothGatt gatt, BluetoothGattCharacteristic read, int... bytes) {
        // Wall-clock time, not looper time: idleUntil keeps the looper running while the real
        // clock passes 1.1 s, so the screen takes this reply as a new message instead of joining
        // it to the last one.
        long quiet = System.currentTimeMillis() + 1100;
        AppHarness.idleUntil(() -> System.currentTimeMillis() > quiet);
        piece(gatt, read, bytes);
    }

    /**
     * Delivers at once, so pieces sent back to back fall within one second and are joined.
     */
    private static void piece(BluetoothGatt gatt, BluetoothGattCharacteristic read, int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low eight bits, so bytes up to 0xFF can be written as ints; for
            // example, 0xFF becomes -1.
            value[i] = (byte) bytes[i];
        }
        read.setValue(value);
        // Calls the screen's own GATT callback, as a notification on the read characteristic
        // would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
        // Idling runs the UI updates that the callback posted to the main looper.
        AppHarness.idle();
    }

    @Test
    public void bluetoothPileIsFoundStartedAndStoppedAndItsRunKept() {
        AppHarness.login();
        // Nothing in the app opens the Bluetooth search; it takes the pile's number as its name.
        Activity search = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), ClentActivity.class)
                .putExtra("deviceNo", MY_PILE));
        TextView status = search.findViewById(R.id.tv_blue_status);
        // "Not found" waits for the scan to end, not to begin.
        search.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        AppHarness.idle();
        assertFalse(status.getText().toString().contains("未发现设备"));
        search.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppHarness.idle();
        assertEquals("未发现设备，请点击按钮重试！", status.getText().toString());
        // A found device whose name matches the pile number ends the search and starts the control
        // screen.
        search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pile(MY_PILE)));
        AppHarness.idle();
        assertTrue(search.isFinishing());
        // The control intent is kept, because the test starts that screen twice.
        Intent next = shadowOf(search).getNextStartedActivity();
        // The pile reported again before the scan stops opens no second control screen.
        search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pile(MY_PILE)));
        AppHarness.idle();
        // No second control start: the queue is empty or holds a different start, and filterEquals
        // with null is false.
        assertFalse(next.filterEquals(shadowOf(search).getNextStartedActivity()));

        // The GATT service the control screen binds, with the pile's serial service on it.
        BlueToothBaseActivity.MyBluetoothLeService service =
                Robolectric.setupService(BlueToothBaseActivity.MyBluetoothLeService.class);
        // Registers this service's binder, so the control screen's bindService connects to this
        // instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothBaseActivity.MyBluetoothLeService.class),
                service.onBind(null));
        // Own controller, so this first control screen can later be destroyed.
        org.robolectric.android.controller.ActivityController<BlueControlActivity> first =
                Robolectric.buildActivity(BlueControlActivity.class, next).setup();
        BlueControlActivity control = first.get();
        assertEquals(MY_PILE, ((TextView) control.findViewById(R.id.bluetooth_name)).getText().toString());
        // The first connection opened on the pile device; the test feeds both control screens
        // through this one gatt.
        BluetoothGatt gatt = shadowOf(pile(MY_PILE)).getBluetoothGatts().get(0);
        // The serial service, with its write and notify characteristics built from the UUIDs the
        // app defines.
        BluetoothGattService serial = new BluetoothGattService(
                UUID.fromString(BlueToothBaseActivity.SampleGattAttributes.TEST_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(BlueToothBaseActivity.SampleGattAttributes.TEST_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(UUID.fromString(BlueToothBaseActivity.SampleGattAttributes.TEST_READ),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        serial.addCharacteristic(write);
        serial.addCharacteristic(read);
        // Makes the service findable when the screen discovers services.
        shadowOf(gatt).addDiscoverableService(serial);
        // Reports the connection as up through the screen's callback.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The wait is not asserted; the assert below gives a clear failure.
        AppHarness.idleUntil(() -> "蓝牙已连接".equals(((TextView) control.findViewById(R.id.bluetooth_status)).getText().toString()));
        assertEquals("蓝牙已连接", ((TextView) control.findViewById(R.id.bluetooth_status)).getText().toString());

        // The screen asks the pile for its state (0x44); the pile answers "idle".
        assertTrue(AppHarness.idleUntil(() -> shadowOf(gatt).getLatestWrittenBytes() != null));
        // The first byte of the first write is the state query command.
        assertEquals(0x44, shadowOf(gatt).getLatestWrittenBytes()[0]);
        // The state answer 0x02 leaves the button on start.
        answer(gatt, read, 0x44, 0x02);
        Button start = control.findViewById(R.id.btn_start_charging_blue);
        assertEquals("开始充电", start.getText().toString());

        start.performClick();
        // Start writes command 0x11 at once, with no looper run in between.
        assertEquals(0x11, shadowOf(gatt).getLatestWrittenBytes()[0]);
        // The reply 0x11 0x01 confirms the start: a toast appears and the button turns to stop.
        answer(gatt, read, 0x11, 0x01);
        assertEquals("开始充电", toast());
        assertEquals("结束充电", start.getText().toString());
        // The run is kept under the pile number, with type 0 and a start time set.
        BlueRunDataUtil.RunDataBean run = new BlueRunDataUtil(control).getDeviceList(MY_PILE);
        assertNotNull(run);
        assertEquals(0, run.getType());
        assertTrue(run.getStartTime() > 0);

        // Left and opened again, the screen takes the run back and asks the pile, which is charging.
        first.pause().stop().destroy();
        // Reopened from the same intent after the first screen is destroyed.
        BlueControlActivity reopened = AppHarness.start(next);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The reopened screen asks for the state again over the same gatt.
        assertTrue(AppHarness.idleUntil(() -> shadowOf(gatt).getLatestWrittenBytes()[0] == 0x44));
        // Two whole replies within a second are each taken on their own: the last one (charging) counts.
        answer(gatt, read, 0x44, 0x02);
        // Comes within a second of the previous reply; both are whole replies, so the charging
        // one, being last, decides the button.
        piece(gatt, read, 0x44, 0x03);
        Button stop = reopened.findViewById(R.id.btn_start_charging_blue);
        assertEquals("结束充电", stop.getText().toString());

        // Stopping: the pile confirms with 22 and its record, in two pieces; the run is synced with its order number.
        assertTrue(serverAnswers("Bluetooth/synchronousData -> code 200", () -> {
            stop.performClick();
            // Stop writes command 0x22 at once.
            assertEquals(0x22, shadowOf(gatt).getLatestWrittenBytes()[0]);
            answer(gatt, read, 0x22, 1, 2, 3);
            // The record's second piece comes within a second and is joined to the first.
            piece(gatt, read, 4, 5, 6, 7, 8);
        }));
        // The order number synced to the server is the run's transaction id, read from the
        // parameters of the stub's last sync request.
        assertEquals(run.getmTransactionId(), AppHarness.server().lastParams("/api/Bluetooth/synchronousData").get("deviceOrderNo"));
        assertEquals("开始充电", stop.getText().toString());
        // After stop and sync, no run record is kept for the pile.
        assertNull(new BlueRunDataUtil(control).getDeviceList(MY_PILE));
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndLeavesWhenRefused() {
        // The adapter is off before the search screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity search = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), ClentActivity.class)
                .putExtra("deviceNo", MY_PILE));
        // The screen asks for Bluetooth with startActivityForResult.
        Intent ask = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Refusing the request finishes the screen.
        shadowOf(search).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(search.isFinishing());
    }

    /** Runs the action and waits until the stand-in logs this line (it logs every request it answers). */
    private static boolean serverAnswers(String line, Runnable action) {
        // Collects a copy of everything written to System.out while the action runs.
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is process-wide, so lines printed by the stub's threads also reach the tee;
        // autoflush passes each println on at once.
        System.setOut(new PrintStream(new Tee(out, serverLog), true));
        try {
            action.run();
            // Matches a substring of all collected output, so the line may appear among others.
            return AppHarness.idleUntil(() -> serverLog.toString().contains(line));
        } finally {
            // Restored even when the action or the wait throws, so later output is not copied.
            System.setOut(out);
        }
    }

    /** Copies what the stand-in prints to a second stream. */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
