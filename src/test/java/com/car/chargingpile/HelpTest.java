/*
 * Robolectric tests for the screens reached from the mine tab and from settings: help center
 * categories, feedback submission, the service hotline, about, agreements, card introduction,
 * invitation sharing and cache clearing. Most tests go through tapMenu, which opens the mine tab
 * via ProfileTest and clicks a menu entry by its text. The test then either reads the next started
 * intent or starts that activity through AppHarness. Assertions check displayed text, toasts,
 * started intents and finishing state, and wait with AppHarness.idleUntil wherever content appears
 * only after idling.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.car.chargingpile.view.activity.AboutActivity;
import com.car.chargingpile.view.activity.AgreementActivity;
import com.car.chargingpile.view.activity.FeedbackActivity;
import com.car.chargingpile.view.activity.HelpCenterActivity;
import com.car.chargingpile.view.activity.IntroducingActivity;
import com.car.chargingpile.view.activity.InvitationActivity;
import com.car.chargingpile.view.activity.SettingActivity;
import com.car.chargingpile.view.fragment.Introducing.IntroducingDetailsFragment;
import com.car.chargingpile.view.fragment.Introducing.IntroducingListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Taps the mine tab's menu entry with this name; returns the home screen. */
    private static FragmentActivity tapMenu(String name) {
        // Every tap starts from a fresh mine tab. The entry may show only after the list fills, so
        // the wait must come before the click or clickText would find nothing.
        FragmentActivity home = ProfileTest.mineTab();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(ProfileTest.mineView(home), name) != null));
        AppHarness.clickText(ProfileTest.mineView(home), name);
        return home;
    }

    /**
     * T is inferred from the variable the caller assigns to, so the declared type there is the
     * screen the tapped entry is expected to open.
     */
    private static <T extends Activity> T fromMenu(String name) {
        return AppHarness.startNext(tapMenu(name));
    }

    /**
     * Searches the whole window, title bar and tabs included, not just the content view.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHarness.findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The third category's page of the help center. */
    private static View thirdHelpPage(HelpCenterActivity help) {
        // Fragments are filtered to HelpFragment and the third in manager order is taken; with
        // fewer than three, get() throws NoSuchElementException and the test fails. Each call
        // reads the manager again, so after recreation the new instance's page is used.
        return help.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.car.chargingpile.view.fragment.coupon.HelpFragment)
                .skip(2).findFirst().get().getView();
    }

    @Test
    public void helpCenterTabsAreTheServerCategoriesWithTheirQuestions() {
        // The intent is started with an ActivityController rather than AppHarness so the same
        // activity can be recreated later.
        Intent toHelp = shadowOf(tapMenu("帮助中心")).getNextStartedActivity();
        ActivityController<HelpCenterActivity> controller = Robolectric.buildActivity(HelpCenterActivity.class, toHelp).setup();
        HelpCenterActivity help = controller.get();
        // A question from the third category showing is taken as the sign that the category data
        // has arrived.
        assertTrue(AppHarness.idleUntil(() -> shows(help, "如何开具发票？")));
        assertTrue(shows(help, "充电问题") && shows(help, "账户与支付") && shows(help, "发票问题"));
        View third = thirdHelpPage(help);
        assertNotNull(AppHarness.findText(third, "如何开具发票？"));
        // Only the third category's questions may appear on its page; a question from another
        // category here means the pages got mixed.
        assertEquals(null, AppHarness.findText(third, "如何开始充电？"));

        // recreated (a rotation), each page still lists its own category
        HelpCenterActivity again = controller.recreate().get();
        // thirdHelpPage is called inside the lambda so every poll reads the recreated activity's
        // fragments.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(thirdHelpPage(again), "如何开具发票？") != null));
        assertEquals(null, AppHarness.findText(thirdHelpPage(again), "如何开始充电？"));
    }

    @Test
    public void feedbackWithPictureIsSentAndEmptyOneIsRefused() throws Exception {
        // An empty submit is tried first and must only show the prompt toast.
        FeedbackActivity feedback = fromMenu("意见反馈");
        feedback.findViewById(R.id.btn_commit_comment).performClick();
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        AppHarness.idle();                      // the button takes clicks again after a frame

        ProfileTest.type(feedback, R.id.et_content, "充电桩屏幕太暗");
        // The add cell opens the picture picker; what it hands back is sent with the text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((androidx.recyclerview.widget.RecyclerView) feedback.findViewById(R.id.rv_image)).getChildAt(0).performClick();
        // The picker is started for a result. receiveResult then hands back what
        // ProfileTest.selectorResult builds from screen.png, as if the user had chosen it.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, ProfileTest.selectorResult("screen.png"));
        feedback.findViewById(R.id.btn_commit_comment).performClick();
        // The screen finishing is the sign the submission went through; the thanks toast is
        // checked after it.
        assertTrue(AppHarness.idleUntil(feedback::isFinishing));
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceHotlineDialsTheConfiguredNumber() {
        Intent dial = shadowOf(tapMenu("客服中心")).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so no call permission is involved; the data must
        // match exactly, tel: scheme included.
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void aboutShowsVersionTextAndChecksForUpdate() {
        AboutActivity about = fromMenu("关于我们");
        // The about text arrives after idling. The phrase appearing without any p tags shows it
        // was rendered from HTML rather than shown raw.
        assertTrue(AppHarness.idleUntil(() -> ProfileTest.text(about, R.id.tv_about_content).contains("新能源车主")));
        assertFalse(ProfileTest.text(about, R.id.tv_about_content).contains("<p>"));
        assertEquals("v1.0.0", ProfileTest.text(about, R.id.tv_version));
        about.findViewById(R.id.cl_version).performClick();
        // Tapping the version row runs the update check, whose toast must say there is no new
        // version.
        assertTrue(AppHarness.idleUntil(() -> "暂无版本更新".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void agreementIsChosenByItsKey() {
        AppHarness.login();
        // Settings is opened directly with an explicit intent after logging in, rather than
        // through the mine tab.
        SettingActivity settings = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppHarness.clickText(settings.getWindow().getDecorView(), "隐私政策");
        AgreementActivity agreement = AppHarness.startNext(settings);
        TextView title = agreement.findViewById(R.id.tv_title_text);
        // The agreement screen picks its content by the key the settings entry passes, and the
        // title shows which one loaded.
        assertTrue(AppHarness.idleUntil(() -> "隐私政策".contentEquals(title.getText())));
        // Without a key there is nothing to show and the screen closes.
        AgreementActivity none = AppHarness.start(new Intent(settings, AgreementActivity.class));
        // Checked right after start without idling, so the screen must finish during its own
        // setup.
        assertTrue(none.isFinishing());
    }

    @Test
    public void cardIntroductionListsCardsAndMine() {
        AppHarness.login();
        IntroducingActivity intro = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), IntroducingActivity.class));
        View list = ProfileTest.pageOf(intro, IntroducingListFragment.class);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(list, "200元充值卡") != null));
        // Switching to the second tab must create the details fragment.
        AppHarness.clickText(intro.getWindow().getDecorView(), "我的");
        assertNotNull(ProfileTest.pageOf(intro, IntroducingDetailsFragment.class));
    }

    @Test
    public void invitationShareToWeChatSaysItIsNotInstalled() {
        InvitationActivity invite = fromMenu("邀请好友");
        invite.findViewById(R.id.btn_save).performClick();
        // The button opens a popup window rather than a dialog, so it is read from the application
        // shadow.
        assertTrue(AppHarness.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.clickText(pop, "分享给好友");
        // Under Robolectric the share target's client is not installed, so the share entry must
        // report that in a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        // Writes 300 × 1024 = 307200 zero bytes into the cache directory so the size shown in
        // settings cannot start with 0.
        try (FileOutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        FragmentActivity home = ProfileTest.mineTab();
        ProfileTest.mineView(home).findViewById(R.id.btn_mine_setting).performClick();
        SettingActivity settings = AppHarness.startNext(home);
        TextView size = settings.findViewById(R.id.tv_data_size);
        String before = size.getText().toString();
        // before is passed as the message so a failure prints the size that was shown.
        assertTrue(before, !before.isEmpty() && !before.startsWith("0"));
        AppHarness.clickText(settings.getWindow().getDecorView(), "清除缓存");
        // The label changing is awaited first. Then it must read zero and the directory must be
        // empty, so the file was really removed and not only the text reset.
        assertTrue(AppHarness.idleUntil(() -> !size.getText().toString().equals(before)));
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("0"));
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
    }
}
