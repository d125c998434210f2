/*
 * Robolectric tests that drive the wallet screens through real clicks against AppHarness's local
 * server: balance and its history, recharge orders, withdrawal and account binding, coupons, and
 * the home recharge popup. home() runs the launcher until the splash screen closes, mineTab signs
 * in and switches to the mine tab, and the two open overloads click a control and return the
 * activity that click started. drainStarted empties Robolectric's queue of started intents, so
 * each later check reads only what the current step asked for. toastAfter clears the toast record
 * before it acts, so the text it returns belongs to that action. Server-side data lives on across
 * the tests of one run, so the withdrawal test signs in with an account of its own.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.RechargePresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.view.activity.BalanceDetailActivity;
import com.car.chargingpile.view.activity.BindBankInfoActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.MyBalanceActivity;
import com.car.chargingpile.view.activity.PaySucceedActivity;
import com.car.chargingpile.view.activity.RechargeActivity;
import com.car.chargingpile.view.fragment.coupon.AllCouponFragment;
import com.car.chargingpile.view.fragment.coupon.BaseCouponFragment;
import com.car.chargingpile.view.fragment.coupon.EUserCouponFragment;
import com.car.chargingpile.view.fragment.coupon.ExpiredCouponFragment;
import com.car.chargingpile.view.fragment.coupon.TUserCouponFragment;
import com.car.chargingpile.view.weight.dialog.RechargeActivityNewDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test enters the app through home(), either directly or through mineTab, so the splash
 * screen runs first each time.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Launcher -> home, signed in with the demo account, on the mine tab. */
    private static HomeActivity mineTab() {
        // Most tests share this account, so their assertions must hold whatever the other tests
        // have already done to it.
        return mineTab("13800138000");
    }

    private static HomeActivity mineTab(String phone) {
        // The server is fetched before the launcher starts, so the screens have it to call from
        // their first request.
        AppHarness.server();
        HomeActivity home = home();
        AppHarness.login(phone);
        // Throws away the intents queued during sign-in, so later drainStarted checks see only
        // what the test's own clicks start.
        drainStarted();
        AppHarness.clickText(root(home), "我的");
        return home;
    }

    /** Opens the screen a click on the view with this id asks for. */
    private static <T extends Activity> T open(Activity from, int id) {
        // The queue is emptied before the click, so nothing left from earlier steps can be taken
        // for this click's screen.
        drainStarted();
        from.findViewById(id).performClick();
        T next = AppHarness.startNext(from);
        // A click that starts no screen fails here, instead of handing null to the caller's typed
        // variable.
        assertNotNull(next);
        return next;
    }

    /** Opens the screen behind the control that shows this label. */
    private static <T extends Activity> T open(Activity from, String label) {
        drainStarted();
        AppHarness.clickText(root(from), label);
        T next = AppHarness.startNext(from);
        assertNotNull(next);
        return next;
    }

    /** Names of the activities asked for since the last call. */
    private static String drainStarted() {
        StringBuilder out = new StringBuilder();
        // Each getNextStartedActivity call removes one intent, and the loop stops at the first
        // null; two starts give a result like "a.B;c.D;".
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            out.append(i.getComponent().getClassName()).append(';');
        }
        return out.toString();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String toastAfter(Runnable action) {
        // After the reset, a null latest toast means none has been shown yet, and that is the
        // condition the wait below polls.
        ShadowToast.reset();
        action.run();
        AppHarness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // If no toast appears before idleUntil gives up, this returns null and the caller's
        // comparison fails.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void balanceScreenShowsTheBalanceAndItsHistory() {
        HomeActivity home = mineTab();
        // The mine tab shows "--" until the user's data loads; without this wait, the comparison
        // below could match the placeholder.
        AppHarness.idleUntil(() -> !"--".equals(text(home, R.id.mine_tv_balance)));
        MyBalanceActivity balance = open(home, "我的余额");
        assertEquals(text(home, R.id.mine_tv_balance), text(balance, R.id.tv_total_balance));

        BalanceDetailActivity history = open(balance, R.id.tv_balance_detail);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(root(history), "账户初始余额") != null));
        assertNotNull(AppHarness.findText(root(history), "+100.00"));
    }

    @Test
    public void rechargeByAlipayAndWeChatMakesOrdersThatStayUnpaid() {
        HomeActivity home = mineTab();
        RechargeActivity recharge = open(home, R.id.btn_mine_Recharge);
        String balance = text(recharge, R.id.tv_user_balance);
        // The preset amounts come from the server, so one is awaited before it can be clicked.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(root(recharge), "100.00元") != null));
        AppHarness.clickText(root(recharge), "100.00元");
        // Picking a preset writes its whole-number amount into the amount field, and the pay
        // dialog then shows that same "100".
        assertEquals("100", text(recharge, R.id.et_recharge_other_amount));
        recharge.findViewById(R.id.btn_recharge).performClick();
        AppHarness.idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());

        // Alipay: the order is made (for the picked preset), the SDK answers without paying, the screen says so.
        AppHarness.clickText(pay.getWindow().getDecorView(), "支付宝支付");
        assertTrue(toastAfter(() -> pay.findViewById(R.id.btn_pay).performClick()).startsWith("支付失败"));
        assertEquals("2", AppHarness.server().lastParams("/api/users/user_recharge").get("id"));
        assertTrue(pay.isShowing());

        // WeChat: the order and its pay parameters come back; with no WeChat app nothing is paid.
        RechargePresenter.appId = null;
        AppHarness.clickText(pay.getWindow().getDecorView(), "微信支付");
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppHarness.idleUntil(() -> "wx00stub00appid00".equals(RechargePresenter.appId)));
        // The condition never holds, so this idles for the whole wait, giving a late payment
        // result time to arrive before the checks.
        AppHarness.idleUntil(() -> false);
        assertTrue(pay.isShowing());
        // drainStarted is compared rather than startNext, because the point here is that no
        // success screen was asked for at all.
        assertFalse(drainStarted().contains(PaySucceedActivity.class.getName()));
        assertEquals(balance, text(recharge, R.id.tv_user_balance));

        // An amount typed after a preset is ordered as typed, with no preset (so no gift).
        AppHarness.clickText(root(recharge), "200.00元");
        // The typed value replaces the 200 preset picked just before, and the order then carries
        // id "0" with the typed money.
        type(recharge, R.id.et_recharge_other_amount, "37.5");
        recharge.findViewById(R.id.btn_recharge).performClick();
        AppHarness.idle();
        assertEquals("37.5", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        // The toast text does not matter here; the click only makes the order whose parameters are
        // read next.
        toastAfter(() -> pay.findViewById(R.id.btn_pay).performClick());
        Map<String, String> sent = AppHarness.server().lastParams("/api/users/user_recharge");
        assertEquals("0", sent.get("id"));
        assertEquals("37.5", sent.get("money"));
    }

    @Test
    public void rechargeWithoutAnAmountAsksForOne() {
        HomeActivity home = mineTab();
        RechargeActivity recharge = open(home, R.id.btn_mine_Recharge);
        // An empty field, a zero and a lone dot are each treated as no amount, and each must give
        // the same toast.
        for (String amount : new String[]{"", "0", "."}) {
            type(recharge, R.id.et_recharge_other_amount, amount);
            assertEquals("请输入充值金额", toastAfter(() -> recharge.findViewById(R.id.btn_recharge).performClick()));
        }
        // Passes if there is no dialog, or the latest one is hidden, or it is not the pay dialog,
        // which is the only one with btn_pay.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay) != null);
    }

    /** Launcher -> home. */
    private static HomeActivity home() {
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        // The splash screen closes by itself; once it is finishing, the next started activity is
        // the home screen.
        assertTrue(AppHarness.idleUntil(splash::isFinishing));
        return AppHarness.startNext(splash);
    }

    private static boolean popupShown(Dialog other) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog passed in is excluded, so a popup left over from an earlier start cannot
        // count; passing null accepts any showing popup.
        return d != other && d instanceof RechargeActivityNewDialog && d.isShowing();
    }

    @Test
    public void homeRechargePopupLeadsToRechargeAndCanBeSilencedForAWeek() {
        AppHarness.server();
        // The key holds a time in milliseconds; 0 lies far in the past, so the popup is due on
        // this start.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isShowActivityDialog", 0L);
        home();
        assertTrue(AppHarness.idleUntil(() -> popupShown(null)));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) popup.findViewById(R.id.checkbox)).setChecked(true);
        drainStarted();
        popup.findViewById(R.id.btnRecharge).performClick();
        assertFalse(popup.isShowing());
        assertTrue(drainStarted().contains(RechargeActivity.class.getName()));

        // Ticked "don't remind": not shown again within the week, shown again after it.
        home();
        // Within the week no new popup appears, so the latest dialog stays the old one and the
        // condition is never met.
        assertFalse(AppHarness.idleUntil(() -> popupShown(popup)));
        SPUtils.put(RuntimeEnvironment.getApplication(), "isShowActivityDialog",
                System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        home();
        assertTrue(AppHarness.idleUntil(() -> popupShown(popup)));
    }

    @Test
    public void withdrawalToABoundAccountIsListedAndEmptiesTheWithdrawableAmount() throws Exception {
        // Its own account, so that emptying it leaves the demo account's balance to the others.
        HomeActivity home = mineTab("13900139000");
        MyBalanceActivity balance = open(home, "我的余额");
        Activity withdrawal = open(balance, R.id.btn_recharge_withdrawal);
        // The amount text ends in " 元" only once it has loaded; "123.45 元" becomes "123.45" on the
        // next line.
        assertTrue(AppHarness.idleUntil(() -> text(withdrawal, R.id.tv_user_actureBalance).endsWith(" 元")));
        String withdrawable = text(withdrawal, R.id.tv_user_actureBalance).replace(" 元", "");
        // A zero balance would make the withdrawal below fail with the empty-balance message
        // instead of succeeding.
        assertNotEquals("0.00", withdrawable);

        Activity security = open(withdrawal, R.id.tv_add_withdrawal_type);
        Activity bank = open(security, "绑定银行卡");
        type(bank, R.id.et_name, "张三");
        type(bank, R.id.et_card_num, "6222020202020202020");
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_bank_name_child, "浦东支行");
        assertEquals("绑定成功", toastAfter(() -> bank.findViewById(R.id.btn_ok).performClick()));
        // A successful binding closes the form.
        assertTrue(bank.isFinishing());
        Activity alipay = open(security, "绑定支付宝");
        type(alipay, R.id.et_name, "张三");
        type(alipay, R.id.et_card_num, "zhangsan@example.com");
        assertEquals("绑定成功", toastAfter(() -> alipay.findViewById(R.id.btn_ok).performClick()));

        // Ten 1-yuan withdrawals made at the stand-in first, so the records run past a page of ten.
        for (int i = 0; i < 10; i++) {
            // Ten 1-yuan withdrawals are posted straight to the server with the signed-in user's
            // token, without going through the screens.
            HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server().getBaseUrl()
                    + "api/users/withdrawal?money=1").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("UserToken", CgUserManager.getInstance().getUser().getUserToken());
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("提现申请已提交"));
        }
        // The amount the screen withdraws later is the rest; for example, "123.45" minus 10 is
        // "113.45", because BigDecimal keeps the two decimal places.
        String rest = new BigDecimal(withdrawable).subtract(BigDecimal.TEN).toString();

        assertEquals("提现成功", toastAfter(() -> withdrawal.findViewById(R.id.btn_withdrawal).performClick()));
        // A withdrawal from the screen takes all that is left, so the shown amount drops to "0.00
        // 元".
        assertTrue(AppHarness.idleUntil(() -> text(withdrawal, R.id.tv_user_actureBalance).equals("0.00 元")));
        Activity records = open(withdrawal, R.id.tv_withdrawal_record);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(root(records), "￥" + rest) != null));
        assertNotNull(AppHarness.findText(root(records), "提现到支付宝"));
        assertNotNull(AppHarness.findText(root(records), "待审核"));
        // Scrolled to the end, the list loads the 11th record from the second page.
        RecyclerView list = records.findViewById(R.id.rv_balance_detail);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list is scrolled to its last row on each poll, because loading the next page is set
        // off by reaching the end; ten rows plus one gives 11.
        AppHarness.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rows.getData().size() == 11;
        });
        // Checked again because the result of idleUntil above is ignored.
        assertEquals(11, rows.getData().size());

        // Nothing left to withdraw: the server's message is shown.
        assertEquals("没有可提现的余额", toastAfter(() -> withdrawal.findViewById(R.id.btn_withdrawal).performClick()));
    }

    @Test
    public void bindingScreensCheckTheirFieldsAndShowTheStoredCard() {
        mineTab();
        // Opened straight by intent; mineTab is still needed for the signed-in user.
        Activity bank = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), BindBankInfoActivity.class));
        // Each step gives the view id name, the value to type, and the toast expected while that
        // field is still empty.
        String[][] steps = {{"et_name", "李四", "请输入持卡人姓名"}, {"et_card_num", "6222030303030303030", "请输入持卡人银行卡账号"},
                {"et_bank_name", "建设银行", "请输入银行卡所在银行"}, {"et_bank_name_child", "徐汇支行", "请输入银行卡所在银行支行"}};
        for (String[] step : steps) {
            // The click comes before the typing, so each toast names the first field still empty
            // and the fields are checked in this order.
            assertEquals(step[2], toastAfter(() -> bank.findViewById(R.id.btn_ok).performClick()));
            // getIdentifier turns the id name in the table into its R.id value.
            type(bank, bank.getResources().getIdentifier(step[0], "id", bank.getPackageName()), step[1]);
        }
        assertEquals("绑定成功", toastAfter(() -> bank.findViewById(R.id.btn_ok).performClick()));

        // Opened again: the stored card in the read-only panel; 编辑 opens the filled form.
        Activity shown = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), BindBankInfoActivity.class));
        // Once loaded, the stored card is shown in the read-only panel while the form field stays
        // hidden.
        assertTrue(AppHarness.idleUntil(() -> "6222030303030303030".equals(text(shown, R.id.tv_card_num_show))));
        assertFalse(shown.findViewById(R.id.et_card_num).isShown());
        assertTrue(AppHarness.findText(root(shown), "编辑").isShown());
        AppHarness.clickText(root(shown), "编辑");
        assertTrue(shown.findViewById(R.id.et_bank_name_child).isShown());
        assertEquals("徐汇支行", text(shown, R.id.et_bank_name_child));

        Activity alipay = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(),
                com.car.chargingpile.view.activity.BindAlipayActivity.class));
        // The Alipay form checks the name first and then the account, with one toast for each.
        assertEquals("请输入支付宝实名姓名", toastAfter(() -> alipay.findViewById(R.id.btn_ok).performClick()));
        type(alipay, R.id.et_name, "李四");
        assertEquals("请输入支付宝账号", toastAfter(() -> alipay.findViewById(R.id.btn_ok).performClick()));
    }

    /**
     * Joins the rows of every attached fragment of exactly this class: an unclaimed card gives
     * "name:立即领取;", any other gives "name:status;", and "暂无数据" is added when the tab's empty view
     * is visible.
     */
    private static String rows(FragmentActivity coupons, Class<? extends BaseCouponFragment> tab) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // An exact class match keeps the tabs apart, since they all extend BaseCouponFragment;
            // a fragment without a view is skipped.
            if (f.getClass() == tab && f.getView() != null) {
                for (TestCouponBean b : ((BaseCouponFragment) f).getBaseCouponAdapter().getData()) {
                    out.append(b.getAvailableCouponResp() != null ? b.getAvailableCouponResp().getName() + ":立即领取"
                            : b.getCouponListResp().getName() + ":" + b.getCouponListResp().getStatus()).append(';');
                }
                if (f.getView().findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE) {
                    out.append("暂无数据");
                }
            }
        }
        return out.toString();
    }

    private static String maxOff(Activity coupons, String name) {
        // Takes the first view that shows the name and reads the discount text from the row that
        // holds it.
        View row = (View) AppHarness.findText(root(coupons), name).getParent();
        return ((TextView) row.findViewById(R.id.coupon_tv_maxdiscountprice)).getText().toString();
    }

    @Test
    public void couponsAreListedByStateAndACardIsClaimed() {
        HomeActivity home = mineTab();
        FragmentActivity coupons = open(home, R.id.btn_mine_check_coupon);
        // Both lists load from the server, so the other tabs are read only after these two have
        // filled.
        assertTrue(AppHarness.idleUntil(() -> rows(coupons, ExpiredCouponFragment.class).length() > 0
                && rows(coupons, AllCouponFragment.class).length() > 0));
        // Row status codes: 1 usable, 2 used, 3 expired. The demo user's new-user coupon is usable
        // until a finished charging session (ChargingTest, OrdersTest in the same run) spends it.
        String usable = rows(coupons, TUserCouponFragment.class), used = rows(coupons, EUserCouponFragment.class);
        assertTrue(usable + used, usable.contains("新用户充电券:1;") ? used.equals("暂无数据") : used.equals("新用户充电券:2;"));
        assertFalse(usable, usable.contains(":2;") || usable.contains(":3;"));
        assertEquals("端午节充电券:3;", rows(coupons, ExpiredCouponFragment.class));
        assertTrue(rows(coupons, AllCouponFragment.class).contains("端午节充电券:3;"));
        assertNotNull(AppHarness.findText(root(coupons), "已过期"));
        // Each coupon shows the most it takes off.
        assertEquals("最高抵扣5.00元", maxOff(coupons, "新用户充电券"));
        assertEquals("最高抵扣10.00元", maxOff(coupons, "满50减10"));

        View claim = AppHarness.findText(root(coupons), "立即领取");
        // The claimed card's name is read from the same row as its button, so it can be looked for
        // once it has been claimed.
        String name = ((TextView) ((View) claim.getParent()).findViewById(R.id.coupon_tv_tip)).getText().toString();
        assertEquals("领取成功", toastAfter(claim::performClick));
        // Once claimed, the card comes back as an owned coupon with status 1 and is no longer
        // offered for claiming.
        assertTrue(AppHarness.idleUntil(() -> rows(coupons, AllCouponFragment.class).contains(name + ":1;")));
        assertFalse(rows(coupons, AllCouponFragment.class).contains(name + ":立即领取"));

        // "立即使用" leaves the coupons for the stations.
        AppHarness.clickText(root(coupons), "立即使用");
        // The use button closes the coupon screen.
        assertTrue(coupons.isFinishing());
    }
}
