/*
 * Robolectric UI tests for the screens reached from the mine tab: editing the profile (nickname,
 * car use, avatar, uploaded picture, birth date), adding and editing a car through a three-level
 * model picker, applying for an invoice and reading its history, and the two message tabs. Each
 * tap queues an intent that the test starts with AppHarness. returnResult hands a finished
 * activity's result back to the activity that asked for it, which is how the pickers return their
 * choice. Saved values are checked through a fresh mineTab() and CgUserManager's user. A paid
 * charging session, which has no screen, is set up by posting straight to the server with the
 * signed-in user's token.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.view.activity.AddCarActivity;
import com.car.chargingpile.view.activity.CarBrandActivity;
import com.car.chargingpile.view.activity.CarBrandKuanActivity;
import com.car.chargingpile.view.activity.CarBrandSonActivity;
import com.car.chargingpile.view.activity.CarListActivity;
import com.car.chargingpile.view.activity.CarTypeActivity;
import com.car.chargingpile.view.activity.UserAvatarActivity;
import com.car.chargingpile.view.activity.invoice.ApplyInvoiceActivity;
import com.car.chargingpile.view.activity.invoice.InvoiceActivity;
import com.car.chargingpile.view.activity.invoice.InvoiceHistoryListActivity;
import com.car.chargingpile.view.activity.UserInfoActivity;
import com.car.chargingpile.view.fragment.coupon.ReChangeMessageFragment;
import com.car.chargingpile.view.fragment.coupon.SystemMessageFragment;
import com.car.chargingpile.view.fragment.mine.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Logged in, from the launcher to the home screen showing the mine tab. */
    static FragmentActivity mineTab() {
        // The splash's finishing is waited for but not asserted. Called again later in a test,
        // this builds a new home screen, which the tests use to check saved values.
        AppHarness.login();
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        AppHarness.idleUntil(splash::isFinishing);
        FragmentActivity home = AppHarness.startNext(splash);
        AppHarness.clickText(home.getWindow().getDecorView(), "我的");
        return home;
    }

    static View mineView(FragmentActivity home) {
        return pageOf(home, MineFragment.class);
    }

    /**
     * Looks only at the activity's own fragments, not nested ones; findFirst().get() throws when
     * no fragment of the type is there.
     */
    static View pageOf(FragmentActivity activity, Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * Works for any TextView, EditText included, and returns the current text as a String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A small image file as the picture selector would hand it over, in its result intent. */
    static Intent selectorResult(String name) throws Exception {
        // Writes a few bytes to a file in the app's cache directory. The file is described as a
        // LocalMedia whose original and compressed paths are the same and which is marked
        // compressed, and putIntentResult wraps the one-item list in an intent.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * Compares with the latest toast only, so an earlier toast with the same text still matches
     * until ShadowToast.reset() clears it.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row at this adapter position of the list (rows are laid out by the activity). */
    static void tapRow(RecyclerView list, int position) {
        // A view holder exists only for a laid-out row; the idle step lets the work started by the
        // click run.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHarness.idle();
    }

    static RecyclerView loadedList(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Both counts must be positive: the adapter has data and the RecyclerView has laid out
        // child views, which tapRow needs.
        assertTrue(AppHarness.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
        return list;
    }

    /** Passes the result the finished activity set to the one that started it for a result. */
    static void returnResult(Activity from, Activity to, Intent request) {
        // request must be the very intent that `to` started for a result, because Robolectric
        // matches it to the request code; from must already be finishing once it has set its
        // result.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppHarness.idle();
    }

    private static void editInDialog(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.value)).setText(value);
        // Fills the latest dialog's R.id.value field and presses its 确定 button, so the dialog must
        // already be open.
        AppHarness.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    /**
     * The profile screen is opened from the avatar on the mine page. Each of the three saves must
     * show 保存成功, and the nickname and uploaded picture path are checked on a freshly started mine
     * tab.
     */
    @Test
    public void profileNameAvatarAndUploadedPictureAreSaved() throws Exception {
        FragmentActivity home = mineTab();
        mineView(home).findViewById(R.id.mine_user_logo).performClick();
        UserInfoActivity info = AppHarness.startNext(home);

        // The nickname is edited in a dialog (an empty one is refused), the car use picked from
        // the server's types.
        String before = text(info, R.id.tv_nickname);
        info.findViewById(R.id.cl_nickname).performClick();
        // An empty nickname gives a toast and leaves the shown name unchanged.
        editInDialog("");
        assertEquals("请输入！编辑昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(info, R.id.tv_nickname));
        editInDialog("Driver Li");
        assertEquals("Driver Li", text(info, R.id.tv_nickname));
        info.findViewById(R.id.cl_lovecar).performClick();
        Intent forType = shadowOf(info).getNextStartedActivity();
        CarTypeActivity types = AppHarness.start(forType);
        // Row 1 of the car-type list must be 网约车, the value checked after the result comes back.
        tapRow(loadedList(types, R.id.cartype_recy), 1);
        returnResult(types, info, forType);
        assertEquals("网约车", text(info, R.id.tv_info_cartype));
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(() -> toast("保存成功")));

        // An avatar is chosen from the server's list and returned to the profile screen.
        info.findViewById(R.id.mine_user_logo).performClick();
        // The avatar on the profile screen starts the avatar list for a result, so the intent is
        // kept for returnResult.
        Intent forAvatar = shadowOf(info).getNextStartedActivity();
        UserAvatarActivity avatars = AppHarness.start(forAvatar);
        tapRow(loadedList(avatars, R.id.recy_user_avatar), 0);
        returnResult(avatars, info, forAvatar);
        // Clears the earlier 保存成功 toast; otherwise the wait below would pass before the new save
        // replies.
        ShadowToast.reset();
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(() -> toast("保存成功")));

        // A picture from the selector (request 188, UserInfoPresenter.selectPhoto) is uploaded
        // first, then its server name is saved.
        shadowOf(info).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, selectorResult("face.png"));
        // The result is delivered directly with the selector's request code, so the selector
        // itself never opens.
        ShadowToast.reset();
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(() -> toast("保存成功")));

        FragmentActivity again = mineTab();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(mineView(again), "Driver Li") != null));
        assertTrue(CgUserManager.getInstance().getUser().getHeadImageUrl().startsWith("uploads/"));
    }

    /** Drags the wheel up by this many rows, slowly enough that it stops there. */
    private static void turn(View wheel, int rows) throws Exception {
        // itemHeight is read as a float by reflection from the wheel view's private field. The
        // drag starts at y=1000 and moves up by rows times itemHeight: for 30 rows and an
        // itemHeight of 40 it ends at y=-200. Down, move and up are sent at 0, 1000 and 2000 ms,
        // so the finger rests a second at the target before release.
        java.lang.reflect.Field row = wheel.getClass().getDeclaredField("itemHeight");
        row.setAccessible(true);
        float to = 1000 - rows * row.getFloat(wheel);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 1, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 1, to, 0));
        AppHarness.idle();
    }

    @Test
    public void birthDateIsARealDayAndIsSavedWhole() throws Exception {
        FragmentActivity home = mineTab();
        mineView(home).findViewById(R.id.mine_user_logo).performClick();
        UserInfoActivity info = AppHarness.startNext(home);
        info.findViewById(R.id.cl_brithday).performClick();
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the year wheel starts two years back; the 31st, moved to February, becomes its last day
        turn(wheels.findViewById(R.id.dayLoopView), 30);
        turn(wheels.findViewById(R.id.mouthLoopView), 1);
        AppHarness.clickText(wheels, "确定");
        // The expected text is the last day of February two years before the current year, in
        // yyyy-MM-dd form: the 28th, or the 29th when that year is a leap year.
        String date = java.time.YearMonth.now().minusYears(2).withMonth(2).atEndOfMonth().toString();
        assertEquals(date, text(info, R.id.tv_info_brithday));
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(() -> toast("保存成功")));
        mineTab();
        // After a new mineTab() the stored user's birth date must equal that same text.
        assertTrue(AppHarness.idleUntil(() -> date.equals(CgUserManager.getInstance().getUser().getDateOfBirth())));
    }

    /** Brand -> series -> model, first of each; the model comes back through each level. */
    private static void pickFirstModel(AddCarActivity add, java.util.function.Consumer<CarBrandActivity> onBrands) {
        // The callback runs once the brand list has loaded and before any row is tapped.
        add.findViewById(R.id.cl_car_brand).performClick();
        Intent toBrand = shadowOf(add).getNextStartedActivity();
        CarBrandActivity brand = AppHarness.start(toBrand);
        RecyclerView brands = loadedList(brand, R.id.carbrand_recy);
        onBrands.accept(brand);
        tapRow(brands, 1);                       // row 0 is the letter header "B", row 1 比亚迪
        Intent toSon = shadowOf(brand).getNextStartedActivity();
        CarBrandSonActivity son = AppHarness.start(toSon);
        tapRow(loadedList(son, R.id.carbrand_recy), 1);
        Intent toKuan = shadowOf(son).getNextStartedActivity();
        CarBrandKuanActivity kuan = AppHarness.start(toKuan);
        tapRow(loadedList(kuan, R.id.carbrand_recy), 1);
        // Results go back from the innermost screen outwards. Each level is expected to finish
        // once it gets the result of the level below, and returnResult asserts that it is
        // finishing.
        returnResult(kuan, son, toKuan);
        returnResult(son, brand, toSon);
        returnResult(brand, add, toBrand);
    }

    /**
     * Adds a car with the first model, a plate unique to the run, a year and a range. It then
     * reloads the car list, opens the last row for editing and checks the changed range after
     * another reload.
     */
    @Test
    public void carIsAddedThroughTheModelPickerEditedAndListed() {
        FragmentActivity home = mineTab();
        AppHarness.clickText(mineView(home), "我的车辆");
        CarListActivity cars = AppHarness.startNext(home);
        AppHarness.clickText(cars.getWindow().getDecorView(), "添加车辆");
        AddCarActivity add = AppHarness.startNext(cars);
        pickFirstModel(add, brand -> { });
        assertEquals("2023款 610km 四驱旗舰型", text(add, R.id.tv_car_brand));
        // nanoTime modulo 100000 adds up to five digits, so reruns are unlikely to reuse a plate.
        String plate = "京A" + (System.nanoTime() % 100000);
        type(add, R.id.et_car_no, plate);
        type(add, R.id.et_production, "2023");
        type(add, R.id.et_endurance, "610");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(add::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The list, loaded again, shows the car; tapping it opens it for editing.
        CarListActivity list = AppHarness.start(new Intent(home, CarListActivity.class));
        // A new CarListActivity is started from an explicit intent, so its list is loaded again.
        RecyclerView rows = loadedList(list, R.id.rv_list);
        assertTrue(AppHarness.texts(rows).contains("车牌号码：" + plate));
        // The last row is taken to be the car just added.
        tapRow(rows, rows.getAdapter().getItemCount() - 1);
        AddCarActivity edit = AppHarness.startNext(list);
        assertEquals(plate, text(edit, R.id.et_car_no));
        type(edit, R.id.et_endurance, "650");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHarness.idleUntil(edit::isFinishing));
        CarListActivity after = AppHarness.start(new Intent(home, CarListActivity.class));
        assertTrue(AppHarness.texts(loadedList(after, R.id.rv_list)).contains("续航里程：650km"));
    }

    /**
     * Without a model the save is refused first; once a model is picked, the plate is the missing
     * field.
     */
    @Test
    public void carNeedsModelAndNumberAndIndexBarFollowsTheBrandLetters() {
        AppHarness.login();
        AddCarActivity add = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class));
        type(add, R.id.et_production, "2023");
        type(add, R.id.et_endurance, "500");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        pickFirstModel(add, brand -> {
            // The index bar holds the letters that have brands (B, T, W, X): its last slot is X.
            View bar = brand.findViewById(R.id.cp_car_index_bar);
            // A touch on the bar's last pixel row (height - 1) selects its last slot, and the
            // overlay shows that slot's letter; the UP event ends the touch.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
            assertEquals("X", text(brand, R.id.cp_overlay));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        });
        // A model but no plate number: nothing is sent.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // The add screen stays open because nothing was saved.
        assertTrue(!add.isFinishing());
    }

    /** Calls the stand-in as the signed-in user (setup only). */
    private static String api(String path, String form) throws Exception {
        // The URL is the server's base URL plus "api/" and the path. The form string is the UTF-8
        // body and the UserToken header comes from the logged-in user, so login must come first.
        // The whole reply body is returned as text.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                AppHarness.server().getBaseUrl() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("UserToken", CgUserManager.getInstance().getUser().getUserToken());
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** A finished charging session with a set amount, settled from the balance. */
    private static void paidChargingOrder() throws Exception {
        String started = api("order/deviceStart", "deviceNo=10010002&chargeAmount=10");
        // Pulls the orderNo value out of the raw JSON reply with a regular expression, where (?s)
        // lets . span line breaks; if no "orderNo" field matches, replaceAll returns the whole
        // reply unchanged.
        String orderNo = started.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
        // The details endpoint is called eight times for the order before it is stopped, and the
        // replies are not read.
        for (int i = 0; i < 8; i++) {
            api("order/charging_details", "orderNo=" + orderNo);
        }
        api("order/deviceStop", "orderNo=" + orderNo);
    }

    /**
     * A paid session is made first so the invoice page has an order to choose. Submitting with
     * nothing selected is refused, and a selected row's total is carried to the apply screen. A
     * company title needs a tax number. After applying, the order leaves the list, the total
     * resets, and the history lists the invoice with its amount.
     */
    @Test
    public void invoiceIsAppliedForChosenOrderAndListedInHistory() throws Exception {
        AppHarness.login();
        paidChargingOrder();
        FragmentActivity home = mineTab();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(mineView(home), "我的发票") != null));
        AppHarness.clickText(mineView(home), "我的发票");
        InvoiceActivity invoices = AppHarness.startNext(home);
        View page = pageOf(invoices, com.car.chargingpile.view.activity.invoice.fragment.OrderFragment.class);
        RecyclerView orders = page.findViewById(R.id.rv_list);
        assertTrue(AppHarness.idleUntil(() -> orders.getChildCount() > 0));
        // The count before applying, to check later that exactly one row leaves the list.
        int before = orders.getAdapter().getItemCount();
        page.findViewById(R.id.tv_Submit).performClick();
        assertEquals("请选择要开的发票订单", ShadowToast.getTextOfLatestToast());
        // A tap on the row's box selects the order as a tap on the row does.
        View row = orders.getChildAt(0), box = row.findViewById(R.id.apply_invoice_select);
        // box.getLeft() and getTop() are offsets within the box's parent, used here as coordinates
        // in the row one pixel inside the box's corner; DOWN then UP makes a tap at that point.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, box.getLeft() + 1, box.getTop() + 1, 0));
        }
        AppHarness.idle();
        String total = ((TextView) page.findViewById(R.id.tv_all_values)).getText().toString();
        // The total must be ¥ followed by digits, a point and digits, and must not be the zero
        // total; the total itself is the failure message.
        assertTrue(total, total.matches("¥\\d+\\.\\d+") && !total.equals("¥0.0"));
        page.findViewById(R.id.tv_Submit).performClick();
        Intent toApply = shadowOf(invoices).getNextStartedActivity();
        ApplyInvoiceActivity apply = AppHarness.start(toApply);
        assertEquals(total, text(apply, R.id.tv_all_values));

        // A person needs no tax number, a company does.
        AppHarness.clickText(apply.getWindow().getDecorView(), "个人/非企业单位");
        assertEquals(View.GONE, apply.findViewById(R.id.invoice_shouhao_value).getVisibility());
        AppHarness.clickText(apply.getWindow().getDecorView(), "企业单位");
        type(apply, R.id.invoice_taitou_value, "测试科技有限公司");
        type(apply, R.id.invoice_email_value, "fp@example.com");
        apply.findViewById(R.id.tv_Submit).performClick();
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.invoice_shouhao_value, "91110000MA00000000");
        apply.findViewById(R.id.tv_Submit).performClick();
        assertTrue(AppHarness.idleUntil(apply::isFinishing));
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        returnResult(apply, invoices, toApply);
        // After the result comes back the list must reload with one row fewer.
        assertTrue(AppHarness.idleUntil(() -> orders.getAdapter().getItemCount() == before - 1));
        // The applied order's total does not stay on screen.
        assertEquals("¥0", ((TextView) page.findViewById(R.id.tv_all_values)).getText().toString());

        // History (title bar right) lists the invoice; a row opens its details.
        AppHarness.clickText(invoices.getWindow().getDecorView(), "开票历史");
        InvoiceHistoryListActivity history = AppHarness.startNext(invoices);
        RecyclerView rows = loadedList(history, R.id.rv_list);
        assertTrue(AppHarness.texts(rows).contains("发票抬头：测试科技有限公司"));
        tapRow(rows, 0);
        String shown = AppHarness.texts(AppHarness.startNext(history).getWindow().getDecorView());
        // The detail screen shows the amount with two decimals, so the list total is parsed again
        // and formatted with Locale.ROOT to force a point as the separator: "¥12.5" becomes
        // "¥12.50".
        String amount = String.format(java.util.Locale.ROOT, "¥%.2f", Double.parseDouble(total.substring(1)));
        assertTrue(shown, shown.contains("发票类型：企业发票") && shown.contains("发票金额：" + amount));
    }

    /**
     * The session made in setup must show its end message under the charging tab, and the system
     * tab must show 系统升级通知 but not the charging message.
     */
    @Test
    public void messagesShowSystemAndChargingTabs() throws Exception {
        AppHarness.login();
        paidChargingOrder();                    // the end of a session sends a charging message
        FragmentActivity home = mineTab();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(mineView(home), "消息") != null));
        AppHarness.clickText(mineView(home), "消息");
        FragmentActivity messages = AppHarness.startNext(home);
        View system = pageOf(messages, SystemMessageFragment.class);
        View charging = pageOf(messages, ReChangeMessageFragment.class);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(system, "系统升级通知") != null));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(charging, "充电结束") != null));
        // Checked only after both waits, so the system page has loaded when the absence is tested.
        assertEquals(null, AppHarness.findText(system, "充电结束"));
    }
}
