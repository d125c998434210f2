/*
 * Robolectric test of the home tab, driven by a fake position given through system properties.
 * startHome launches the app from its launcher intent, waits for the splash screen to finish and
 * starts the screen it opened. The test then checks that tapping the city label moves the city,
 * banners and recommended stations to the position. It also checks that the shortcuts, banners,
 * news list, category filter and full news screen open the expected screens. Article pages are
 * fetched from the URL the WebView loaded.
 */
package com.car.chargingpile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.view.activity.CitySelectActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.IntroducingActivity;
import com.car.chargingpile.view.activity.MoreAdActivity;
import com.car.chargingpile.view.activity.NewsDetailActivity;
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The position properties are JVM-wide, so they are cleared after each test or later tests
     * would start already located.
     */
    @After
    public void clearPosition() {
        System.clearProperty("chargingpile.location.city");
        System.clearProperty("chargingpile.location.lat");
        System.clearProperty("chargingpile.location.lng");
    }

    private static HomeActivity startHome() {
        AppHarness.server();
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        // The result of idleUntil is not checked; if the splash never finishes, startNext fails
        // instead.
        AppHarness.idleUntil(splash::isFinishing);
        return AppHarness.startNext(splash);
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter (start of input) makes Scanner return the whole stream as one
            // token; an empty body throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Position -> city and its banners, the home news list, the news/safety lists, an article. */
    @Test
    public void homeTabFollowsThePositionAndOpensNews() throws Exception {
        // Set before startHome so the position is in place when the home screen first reads it.
        System.setProperty("chargingpile.location.city", "杭州市");
        System.setProperty("chargingpile.location.lat", "30.2741");
        System.setProperty("chargingpile.location.lng", "120.1551");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = startHome();
        View root = home.getWindow().getDecorView();
        TextView city = root.findViewById(R.id.home_tv_city);
        // Before the label is tapped it shows 上海市 even though the position names 杭州市.
        assertTrue(AppHarness.idleUntil(() -> "上海市".contentEquals(city.getText())));

        // Tapping the city with the location permission locates and opens the city choice.
        root.findViewById(R.id.home_tv_city).performClick();
        // The city choice screen is only checked as the started intent; the label then updates on
        // the home screen itself.
        assertEquals(CitySelectActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHarness.idleUntil(() -> "杭州市".contentEquals(city.getText())));
        // Read from HomeFragment's static currCity, which the located city must have replaced.
        assertEquals(330100, HomeFragment.currCity.getRegionCode());
        // The top banner holds the ads for all regions and for 杭州市 (not 上海市's).
        AppHarness.idleUntil(() -> false);
        // The banner's first child is the pager, whose children are the banner pages.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) root.findViewById(R.id.banner_head)).getChildAt(0);
        assertEquals(2, pager.getChildCount());
        assertTrue(AppHarness.texts(root.findViewById(R.id.home_recy_recommend)).contains("杭州西湖文化广场充电站"));
        // Prices carry their unit once; article lines read without tags.
        String recommended = AppHarness.texts(root.findViewById(R.id.home_recy_recommend));
        // (?s) lets .* cross line breaks. A whole segment between separators such as |1.20元/度|
        // matches, while |1.20元/度元/度| or a price with one decimal does not.
        assertTrue(recommended, recommended.matches("(?s).*\\|\\d+\\.\\d\\d元/度\\|.*"));
        String lines = AppHarness.texts(root.findViewById(R.id.home_recy_adv));
        assertTrue(lines, lines.contains("|合理使用空调、保持胎压正常，可以有效提升续航。|"));

        // 一键导航 opens the station nearest the position; with no session 最近充电 says so; 充值卡 opens the cards.
        AppHarness.clickText(root, "一键导航");
        Intent nav = shadowOf(home).getNextStartedActivity();
        assertNotNull("一键导航 opened nothing", nav);
        assertEquals(StationInfoActivity.class.getName(), nav.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing id fails; 4 is the station expected nearest the
        // position.
        assertEquals(4, nav.getIntExtra("stationId", 0));
        // Clearing toasts makes sure the toast read next comes from this click.
        ShadowToast.reset();
        AppHarness.clickText(root, "最近充电");
        assertEquals("暂时没有充电数据", ShadowToast.getTextOfLatestToast());
        RecyclerView menu = root.findViewById(R.id.home_recy);
        // RecyclerView lays out only visible rows, so the last entry is scrolled into view and
        // laid out before its text is searched.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        AppHarness.idle();
        AppHarness.clickText(menu, "充值卡");
        assertEquals(IntroducingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A banner opens its page.
        pager.getChildAt(0).findViewById(R.id.banner_image1).performClick();
        NewsDetailActivity banner = AppHarness.startNext(home);
        // The banner page loads in a WebView, and its URL is fetched directly to check the
        // content.
        assertTrue(page(shadowOf((WebView) banner.findViewById(R.id.wv_show)).getLastLoadedUrl()).contains("充值送好礼"));

        // The news list on home and the article it opens.
        AppHarness.clickText(root, "夏季电动车续航提升小技巧");
        NewsDetailActivity article = AppHarness.startNext(home);
        String url = shadowOf((WebView) article.findViewById(R.id.wv_show)).getLastLoadedUrl();
        assertTrue(page(url).contains("合理使用空调"));

        // A tapped category (its row laid out beside the others) lists only its articles.
        AppHarness.clickText(root.findViewById(R.id.recy_news), "安全知识");
        View news = root.findViewById(R.id.home_recy_adv);
        // The list refreshes after the tap, so the safety article is awaited and the summer tip
        // must then be gone.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.texts(news).contains("雨天充电安全须知")));
        assertFalse(AppHarness.texts(news).contains("夏季电动车续航提升小技巧"));

        // "资讯": every category in its own list; the safety one opens its article.
        AppHarness.clickText(root, "资讯");
        MoreAdActivity more = AppHarness.startNext(home);
        // Waits for the safety list, the last awaited content; the result is ignored and the
        // assertion below catches a timeout.
        AppHarness.idleUntil(() -> AppHarness.texts(more.getWindow().getDecorView()).contains("雨天充电安全须知"));
        String lists = AppHarness.texts(more.getWindow().getDecorView());
        assertTrue(lists, lists.contains("行业资讯") && lists.contains("安全知识") && lists.contains("新能源汽车充电基础设施加快建设"));
        AppHarness.clickText(more.getWindow().getDecorView(), "雨天充电安全须知");
        NewsDetailActivity safety = AppHarness.startNext(more);
        // The detail screen's title must be the tapped article's title.
        assertEquals("雨天充电安全须知", ((TextView) safety.findViewById(R.id.tv_title_text)).getText().toString());
    }
}
