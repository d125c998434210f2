/*
 * Robolectric tests that drive the account screens the way a user would. Each test starts from the
 * launcher or a screen intent, types into fields by view id and clicks, then waits through
 * AppHarness.idleUntil for server replies. Only then does it check toasts, the user held by
 * CgUserManager and the users stored in the app database. Helpers follow each screen to the next
 * one through AppHarness.startNext, so every test walks the same navigation the app performs.
 * Captcha text and SMS codes are read back from the StubServer so that the screens' own checks
 * pass.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.activity.BindPhoneActivity;
import com.car.chargingpile.view.activity.ChangePasswordActivity;
import com.car.chargingpile.view.activity.ForgetPasswordActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.LoginActivity;
import com.car.chargingpile.view.activity.LoginAndRegisterActivity;
import com.car.chargingpile.view.activity.LoginByCodeActivity;
import com.car.chargingpile.view.activity.RegisterActivity;
import com.car.chargingpile.view.activity.SettingActivity;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Server handle used by the captcha and SMS helpers to read what was issued; fetched again
     * before each test.
     */
    private StubServer server;

    @Before
    public void loggedOut() {
        server = AppHarness.server();
        // Replies still on their way from an earlier test may sign a user in; let them land first.
        wait(1000);
        // Clears the signed-in user so every test begins logged out, which makes the mine tab open
        // the login screen.
        CgUserManager.getInstance().setUser(null);
        // Screens that an earlier test asked for but never opened would come first out of startNext.
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String newPhone() {
        // An 11-digit number with a fixed 1391 prefix and a random seven-digit tail, padded with
        // zeros; for example 42 gives 13910000042. A fresh number per test keeps registrations
        // apart.
        return "1391" + String.format("%07d", new Random().nextInt(10_000_000));
    }

    /**
     * The launcher activity finishes itself after opening home, so the helper waits for that
     * finish before taking the next started activity.
     */
    private static HomeActivity home() {
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        AppHarness.idleUntil(splash::isFinishing);
        return AppHarness.startNext(splash);
    }

    /** Launcher, home, then the mine tab, which asks for a login when there is none. */
    private static LoginActivity loginScreen() {
        HomeActivity home = home();
        AppHarness.clickText(root(home), "我的");
        return AppHarness.startNext(home);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Sets the field text directly rather than simulating keystrokes.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Ticks the agreement box that these screens share under cb_check; without it they stop at the
     * agreement toast.
     */
    private static void tick(View root) {
        ((CheckBox) root.findViewById(R.id.cb_check)).setChecked(true);
    }

    /**
     * Idles after the click so work queued by the click handler runs before the next check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHarness.idle();
    }

    /**
     * Returns the latest toast, which stays the same until a new toast appears, so awaitToast
     * waits for an exact match rather than for any toast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void awaitToast(String text) {
        assertTrue("toast " + text + ", got " + toast(), AppHarness.idleUntil(() -> text.equals(toast())));
    }

    /** Types the captcha the screen loaded (its text read from the stand-in by the screen's uuid). */
    private void captcha(Activity a) {
        // Waits until the screen has stored a uuid and the server holds captcha text for it,
        // meaning the captcha request has completed.
        assertTrue(AppHarness.idleUntil(() -> uuid(a) != null && server.captchaText(uuid(a)) != null));
        type(root(a), R.id.et_image, server.captchaText(uuid(a)));
    }

    /**
     * Reads the activity's private uuid field by reflection. getDeclaredField does not search
     * superclasses, so each screen passed here must declare the field on its own class.
     */
    private static String uuid(Activity a) {
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("uuid");
            f.setAccessible(true);
            return (String) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps "send code" and types the code the stand-in sent. */
    private void smsCode(View root, String phone) {
        click(root, R.id.tv_send_code);
        // Also wait for the screen to take the reply (its button counts down), or its toast would
        // land over the next step's.
        assertTrue(AppHarness.idleUntil(() -> server.lastSmsCode(phone) != null && !root.findViewById(R.id.tv_send_code).isEnabled()));
        // The code is read after the wait, so it is the one produced by the latest send.
        type(root, R.id.et_code, server.lastSmsCode(phone));
    }

    /**
     * Waits by wall-clock time while still letting the app process work; the result of idleUntil
     * is ignored because the condition depends only on time.
     */
    private static void wait(int ms) {
        long end = System.currentTimeMillis() + ms;
        AppHarness.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static List<User> storedUsers() {
        // The tests expect one stored row after a sign-in, and none after logout, account
        // cancellation or a password change.
        return MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();
    }

    /** Registers through mine tab, login screen and RegisterActivity; ends on the new home. */
    private HomeActivity register(String phone, String password) {
        // Steps follow the screen's own checks: a valid captcha is needed before a code can be
        // sent, and the passwords must match and the box be ticked before submitting.
        LoginActivity login = loginScreen();
        click(root(login), R.id.tv_register);
        RegisterActivity reg = AppHarness.startNext(login);
        captcha(reg);
        type(root(reg), R.id.et_phone, phone);
        smsCode(root(reg), phone);
        type(root(reg), R.id.et_password, password);
        type(root(reg), R.id.et_confirm, password);
        tick(root(reg));
        click(root(reg), R.id.btn_register);
        // A successful registration finishes RegisterActivity and opens home, which is returned.
        assertTrue(AppHarness.idleUntil(reg::isFinishing));
        return AppHarness.startNext(reg);
    }

    /** Password login on LoginActivity; returns the home it opens, or null. */
    private static HomeActivity passwordLogin(LoginActivity login, String phone, String password) {
        type(root(login), R.id.et_user_name, phone);
        type(root(login), R.id.et_password, password);
        tick(root(login));
        click(root(login), R.id.btn_login);
        // The finish is not asserted here; callers check the result with instanceof, which also
        // rejects null.
        AppHarness.idleUntil(login::isFinishing);
        return AppHarness.startNext(login);
    }

    /** Verifies the phone on the change-password screen, then sends the old password and new456. */
    private void changePassword(ChangePasswordActivity change, String phone, String oldPassword) {
        captcha(change);
        type(root(change), R.id.et_user_name, phone);
        smsCode(root(change), phone);
        click(root(change), R.id.btn_next);
        // The password section appears only after the phone and code are accepted.
        assertTrue(AppHarness.idleUntil(() -> change.findViewById(R.id.cl_password).isShown()));
        type(root(change), R.id.et_oldpassword, oldPassword);
        type(root(change), R.id.et_password, "new456");
        type(root(change), R.id.et_confirm, "new456");
        click(root(change), R.id.btn_ok);
    }

    private static SettingActivity settings(HomeActivity home) {
        // The settings button is on the mine tab, so that tab is opened first.
        AppHarness.clickText(root(home), "我的");
        click(root(home), R.id.btn_mine_setting);
        return AppHarness.startNext(home);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void registerFromMineTabKeepsTheUser() {
        String phone = newPhone();
        HomeActivity home = register(phone, "abc123");

        // A registration must show in the toast, in CgUserManager and in the database.
        assertEquals("注册成功", toast());
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);
        assertEquals(phone, storedUsers().get(0).phone);
        AppHarness.clickText(root(home), "我的");
        // The default nickname ends with the last four digits of the phone: 13910000042 shows
        // 用户0042.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(root(home), "用户" + phone.substring(7)) != null));
        // A new user has not given a sex: the profile shows none.
        click(root(home), R.id.mine_user_logo);
        Activity info = AppHarness.startNext(home);
        assertEquals("", ((TextView) info.findViewById(R.id.tv_info_sex)).getText().toString());
    }

    @Test
    public void registerOnTheRegisterTab() {
        // Opens the combined login and register screen directly rather than through the mine tab.
        FragmentActivity screen = AppHarness.start(new Intent(MyApp.getInstance(), LoginAndRegisterActivity.class));
        AppHarness.clickText(root(screen), "注册");
        // Fields are looked up inside the register fragment's view, because the login tab uses
        // some of the same ids, such as et_phone.
        View tab = screen.getSupportFragmentManager().findFragmentByTag("register").getView();
        String phone = newPhone();
        type(tab, R.id.et_phone, phone);
        smsCode(tab, phone);
        type(tab, R.id.et_password, "abc123");
        type(tab, R.id.et_confirm, "abc123");
        tick(tab);
        // On this tab the submit button for registration has the id btn_login.
        click(tab, R.id.btn_login);

        assertTrue(AppHarness.idleUntil(screen::isFinishing));
        assertTrue(AppHarness.startNext(screen) instanceof HomeActivity);
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);
        assertEquals(phone, storedUsers().get(0).phone);
    }

    @Test
    public void loginWithPasswordFromMineTabAndLoginTab() {
        String phone = newPhone();
        register(phone, "abc123");
        // Only the in-memory user is cleared; the login tab below is expected to show the phone
        // already filled in.
        CgUserManager.getInstance().setUser(null);

        assertTrue(passwordLogin(loginScreen(), phone, "abc123") instanceof HomeActivity);
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);

        CgUserManager.getInstance().setUser(null);
        FragmentActivity screen = AppHarness.start(new Intent(MyApp.getInstance(), LoginAndRegisterActivity.class));
        View tab = screen.getSupportFragmentManager().findFragmentByTag("login").getView();
        assertEquals(phone, ((TextView) tab.findViewById(R.id.et_phone)).getText().toString());
        type(tab, R.id.et_password, "abc123");
        tick(tab);
        click(tab, R.id.btn_login);
        assertTrue(AppHarness.idleUntil(screen::isFinishing));
        assertTrue(AppHarness.startNext(screen) instanceof HomeActivity);
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity login = loginScreen();
        AppHarness.clickText(root(login), "验证码登录");
        LoginByCodeActivity byCode = AppHarness.startNext(login);
        String phone = newPhone();
        // Here too the captcha loads before a code is sent, because sending a code needs it.
        captcha(byCode);
        type(root(byCode), R.id.et_phone, phone);
        smsCode(root(byCode), phone);
        tick(root(byCode));
        click(root(byCode), R.id.btn_login);

        assertTrue(AppHarness.idleUntil(byCode::isFinishing));
        assertEquals("登录成功", toast());
        assertTrue(AppHarness.startNext(byCode) instanceof HomeActivity);
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);
        assertEquals(phone, storedUsers().get(0).phone);
    }

    @Test
    public void forgottenPasswordIsResetAndTheOldSessionEnds() {
        String phone = newPhone();
        HomeActivity home = register(phone, "abc123");

        // LoginActivity is started directly over the signed-in home to reach the forgot-password
        // link.
        LoginActivity login = AppHarness.start(new Intent(home, LoginActivity.class));
        AppHarness.clickText(root(login), "忘记密码");
        ForgetPasswordActivity forget = AppHarness.startNext(login);
        captcha(forget);
        type(root(forget), R.id.et_user_name, phone);
        smsCode(root(forget), phone);
        click(root(forget), R.id.btn_next);
        assertTrue(AppHarness.idleUntil(() -> forget.findViewById(R.id.cl_password).isShown()));
        // Once the password step is shown, the phone step must be hidden.
        assertFalse(forget.findViewById(R.id.cl_phone).isShown());
        type(root(forget), R.id.et_password, "new456");
        type(root(forget), R.id.et_confirm, "new456");
        click(root(forget), R.id.btn_ok);

        assertTrue(AppHarness.idleUntil(forget::isFinishing));
        assertEquals("密码修改成功", toast());
        // The stand-in ends the sessions of that account: the app opened again (its home and tabs
        // ask with the old token) gets the reply code 203, which leads back to login.
        HomeActivity reopened = home();
        assertTrue(AppHarness.idleUntil(reopened::isFinishing));
        LoginActivity again = AppHarness.startNext(reopened);
        assertTrue(passwordLogin(again, phone, "new456") instanceof HomeActivity);
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = newPhone();
        SettingActivity settings = settings(register(phone, "abc123"));
        AppHarness.clickText(root(settings), "账户与安全");
        Activity security = AppHarness.startNext(settings);
        AppHarness.clickText(root(security), "修改密码");
        ChangePasswordActivity change = AppHarness.startNext(security);
        changePassword(change, phone, "abc123");

        assertTrue(AppHarness.idleUntil(change::isFinishing));
        assertEquals("密码修改成功", toast());
        // Changing the password signs the user out and deletes the stored user, yet the app
        // returns to home rather than to the login screen.
        assertTrue(AppHarness.startNext(change) instanceof HomeActivity);
        assertFalse(CgUserManager.getInstance().isLogin());
        assertTrue(storedUsers().isEmpty());
        assertTrue(passwordLogin(loginScreen(), phone, "new456") instanceof HomeActivity);
    }

    @Test
    public void bindPhoneAfterThirdPartySignIn() {
        LoginActivity login = loginScreen();
        // What LoginActivity does when quick login answers 208 for a WeChat openid.
        login.BindPhone("wx_open_" + newPhone(), "wx_union_" + newPhone(), 1);
        // The random suffixes give each run its own third-party ids.
        BindPhoneActivity bind = AppHarness.startNext(login);
        String phone = newPhone();
        captcha(bind);
        type(root(bind), R.id.et_phone, phone);
        smsCode(root(bind), phone);
        type(root(bind), R.id.et_password, "abc123");
        type(root(bind), R.id.et_confirm_password, "abc123");
        tick(root(bind));
        click(root(bind), R.id.btn_binding);

        assertTrue(AppHarness.idleUntil(bind::isFinishing));
        assertTrue(AppHarness.startNext(bind) instanceof HomeActivity);
        assertEquals(phone, CgUserManager.getInstance().getUser().phone);
        assertEquals(phone, storedUsers().get(0).phone);
    }

    @Test
    public void logoutLeavesTheMineTabLoggedOut() {
        SettingActivity settings = settings(register(newPhone(), "abc123"));
        AppHarness.clickText(root(settings), "退出登录");

        // No wait is needed: logout finishes the settings screen before clickText returns.
        assertTrue(settings.isFinishing());
        assertTrue(AppHarness.startNext(settings) instanceof LoginActivity);
        assertFalse(CgUserManager.getInstance().isLogin());
        assertTrue(storedUsers().isEmpty());
        // Opening the mine tab again must lead to the login screen, showing that no user remains.
        assertTrue(loginScreen() instanceof LoginActivity);
    }

    @Test
    public void cancelAccountFromSettings() {
        String phone = newPhone();
        SettingActivity settings = settings(register(phone, "abc123"));
        AppHarness.clickText(root(settings), "注销账户");
        // Confirms by tapping the button label inside the latest dialog's window.
        AppHarness.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        awaitToast("账户已注销");
        assertTrue(AppHarness.startNext(settings) instanceof LoginActivity);
        assertFalse(CgUserManager.getInstance().isLogin());
        assertTrue(storedUsers().isEmpty());
        assertTrue(loginScreen() instanceof LoginActivity);
        // The cancelled number must now be unknown to the server, not merely signed out.
        LoginActivity login = loginScreen();
        type(root(login), R.id.et_user_name, phone);
        type(root(login), R.id.et_password, "abc123");
        tick(root(login));
        click(root(login), R.id.btn_login);
        awaitToast("该手机号未注册");
    }

    @Test
    public void weChatAndAlipaySignInStayUnsigned() {
        LoginActivity login = loginScreen();
        // The box is ticked first so the taps reach the third-party sign-in paths instead of the
        // agreement toast.
        tick(root(login));
        click(root(login), R.id.iv_wechat_login);
        // The WeChat client is not installed on the Robolectric device, so the app shows its
        // not-installed toast.
        assertEquals("您还未安装微信客户端", toast());

        click(root(login), R.id.iv_alipay_login);
        // Waits three seconds of wall-clock time for anything the second sign-in button might
        // start; the screen must stay open and no one may be signed in.
        wait(3000);
        assertFalse(login.isFinishing());
        assertFalse(CgUserManager.getInstance().isLogin());

        // WeChat answers the auth request with "cancelled", as it does when nobody signs in.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        // The cancelled response is serialized into a bundle and sent to WXEntryActivity by class
        // name through the SDK's own sender.
        reply.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = reply;
        MMessageActV2.send(login, args);
        Activity entry = AppHarness.startNext(login);
        assertTrue(entry instanceof WXEntryActivity);
        // The entry activity must handle the reply, show a failure toast and finish at once.
        assertTrue(entry.isFinishing());
        assertEquals("登录失败", toast());
        assertFalse(CgUserManager.getInstance().isLogin());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void registrationChecksShowTheirMessages() {
        LoginActivity login = loginScreen();
        click(root(login), R.id.tv_register);
        RegisterActivity reg = AppHarness.startNext(login);
        View r = root(reg);
        String phone = newPhone();
        // Sending a code with no phone typed must fail before any request is made.
        click(r, R.id.tv_send_code);
        assertEquals("请输入手机号码", toast());
        type(r, R.id.et_phone, phone);
        captcha(reg);
        type(r, R.id.et_image, "wrong");
        click(r, R.id.tv_send_code);
        awaitToast("图形验证码错误或已失效");
        // A wrong captcha is used up: the server no longer has text for that uuid, so a new one is
        // loaded by tapping the image.
        assertNull(server.captchaText(uuid(reg)));

        click(r, R.id.image_qrcode);
        captcha(reg);
        smsCode(r, phone);
        // Submitting with empty password fields gives the incomplete-information toast; each later
        // step fixes one problem to reach the next check.
        click(r, R.id.btn_register);
        assertEquals("请输入完整信息", toast());
        type(r, R.id.et_password, "abc123");
        type(r, R.id.et_confirm, "abc124");
        click(r, R.id.btn_register);
        assertEquals("两次输入的密码不一致，请重新输入", toast());
        type(r, R.id.et_confirm, "abc123");
        click(r, R.id.btn_register);
        assertEquals("请勾选你已同意《用户协议》和《隐私声明》", toast());
        tick(r);
        // Picks a code that surely differs from the one sent: 000000, or 111111 if 000000 was the
        // real code.
        type(r, R.id.et_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(r, R.id.btn_register);
        awaitToast("验证码错误或已过期");
        // A rejected code leaves the screen open and no user signed in.
        assertFalse(reg.isFinishing());
        assertFalse(CgUserManager.getInstance().isLogin());
    }

    @Test
    public void loginChecksShowTheirMessages() {
        String phone = newPhone();
        register(phone, "abc123");
        CgUserManager.getInstance().setUser(null);
        LoginActivity login = loginScreen();
        View r = root(login);
        // Fields are cleared and the box is left unticked, so the agreement check comes first;
        // each later step fixes one input to reach the next rule.
        type(r, R.id.et_user_name, "");
        type(r, R.id.et_password, "");
        click(r, R.id.btn_login);
        assertEquals("请先阅读《服务条款》和《隐私政策》", toast());
        tick(r);
        click(r, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(r, R.id.et_user_name, phone);
        click(r, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(r, R.id.et_password, "abc124");
        click(r, R.id.btn_login);
        awaitToast("账号或密码错误");
        // An unregistered phone gets a different message from a wrong password.
        type(r, R.id.et_user_name, newPhone());
        click(r, R.id.btn_login);
        awaitToast("该手机号未注册");
        assertFalse(login.isFinishing());

        AppHarness.clickText(r, "验证码登录");
        LoginByCodeActivity byCode = AppHarness.startNext(login);
        captcha(byCode);
        type(root(byCode), R.id.et_phone, phone);
        smsCode(root(byCode), phone);
        // Clears the code that smsCode typed, to reach the empty-code check.
        type(root(byCode), R.id.et_code, "");
        tick(root(byCode));
        click(root(byCode), R.id.btn_login);
        assertEquals("请输入验证码", toast());
        type(root(byCode), R.id.et_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(root(byCode), R.id.btn_login);
        awaitToast("验证码错误或已过期");
        assertFalse(CgUserManager.getInstance().isLogin());
    }

    @Test
    public void passwordChecksShowTheirMessages() {
        String phone = newPhone();
        HomeActivity home = register(phone, "abc123");
        // Screens are started directly over home so their checks can be tested without walking the
        // navigation.
        ForgetPasswordActivity forget = AppHarness.start(new Intent(home, ForgetPasswordActivity.class));
        View r = root(forget);
        // Next with no phone typed must fail before any captcha has loaded.
        click(r, R.id.btn_next);
        assertEquals("请输入手机号码", toast());
        captcha(forget);
        type(r, R.id.et_user_name, phone);
        smsCode(r, phone);
        type(r, R.id.et_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(r, R.id.btn_next);
        awaitToast("验证码错误或已过期");
        // After a rejected code the phone step stays visible, so the correct code can be retried
        // on the same screen.
        assertTrue(forget.findViewById(R.id.cl_phone).isShown());
        type(r, R.id.et_code, server.lastSmsCode(phone));
        click(r, R.id.btn_next);
        assertTrue(AppHarness.idleUntil(() -> forget.findViewById(R.id.cl_password).isShown()));
        type(r, R.id.et_password, "new456");
        type(r, R.id.et_confirm, "new457");
        click(r, R.id.btn_ok);
        // This message has an ASCII comma, while the register screen's has a full-width one; the
        // strings are compared exactly.
        assertEquals("两次输入的密码不一致,请重新输入", toast());

        ChangePasswordActivity change = AppHarness.start(new Intent(home, ChangePasswordActivity.class));
        changePassword(change, phone, "abc124");
        // A wrong old password must be rejected without finishing the screen or ending the
        // session.
        awaitToast("原密码错误");
        assertFalse(change.isFinishing());
        assertTrue(CgUserManager.getInstance().isLogin());
    }
}
