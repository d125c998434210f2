/*
 * Robolectric tests of the stations tab and the screens reached from it: list, sort and type
 * drop-downs, map markers, city choice, search with its Room history, station detail (prices,
 * photos, navigation, comments, collecting, booking), and the rules of the comment and booking
 * forms. Most tests start at the launcher through stationsTab, and some build a screen directly.
 * Each follow-on screen is opened by taking the intent its parent queued and passing it to start,
 * which records the controller in started. The @Before hook clears HomeFragment's static city
 * state and drains queued intents, and the @After hook runs posted work and tears down every
 * recorded screen.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.manager.CgSeachManager;
import com.car.chargingpile.view.activity.CitySelectActivity;
import com.car.chargingpile.view.activity.HisSeachActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.ImageInfoActivity;
import com.car.chargingpile.utils.room.SeachItem;
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    /**
     * Home screen of the current test, set by stationsTab; next() with no argument reads home's
     * queued intents, so stationsTab must run first.
     */
    private static HomeActivity home;
    /**
     * Controllers of every activity that start() built, kept in start order; destroyScreens walks
     * it newest first and then clears it, so it lives for one test only.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** HomeFragment keeps the chosen city in statics; each test starts from the app's own start,
     * with no screen asked for by an earlier test still waiting in the started-activity queue. */
    @org.junit.Before
    public void freshCity() {
        com.car.chargingpile.view.fragment.HomeFragment.currCity = null;
        com.car.chargingpile.view.fragment.HomeFragment.cityBeanList = null;
        // getNextStartedActivity removes the intent it returns, so calling it until it gives null
        // empties the queue; otherwise next() could start a screen an earlier test asked for.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Destroys the screens this test started, so their fragments leave EventBus. */
    @org.junit.After
    public void destroyScreens() {
        // A ButterKnife click turns clicks off until a posted runnable turns them on again; the
        // looper's queue is dropped after the test, so run it now or later tests' clicks are lost.
        AppHarness.idle();
        // Newest first, so a screen opened from another goes before its parent: with splash, home
        // and a detail started in that order, the detail is torn down first.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    /** As AppHarness.start, keeping the controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(android.content.Intent intent) {
        // Needs an explicit intent, because the class comes from its component name. setup() takes
        // the activity through create, start and resume to visible, and idling afterwards runs the
        // work it posted. An unknown class name comes out as IllegalStateException.
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(cls, intent).setup();
            started.add(c);
            AppHarness.idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server, runs the launcher until splash finishes, starts home from splash's queued
     * intent, taps the 电站 tab and waits until the station adapter holds at least one row. The
     * decor view is returned so that callers can find tab views by id.
     */
    private static View stationsTab() {
        AppHarness.server();
        Activity splash = start(AppHarness.launcherIntent());
        AppHarness.idleUntil(splash::isFinishing);
        home = next(splash);
        View root = home.getWindow().getDecorView();
        AppHarness.clickText(root, "电站");
        AppHarness.idleUntil(() -> names(root).size() > 0);
        return root;
    }

    /** The next screen home asked for. */
    private static <T extends Activity> T next() {
        return next(home);
    }

    /**
     * Returns null when from queued nothing; otherwise the queued screen is built through start,
     * so it is also torn down after the test.
     */
    private static <T extends Activity> T next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(View root) {
        // Reads the adapter's data, not its child views, so rows that are not laid out still count
        // and the order is the list order.
        RecyclerView list = ((BaseLoadMoreView) root.findViewById(R.id.blv_station)).getRv_coupon();
        List<String> out = new ArrayList<>();
        for (StationHomeReap s : ((BaseQuickAdapter<StationHomeReap, ?>) list.getAdapter()).getData()) {
            out.add(s.getStationName());
        }
        return out;
    }

    /** Picks an entry of the drop-down under the label and waits for the new list (a refresh first
     * empties the list the adapter holds, then fills it when the reply comes). */
    private static void pick(View root, int label, String entry, List<String> before) {
        // Idling after the label tap lets the drop-down open before the latest popup is fetched
        // from the application's shadow. The wait needs the list both non-empty and different from
        // before: a wait on change alone would stop on the emptied list.
        root.findViewById(label).performClick();
        AppHarness.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHarness.clickText(popup.getContentView(), entry);
        AppHarness.idleUntil(() -> !names(root).isEmpty() && !names(root).equals(before));
    }

    /**
     * Tapping the location field makes home queue the search screen, and next() starts it. With
     * null text the search screen stays open for history checks; otherwise the text is set and the
     * IME search action submits it.
     */
    private static Activity search(View root, String text) {
        root.findViewById(R.id.power_edit_location).performClick();
        Activity search = next();
        if (text != null) {
            ((EditText) search.findViewById(R.id.power_edit_location)).setText(text);
            ((EditText) search.findViewById(R.id.power_edit_location)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        return search;
    }

    /** Stations near the position in the list and on the map, sorted, filtered, by city, searched. */
    @Test
    public void stationsAreListedMappedSortedFilteredAndSearched() {
        View root = stationsTab();
        assertEquals("上海市", ((TextView) root.findViewById(R.id.power_tv_city)).getText().toString());
        List<String> all = names(root);
        // The default city is 上海市, which lists three stations.
        assertEquals(3, all.size());

        // Sort by rating, then keep only stations with DC fast piles.
        pick(root, R.id.power_tv_sort, "评分", all);
        assertEquals("闵行七宝社区充电站", names(root).get(0));
        // The current sorted names are taken before the tap, so the wait ends only once the type
        // filter has replaced them.
        pick(root, R.id.power_tv_type, "直流快充", names(root));
        assertEquals("直流快充", ((TextView) root.findViewById(R.id.power_tv_type)).getText().toString());
        assertEquals(2, names(root).size());
        assertTrue(!names(root).contains("闵行七宝社区充电站"));

        // Map: one marker a station; a marker shows its station's card.
        root.findViewById(R.id.power_tv_map).performClick();
        // The map container's first child holds one child per marker, so its count must match the
        // two filtered rows; tapping the last marker must show the card with a station name from
        // the full list.
        ViewGroup map = (ViewGroup) ((ViewGroup) root.findViewById(R.id.power_fra_map)).getChildAt(0);
        assertEquals(names(root).size(), map.getChildCount());
        map.getChildAt(map.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.con_show_map).getVisibility());
        assertTrue(all.contains(((TextView) root.findViewById(R.id.power_home_tv_csnane)).getText().toString()));
        // The same label toggles back to the list view.
        root.findViewById(R.id.power_tv_map).performClick();

        // Another city from the city choice (once home has the city list).
        AppHarness.idleUntil(() -> com.car.chargingpile.view.fragment.HomeFragment.cityBeanList != null);
        root.findViewById(R.id.power_tv_city).performClick();
        CitySelectActivity cities = next();
        AppHarness.clickText(cities.getWindow().getDecorView(), "杭州市");
        AppHarness.idleUntil(() -> names(root).contains("杭州西湖文化广场充电站"));
        assertEquals("杭州市", ((TextView) root.findViewById(R.id.power_tv_city)).getText().toString());
    }

    /** A search filters the list and is kept in the history; clearing empties it; no match shows none. */
    @Test
    public void searchKeepsHistoryAndEmptySearchShowsAll() {
        View root = stationsTab();
        List<String> all = names(root);
        Activity first = search(root, "徐汇");
        // Submitting a search finishes the search screen at once, and the filtered list comes in
        // afterwards.
        assertTrue(first.isFinishing());
        AppHarness.idleUntil(() -> names(root).size() == 1);
        assertEquals("[徐汇滨江充电站]", names(root).toString());
        assertEquals("徐汇", ((TextView) root.findViewById(R.id.power_edit_location)).getText().toString());

        // The history shows it; a tap on it searches again, cancel searches for nothing.
        Activity second = search(root, null);
        // texts joins the view texts, each followed by "|", so "徐汇|" is one history tag.
        assertTrue(AppHarness.texts(second.findViewById(R.id.flow)).contains("徐汇|"));
        second.findViewById(R.id.tv_cancel).performClick();
        AppHarness.idleUntil(() -> names(root).size() == all.size());
        // Cancel submits an empty search, so the whole list returns, in the same order as before.
        assertEquals(all, names(root));

        // No match: the empty state; an empty search keeps no history.
        search(root, "没有这个站");
        AppHarness.idleUntil(() -> root.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE);
        search(root, "");
        AppHarness.idleUntil(() -> names(root).size() == all.size());
        // Two entries are kept, 徐汇 and 没有这个站; the empty search added none.
        assertEquals(2, CgSeachManager.getInstance().getDataSeachItems().size());

        // With ten kept, searching again for a kept name keeps all ten.
        for (int i = 3; i <= 10; i++) {
            SeachItem kept = new SeachItem();
            kept.setSeachItem("记录" + i);
            MyApp.getInstance().getAppDatabase().seachDao().insertSeachItem(kept);
        }
        search(root, "没有这个站");
        AppHarness.idleUntil(() -> root.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE);
        // Searching again for 没有这个站, already kept, leaves the count at ten.
        assertEquals(10, CgSeachManager.getInstance().getDataSeachItems().size());

        // Clearing the history empties Room.
        HisSeachActivity third = (HisSeachActivity) search(root, null);
        // The clear button empties Room at once, and the tag row shows no text.
        third.findViewById(R.id.img_history).performClick();
        assertEquals(0, CgSeachManager.getInstance().getDataSeachItems().size());
        assertEquals("", AppHarness.texts(third.findViewById(R.id.flow)));
    }

    // ---- station detail

    private static com.car.chargingpile.utils.http.ApiService api() {
        // Retrofit service the app itself uses, so the setup calls below hit the same server as
        // the screens.
        return com.car.chargingpile.utils.http.RetrofitHelper.getInstance().getService(com.car.chargingpile.utils.http.ApiService.class);
    }

    /** A finished zero-cost session of the logged-in user on 10010002: paid, not yet commented. */
    private static String paidOrder() {
        // blockingFirst makes both calls synchronous, so the order exists and is stopped before
        // any screen loads orders. The device number is the one this order runs on.
        com.car.chargingpile.bean.req.LaunchChargingReqBean req = new com.car.chargingpile.bean.req.LaunchChargingReqBean();
        req.setDeviceNo("10010002");
        String no = api().launchCharging("order/deviceStart", req).blockingFirst().getData().getOrderNo();
        api().deviceStop("order/deviceStop", new com.car.chargingpile.bean.req.DeviceStopReq("", no)).blockingFirst();
        return no;
    }

    /** Taps the station's row in the stations tab and waits for its detail. */
    private static StationInfoActivity station(View root, String name) {
        AppHarness.clickText(root.findViewById(R.id.blv_station), name);
        // The row tap makes home queue the detail screen. assertTrue on idleUntil fails here if
        // the name never shows.
        StationInfoActivity s = next();
        assertTrue(AppHarness.idleUntil(() -> name.contentEquals(((TextView) s.findViewById(R.id.si_tv_name)).getText())));
        return s;
    }

    private static String screen(Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView());
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equals checks against it
        // fail rather than throw.
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The list under the view whose adapter is of that class. */
    private static RecyclerView list(View v, Class<?> adapter) {
        // Depth-first, checking the view itself before its children; returns the first
        // RecyclerView whose adapter is an instance of that class, or null.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        // Counts adapter data rather than laid-out children, so the count does not depend on how
        // many rows fit on screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Detail, prices, photos, navigation choice, comments listed and written, collect/uncollect, booking. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp") // tall enough that the mine menu is laid out
    public void stationDetailShowsPricesPhotosCommentsAndCollects() throws Exception {
        // Logged in before paidOrder, which starts charging as the logged-in user, and before the
        // launcher, so the tabs start signed in.
        AppHarness.login();
        String paid = paidOrder();
        View root = stationsTab();
        StationInfoActivity station = station(root, "浦东世纪大道充电站");
        String shown = screen(station);
        // The pattern fixes the detail layout: a 收藏 label, fast and slow piles each shown as 空闲
        // n/2, and 全部终端(4).
        assertTrue(shown, shown.matches(".*\\|收藏\\|.*\\|快充 \\|空闲 \\d/2\\|慢充 \\|空闲 \\d/2\\|全部终端\\(4\\)\\|.*")
                && shown.contains("当前时间段  ") && shown.contains("00:00-24:00|") && shown.contains("卫生间|"));

        // Prices: every period, the one in force marked.
        station.findViewById(R.id.tv_price_detail).performClick();
        Activity prices = next(station);
        String periods = AppHarness.texts(prices.findViewById(R.id.pr_recy));
        assertEquals("峰|2.00元/度|08:00-22:00|2.00元/度|谷|1.20元/度|22:00-08:00|1.20元/度|", periods.replace("当前时段|", ""));
        // split with limit -1 keeps empty trailing pieces, so pieces minus one counts the marker
        // exactly: "峰|当前时段|谷" gives two pieces, one marker.
        assertEquals(1, periods.split("当前时段", -1).length - 1);

        // Photos: all four in the first tab; one opens full screen.
        station.findViewById(R.id.si_img_info).performClick();
        Activity photos = next(station);
        RecyclerView grid = photos.findViewById(R.id.rlv_photo);
        assertTrue(AppHarness.idleUntil(() -> grid.getChildCount() == 4));
        // Index 3 is the fourth photo; the tap must queue the full-screen image screen with that
        // photo's URL.
        grid.getChildAt(3).performClick();
        Intent image = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImageInfoActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("imageUrl").endsWith("img/station-1-road.png"));

        // Navigation, the choice laid out: with no map app installed it says to install it;
        // 百度地图 routes to the station's point.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        station.findViewById(R.id.si_tv_jili).performClick();
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHarness.idleUntil(choice::isLaidOut));
        AppHarness.clickText(choice, "高德地图");
        assertEquals("请先安装高德地图", toast());
        // Checking is turned off before the 百度地图 tap, so its intent is only queued and its data
        // string can be read.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        station.findViewById(R.id.si_tv_jili).performClick();
        AppHarness.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图");
        assertTrue(shadowOf(station).getNextStartedActivity().getDataString().contains("latlng:31.2214,121.5447|"));

        // Comments: the count and the good/medium/bad chips; 差评 keeps only the bad ones.
        String count = ((TextView) station.findViewById(R.id.tv_comments)).getText().toString();
        station.findViewById(R.id.tv_comments).performClick();
        Activity comments = next(station);
        assertTrue(AppHarness.idleUntil(() -> count.contentEquals(((TextView) comments.findViewById(R.id.tv_title_text)).getText())));
        RecyclerView chips = comments.findViewById(R.id.rv_goods_evaluation);
        assertEquals(4, chips.getChildCount());
        RecyclerView commentRows = comments.findViewById(R.id.rv_comments_list);
        int all = rows(commentRows);
        assertTrue(AppHarness.texts(chips).startsWith("全部(" + all + ")|好评("));
        // Child 3 is the fourth chip, 差评; the shorter list must keep the slow-pile complaint and
        // drop the praise.
        chips.getChildAt(3).performClick();
        assertTrue(AppHarness.idleUntil(() -> rows(commentRows) < all));
        assertTrue(AppHarness.texts(commentRows).contains("交流桩太慢了。|"));
        assertFalse(AppHarness.texts(commentRows).contains("环境不错，就是周末人有点多。|"));

        // Collect; the collection list (mine tab) holds it; uncollect from there.
        station.findViewById(R.id.tv_collect).performClick();
        // Collecting changes the label and shows the 收藏成功 toast.
        assertTrue(AppHarness.idleUntil(() -> "已收藏".contentEquals(((TextView) station.findViewById(R.id.tv_collect)).getText())));
        assertEquals("收藏成功", toast());
        AppHarness.clickText(root, "我的");
        // The mine menu fills after the tab is shown, so the wait is for its 收藏 entry before
        // tapping it.
        AppHarness.idleUntil(() -> AppHarness.findText(root.findViewById(R.id.mine_icon_recy), "收藏") != null);
        AppHarness.clickText(root.findViewById(R.id.mine_icon_recy), "收藏");
        Activity collected = next();
        RecyclerView rowsOfCollected = ((BaseLoadMoreView) collected.findViewById(R.id.cl_blview)).getRv_coupon();
        assertTrue(AppHarness.idleUntil(() -> rowsOfCollected.getChildCount() == 1));
        assertTrue(AppHarness.texts(rowsOfCollected).contains("浦东世纪大道充电站|"));
        // Opening the station from the collection list must show it collected; tapping again
        // uncollects it.
        rowsOfCollected.getChildAt(0).performClick();
        StationInfoActivity again = next(collected);
        assertTrue(AppHarness.idleUntil(() -> "已收藏".contentEquals(((TextView) again.findViewById(R.id.tv_collect)).getText())));
        again.findViewById(R.id.tv_collect).performClick();
        assertTrue(AppHarness.idleUntil(() -> "收藏".contentEquals(((TextView) again.findViewById(R.id.tv_collect)).getText())));
        assertEquals("已取消收藏", toast());
        // Signed out, collecting opens the login screen.
        com.car.chargingpile.manager.CgUserManager.getInstance().setUser(null);
        again.findViewById(R.id.tv_collect).performClick();
        assertEquals(com.car.chargingpile.view.activity.LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        AppHarness.login();

        // Writing a comment on the paid order (orders tab, 去评价) lists it with the station's.
        AppHarness.clickText(root, "订单");
        // The order list is found by its adapter type; the wait holds until the newest row is the
        // order paidOrder made.
        RecyclerView orders = list(root, com.car.chargingpile.view.adapter.AllOrderAdapter.class);
        assertTrue(AppHarness.idleUntil(() -> rows(orders) > 0
                && paid.equals(((com.car.chargingpile.bean.resp.OrderDetailRespBean) ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().get(0)).getOrderNo())));
        // The view holder gives the laid-out first row, and 去评价 is tapped inside it only.
        AppHarness.clickText(orders.findViewHolderForAdapterPosition(0).itemView, "去评价");
        Activity write = next();
        ((TextView) write.findViewById(R.id.et_content)).setText("车位好找，充得快");
        ((RecyclerView) write.findViewById(R.id.rv_image)).getChildAt(0).performClick();
        // The first image slot asks the picker for a result; receiveResult hands back a one-image
        // selection built by ProfileTest.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(write).receiveResult(picker.intent, android.app.Activity.RESULT_OK, ProfileTest.selectorResult("spot.png"));
        write.findViewById(R.id.btn_commit_comment).performClick();
        // Committing finishes the write screen and queues the comments list, which must then hold
        // one more row, headed with the new count.
        assertTrue(AppHarness.idleUntil(write::isFinishing));
        Activity listed = next(write);
        RecyclerView newRows = listed.findViewById(R.id.rv_comments_list);
        assertTrue(AppHarness.idleUntil(() -> rows(newRows) == all + 1));
        assertTrue(screen(listed).startsWith("评论(" + (all + 1) + ")|"));
        assertTrue(screen(listed).contains("演示用户|5|"));
        assertTrue(screen(listed).contains("车位好找，充得快|"));
        // The new comment must carry its content and exactly one image URL.
        assertTrue(((BaseQuickAdapter<com.car.chargingpile.bean.resp.CommentListRespBean.ListBean, ?>) newRows.getAdapter())
                .getData().stream().anyMatch(c -> "车位好找，充得快".equals(c.getContent()) && c.getImgUrls().size() == 1));

        // Booking: all terminals -> the pile with its gun in -> 预约充电 -> a start and an end within 48 h.
        station.findViewById(R.id.tv_devices).performClick();
        Activity devices = next(station);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(devices.getWindow().getDecorView(), "2号交流桩") != null));
        // The device list loads after the screen opens, so the wait is for the 2号交流桩 row before
        // tapping it.
        AppHarness.clickText(devices.getWindow().getDecorView(), "2号交流桩");
        Activity pile = next(devices);
        // The booking button is tapped only once it is both enabled and visible.
        assertTrue(AppHarness.idleUntil(() -> pile.findViewById(R.id.btn_orderBook).isEnabled()
                && pile.findViewById(R.id.btn_orderBook).getVisibility() == View.VISIBLE));
        pile.findViewById(R.id.btn_orderBook).performClick();
        Activity book = next(pile);
        // The start is one hour and the end two hours from now, so the end comes after the start.
        pickHoursAhead(book, R.id.tv_select_starttime, 1);
        pickHoursAhead(book, R.id.tv_select_endtime, 2);
        book.findViewById(R.id.btn_orderBook).performClick();
        assertTrue(AppHarness.idleUntil(() -> "预约成功".equals(toast())));
        assertEquals(com.car.chargingpile.view.activity.MyAppointmentListActivity.class.getName(),
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        // Takes the order number of the first booking in the list and cancels it through the API,
        // so the server holds no open booking afterwards.
        String booked = api().getAppointmentList("/api/orderbooks/order_list", 0, "1", 20).blockingFirst().getData().get(0).getOrderNo();
        com.car.chargingpile.bean.req.CancelAppointmentReq cancel = new com.car.chargingpile.bean.req.CancelAppointmentReq();
        cancel.setOrderNo(booked);
        api().cancelAppointment("/api/orderbooks/cancelOrderBook", cancel).blockingFirst();
    }

    /** The page at this position of the photo tabs. */
    private static View photoPage(Activity photos, int position) {
        androidx.viewpager.widget.ViewPager pager = photos.findViewById(R.id.vp_fragment);
        // For a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
        // position, so its view is that tab's live page.
        return ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, position)).getView();
    }

    /**
     * A station with no photos of a kind: that tab shows the empty tip, and tapping it opens
     * nothing. Recreated, each tab still shows its kind of the station's photos.
     */
    @Test
    public void photoTabWithoutPhotosShowsTheEmptyTip() {
        AppHarness.server();
        // StationPhotoActivity is built straight from an intent with stationId 3, without the
        // launcher path, so it is not recorded in started.
        org.robolectric.android.controller.ActivityController<com.car.chargingpile.view.activity.StationPhotoActivity> controller =
                org.robolectric.Robolectric.buildActivity(com.car.chargingpile.view.activity.StationPhotoActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), com.car.chargingpile.view.activity.StationPhotoActivity.class)
                                .putExtra("stationId", 3)).setup();
        Activity photos = controller.get();
        androidx.viewpager.widget.ViewPager pager = photos.findViewById(R.id.vp_fragment);
        AppHarness.clickText(photos.findViewById(R.id.tl_navigation_bar), "终端");
        // 终端 is the tab at position 2.
        assertEquals(2, pager.getCurrentItem());
        View terminal = photoPage(photos, 2);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(terminal, "暂时还没有图片哦...") != null));
        AppHarness.clickText(terminal, "暂时还没有图片哦...");
        // Tapping the empty tip must queue no screen.
        assertEquals(null, shadowOf(photos).getNextStartedActivity());

        // recreate rebuilds the activity; position 1 of the rebuilt pager must still load its one
        // photo.
        Activity again = controller.recreate().get();
        RecyclerView station = photoPage(again, 1).findViewById(R.id.rlv_photo);
        assertTrue(AppHarness.idleUntil(() -> ((BaseQuickAdapter<?, ?>) station.getAdapter()).getData().size() == 1));
    }

    /** A comment needs content and is written once an order; a booking needs a start and a later end. */
    @Test
    public void commentAndBookingRefuseWhatTheirRulesForbid() {
        AppHarness.login();
        String paid = paidOrder();
        int orderId = 0;
        // Keeps the order_id of the order whose number is paid; it stays 0 if that order is not in
        // the returned list.
        for (com.car.chargingpile.bean.resp.OrderDetailRespBean o : api().getOrderList("order/order_list", 5, 1, 100).blockingFirst().getData()) {
            orderId = paid.equals(o.getOrderNo()) ? o.getOrder_id() : orderId;
        }
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), com.car.chargingpile.view.activity.EditCommentActivity.class)
                .putExtra("order_id", orderId).putExtra("stationId", 1);
        Activity write = start(edit);
        write.findViewById(R.id.btn_commit_comment).performClick();
        assertTrue(AppHarness.idleUntil(() -> "请填写评价内容".equals(toast())));
        // An empty comment shows a toast and leaves the screen open.
        assertFalse(write.isFinishing());
        ((TextView) write.findViewById(R.id.et_content)).setText("好");
        write.findViewById(R.id.btn_commit_comment).performClick();
        assertTrue(AppHarness.idleUntil(write::isFinishing));
        // A second screen for the same order, with new content, is refused with 该订单已评价.
        Activity twice = start(edit);
        ((TextView) twice.findViewById(R.id.et_content)).setText("再评一次");
        twice.findViewById(R.id.btn_commit_comment).performClick();
        assertTrue(AppHarness.idleUntil(() -> "该订单已评价".equals(toast())));

        // The booking screen is built directly for a device, and start records it for teardown.
        Activity book = start(new Intent(RuntimeEnvironment.getApplication(), com.car.chargingpile.view.activity.OrderBookActivity.class)
                .putExtra("deviceNo", "10010003").putExtra("payCheck", 1));
        book.findViewById(R.id.btn_orderBook).performClick();
        assertEquals("请选择正确的预约时间", toast());
        pickHoursAhead(book, R.id.tv_select_starttime, 2);
        pickHoursAhead(book, R.id.tv_select_endtime, 1);
        // An end earlier than the start is refused with a toast, and the end field stays empty, so
        // booking is still refused.
        assertEquals("选择时间需超过开始时间", toast());
        assertEquals("", ((TextView) book.findViewById(R.id.tv_select_endtime)).getText().toString());
        book.findViewById(R.id.btn_orderBook).performClick();
        assertEquals("请选择正确的预约时间", toast());
    }

    /** Opens the time picker from that field, turns its day/hour/minute wheels to now + hours and confirms. */
    private static void pickHoursAhead(Activity book, int field, int hours) {
        AppHarness.idle(); // lets ButterKnife take clicks again
        book.findViewById(field).performClick();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.HOUR_OF_DAY, hours);
        int[] values = {at.get(java.util.Calendar.DAY_OF_MONTH), at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE)};
        android.widget.NumberPicker[] wheels = new android.widget.NumberPicker[3];
        collectWheels(book.getWindow().getDecorView(), wheels, new int[1]);
        for (int i = 0; i < 3; i++) {
            int old = wheels[i].getValue();
            wheels[i].setValue(values[i]);
            shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, values[i]);
        }
        AppHarness.clickText(book.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first walk that fills out in the order the pickers are met, using n[0] as a counter
     * shared across the recursion; once out is full, later pickers are skipped while the walk
     * continues.
     */
    private static void collectWheels(View v, android.widget.NumberPicker[] out, int[] n) {
        if (v instanceof android.widget.NumberPicker && n[0] < out.length) {
            out[n[0]++] = (android.widget.NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectWheels(((ViewGroup) v).getChildAt(i), out, n);
        }
    }
}
