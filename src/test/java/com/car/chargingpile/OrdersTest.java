/*
 * Robolectric UI tests that check how the orders tab's five state lists, and the appointment list
 * reached from the mine tab, sort a user's orders and react to taps, refreshes and load-more. Each
 * test first creates its orders through the ApiService endpoints, blocking on each reply. It then
 * starts the app from the launcher and drives its views. The helpers find fragments by searching
 * the fragment managers depth first, read the shown page's adapter rows as order numbers, and take
 * each started intent from Robolectric's shadow to check its target and extras. loginDemo stops
 * the sessions the order list still returns, so a test can start its own.
 */
package com.car.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.car.chargingpile.bean.req.AddCommentReqBean;
import com.car.chargingpile.bean.req.DeviceStopReq;
import com.car.chargingpile.bean.req.LaunchChargingReqBean;
import com.car.chargingpile.bean.req.OrderBookReq;
import com.car.chargingpile.bean.resp.AppointmentResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.activity.EditCommentActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.MyAppointmentListActivity;
import com.car.chargingpile.view.fragment.OrderFragment;
import com.car.chargingpile.view.fragment.appointment.AllAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.ChargingAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.FinishAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.ToBeStartedAppointmentFragment;
import com.car.chargingpile.view.fragment.order.AllOrderFragment;
import com.car.chargingpile.view.fragment.order.HavePaidFragment;
import com.car.chargingpile.view.fragment.order.OngoingFragment;
import com.car.chargingpile.view.fragment.order.UnCommentFragment;
import com.car.chargingpile.view.fragment.order.UnpaidFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders tab (five state lists) and the mine tab's appointment list, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough that the mine menu and the rows are laid out
public class OrdersTest {

    // ---- the demo user's orders, made through the same endpoints the app's screens call

    private static ApiService api() {
        // Obtains the ApiService from RetrofitHelper's shared instance, the same way for every
        // setup call below.
        return RetrofitHelper.getInstance().getService(ApiService.class);
    }

    /**
     * Fails the test unless the reply code is the string "200", with the reply's message as the
     * failure text, and returns the reply so calls can be chained, as startCharge does when it
     * reads getData() from it.
     */
    private static <T extends BaseResp<?>> T ok(T resp) {
        assertEquals(resp.getMsg(), "200", resp.getCode());
        return resp;
    }

    /**
     * Starts a session on device "10010002" and returns the order number from the reply; the
     * session keeps running until stop is called with that number.
     */
    private static String startCharge() {
        LaunchChargingReqBean req = new LaunchChargingReqBean();
        req.setDeviceNo("10010002");
        return ok(api().launchCharging("order/deviceStart", req).blockingFirst()).getData().getOrderNo();
    }

    /**
     * Ends the session with this order number through order/deviceStop, with the request's first
     * argument left empty; any code other than "200" fails the test.
     */
    private static void stop(String orderNo) {
        ok(api().deviceStop("order/deviceStop", new DeviceStopReq("", orderNo)).blockingFirst());
    }

    /** A finished zero-cost session: status 5, paid and not yet commented. */
    private static String paidOrder() {
        // Start and stop run back to back, and the caller gets the order number of the finished
        // session.
        String no = startCharge();
        stop(no);
        return no;
    }

    /** Logs the demo user in and ends any session left running, so new ones can start. */
    private static void loginDemo() {
        // The server is started before login; then every order in the list fetched with status
        // argument 3 is stopped, and an empty list skips the loop.
        AppHarness.server();
        AppHarness.login();
        for (OrderDetailRespBean o : api().getOrderList("order/order_list", 3, 1, 100).blockingFirst().getData()) {
            stop(o.getOrderNo());
        }
    }

    /**
     * Both times are formatted in the JVM's default time zone as "yyyy-MM-dd HH:mm:ss". The
     * booking is read back as the first row of the appointment list, so this depends on that list
     * putting the newest booking first.
     */
    private static String book(String deviceNo, long startMs, long endMs) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        OrderBookReq req = new OrderBookReq();
        req.setDeviceNo(deviceNo);
        req.setStartTime(f.format(new Date(startMs)));
        req.setEndTime(f.format(new Date(endMs)));
        req.setPointsNo("");
        ok(api().orderBook("/api/orderbooks/orderBook", req).blockingFirst());
        return api().getAppointmentList("/api/orderbooks/order_list", 0, "1", 20).blockingFirst().getData().get(0).getOrderNo();
    }

    /**
     * Wraps an order number in the request object that cancelAppointment takes.
     */
    private static com.car.chargingpile.bean.req.CancelAppointmentReq cancelReq(String orderNo) {
        com.car.chargingpile.bean.req.CancelAppointmentReq req = new com.car.chargingpile.bean.req.CancelAppointmentReq();
        req.setOrderNo(orderNo);
        return req;
    }

    // ---- the screens

    private static HomeActivity home() {
        // Fails unless the splash screen finishes, then returns the activity the splash started
        // next, typed as HomeActivity by the caller.
        Activity splash = AppHarness.start(AppHarness.launcherIntent());
        assertTrue(AppHarness.idleUntil(splash::isFinishing));
        return AppHarness.startNext(splash);
    }

    /**
     * Depth-first search: each fragment of this manager is checked, then the fragments nested in
     * it, and the first instance of cls wins; null means none was found at any depth. Only added
     * fragments are searched inside.
     */
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? page(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The page the pager shows: the one fragment of it that is resumed. */
    private static Fragment shown(FragmentManager fm, ViewPager pager) {
        for (Fragment f : fm.getFragments()) {
            // A page belongs to this pager only if its root view is a direct child of the pager,
            // so the host fragment whose view holds the pager does not match.
            if (f.isResumed() && f.getView() != null && f.getView().getParent() == pager) {
                return f;
            }
            Fragment inner = f.isAdded() ? shown(f.getChildFragmentManager(), pager) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Each list page here must hold a RecyclerView with id rv_coupon whose adapter is a
     * BaseQuickAdapter; otherwise the cast throws.
     */
    private static BaseQuickAdapter<?, ?> rows(Fragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.rv_coupon)).getAdapter();
    }

    /**
     * Taps the tab under the screen's tab bar, checks which page it shows and waits until that
     * page's rows (order numbers, newest first) satisfy the condition.
     */
    private static Fragment tab(FragmentActivity a, View screen, String title, Class<? extends Fragment> cls,
                                Predicate<List<String>> rowsShown) {
        // The tab bar and pager are looked up inside the given screen, so one helper serves both
        // the orders tab and the appointment activity.
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        AppHarness.clickText(screen.findViewById(R.id.tl_navigation_bar), title);
        // The wait ends once the shown page is of the expected class and its rows pass the check;
        // a predicate of l -> true waits only for the page, not for its data.
        AppHarness.idleUntil(() -> {
            Fragment f = shown(a.getSupportFragmentManager(), pager);
            return cls.isInstance(f) && rowsShown.test(orderNos(rows(f)));
        });
        Fragment page = shown(a.getSupportFragmentManager(), pager);
        // The tab title is the failure message, so a wrong page names the tab that was tapped.
        assertEquals(title, cls, page.getClass());
        return page;
    }

    /** Lets pending replies arrive (about a second). */
    private static void settle() {
        // The predicate counts its own calls in a one-element array, because a lambda cannot
        // change a local int, and returns true on the eleventh call. This gives a fixed number of
        // idle steps for checks that expect an empty list, where no row can end the wait.
        int[] steps = {0};
        AppHarness.idleUntil(() -> ++steps[0] > 10);
    }

    /**
     * Rows are OrderDetailRespBean on the order pages and AppointmentResp on the appointment
     * pages; any other row type makes the cast throw. The result keeps the adapter's order.
     */
    private static List<String> orderNos(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object row : adapter.getData()) {
            out.add(row instanceof OrderDetailRespBean ? ((OrderDetailRespBean) row).getOrderNo() : ((AppointmentResp) row).getOrderNo());
        }
        return out;
    }

    private static View row(Fragment page, String orderNo) {
        RecyclerView rv = page.getView().findViewById(R.id.rv_coupon);
        return rv.findViewHolderForAdapterPosition(orderNos(rows(page)).indexOf(orderNo)).itemView;
    }

    /**
     * Robolectric hands back each started intent once, in start order, so each call takes the next
     * intent and never returns the same one again.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds three orders before the app starts: one finished and commented through
     * station/comment_add, one finished but not commented, and one still charging. It then checks
     * that each state tab lists the right ones and that taps open the right screens. The finally
     * block stops the running session even when an assertion fails.
     */
    @Test
    public void ordersTabListsEachStateAndOpensOrders() {
        loginDemo();
        String commented = paidOrder();
        // The status-5 list is read right after the first session ends, and its first entry is
        // taken as that session's order, whose numeric order_id the comment request needs.
        OrderDetailRespBean c = api().getOrderList("order/order_list", 5, 1, 10).blockingFirst().getData().get(0);
        AddCommentReqBean comment = new AddCommentReqBean();
        comment.setOrder_id(c.getOrder_id());
        comment.setContent("很好");
        comment.setStar(5);
        comment.setImgurls("");
        ok(api().addComment("station/comment_add", comment).blockingFirst());
        String paid = paidOrder();
        String charging = startCharge();
        try {
            HomeActivity home = home();
            AppHarness.clickText(home.getWindow().getDecorView(), "订单");
            // This fragment's view holds the tab bar and pager that tab() looks up.
            View orders = page(home.getSupportFragmentManager(), OrderFragment.class).getView();

            tab(home, orders, "全部订单", AllOrderFragment.class, l -> l.containsAll(List.of(commented, paid, charging)));

            Fragment ongoing = tab(home, orders, "充电中", OngoingFragment.class, l -> l.contains(charging));
            // Exactly one row, the only running session, because loginDemo stopped the others.
            assertEquals(List.of(charging), orderNos(rows(ongoing)));
            row(ongoing, charging).performClick();
            Intent open = next(home);
            assertEquals(ChargingActivity.class.getName(), open.getComponent().getClassName());
            // The row passes its order number in the "orderNo" extra.
            assertEquals(charging, open.getStringExtra("orderNo"));
            // Once it is stopped, a refresh of 充电中 clears the row and shows the empty view.
            stop(charging);
            ((SmartRefreshLayout) ongoing.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            // stop() runs before autoRefresh, so the reloaded list no longer holds the session and
            // the adapter data empties.
            assertTrue(AppHarness.idleUntil(() -> rows(ongoing).getData().isEmpty()));
            assertNotNull(AppHarness.findText(ongoing.getView(), "暂时还没有数据哦..."));

            // A user paying from the balance never ends up owing: the list shows its empty view.
            Fragment unpaid = tab(home, orders, "待结算", UnpaidFragment.class, l -> true);
            // The tab accepts any rows, so settle() gives the reply time to arrive before
            // emptiness is asserted; otherwise the list as it stands before loading would pass.
            settle();
            assertTrue(rows(unpaid).getData().isEmpty());
            assertNotNull(AppHarness.findText(unpaid.getView(), "暂时还没有数据哦..."));

            Fragment toComment = tab(home, orders, "待评价", HavePaidFragment.class, l -> l.contains(paid));
            // The commented order must not appear here, even though it is also finished and paid.
            assertFalse(orderNos(rows(toComment)).contains(commented));
            AppHarness.clickText(row(toComment, paid), "去评价");
            open = next(home);
            assertEquals(EditCommentActivity.class.getName(), open.getComponent().getClassName());
            OrderDetailRespBean p = (OrderDetailRespBean) rows(toComment).getItem(orderNos(rows(toComment)).indexOf(paid));
            // Both the 去评价 button and the row tap must pass the row's own order_id; -1 is the
            // default read when the extra is missing.
            assertEquals(p.getOrder_id(), open.getIntExtra("order_id", -1));
            row(toComment, paid).performClick();
            open = next(home);
            assertEquals(EditCommentActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(p.getOrder_id(), open.getIntExtra("order_id", -1));

            Fragment done = tab(home, orders, "已完成", UnCommentFragment.class, l -> l.contains(commented));
            // The reverse check: the uncommented order is not listed under 已完成.
            assertFalse(orderNos(rows(done)).contains(paid));
            row(done, commented).performClick();
            ChargingOrderActivity detail = AppHarness.startNext(home);
            View detailRoot = detail.getWindow().getDecorView();
            // Waits until the detail screen shows the commented order's number after its label.
            assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(detailRoot, "订单编号： " + commented) != null));

            // The comment written from the 待评价 row lands in its station's list.
            EditCommentActivity write = AppHarness.start(open);
            ((android.widget.TextView) write.findViewById(R.id.et_content)).setText("从待评价页评论");
            // open still holds the intent from the row tap under 待评价, so this comment is written
            // for the paid order. On success the edit screen finishes and starts the screen whose
            // texts are searched next.
            write.findViewById(R.id.btn_commit_comment).performClick();
            assertTrue(AppHarness.idleUntil(write::isFinishing));
            View listed = AppHarness.startNext(write).getWindow().getDecorView();
            assertTrue(AppHarness.idleUntil(() -> AppHarness.texts(listed).contains("从待评价页评论|")));
        } finally {
            // Stops the session on every path, including after a failed assertion; on the normal
            // path it was already stopped above.
            stop(charging);
        }
    }

    /**
     * Twelve orders are made after login, eleven in the loop plus newest, so the first page of 10
     * is full and load-more has at least two rows to add. Page 1 must start with the newest order,
     * load-more must add rows without repeats, refresh must return to the same first 10, and a
     * page rebuilt by the pager must start again at page 1.
     */
    @Test
    public void allOrdersPageTenAtATimeWithLoadMoreAndRefresh() {
        loginDemo();
        for (int i = 0; i < 11; i++) {
            paidOrder();
        }
        String newest = paidOrder();
        HomeActivity home = home();
        AppHarness.clickText(home.getWindow().getDecorView(), "订单");
        View orders = page(home.getSupportFragmentManager(), OrderFragment.class).getView();
        Fragment all = tab(home, orders, "全部订单", AllOrderFragment.class, l -> l.contains(newest));
        assertEquals(10, rows(all).getData().size());
        assertEquals(newest, orderNos(rows(all)).get(0));

        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        assertTrue(AppHarness.idleUntil(() -> rows(all).getData().size() > 10));
        List<String> twoPages = orderNos(rows(all));
        assertEquals(newest, twoPages.get(0));
        // A HashSet of the list is smaller than the list if the second page repeats any order of
        // the first.
        assertEquals(twoPages.size(), new java.util.HashSet<>(twoPages).size()); // page 2 follows page 1

        assertTrue(refresh.autoRefresh());
        assertTrue(AppHarness.idleUntil(() -> rows(all).getData().size() == 10));
        // After the refresh the list holds exactly the first page again, in the same order as
        // before the load-more.
        assertEquals(twoPages.subList(0, 10), orderNos(rows(all)));

        // After a load-more, going two tabs away (the pager drops the page) and back shows page 1 again.
        assertTrue(refresh.autoLoadMore());
        // The last tab call waits only for a non-empty list; the comparison after it shows the
        // page started over at its first 10 rather than keeping the longer list.
        assertTrue(AppHarness.idleUntil(() -> rows(all).getData().size() > 10));
        tab(home, orders, "充电中", OngoingFragment.class, l -> true);
        tab(home, orders, "待结算", UnpaidFragment.class, l -> true);
        tab(home, orders, "全部订单", AllOrderFragment.class, l -> !l.isEmpty());
        assertEquals(twoPages.subList(0, 10), orderNos(rows(all)));
    }

    /**
     * Clears earlier bookings by cancelling each one returned with status argument 2, without
     * checking the replies. It then books one device whose time window has already begun and
     * another one to two hours ahead. It checks the state tabs, cancels the later booking from its
     * row and finds both bookings under 已完成.
     */
    @Test
    public void appointmentsListedByStateAndOneCancelled() {
        loginDemo();
        for (AppointmentResp b : api().getAppointmentList("/api/orderbooks/order_list", 2, "1", 20).blockingFirst().getData()) {
            api().cancelAppointment("/api/orderbooks/cancelOrderBook", cancelReq(b.getOrderNo())).blockingFirst();
        }
        long now = System.currentTimeMillis();
        // Starts one minute ago (60_000 ms) and ends one hour from now (3_600_000 ms).
        String started = book("30010002", now - 60_000, now + 3_600_000); // its time has come: charging
        HomeActivity home = home();
        AppHarness.clickText(home.getWindow().getDecorView(), "我的");
        // The mine page fills in after the tab click, so the entry is waited for before it is
        // tapped.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(home.getWindow().getDecorView(), "我的预定") != null));
        AppHarness.clickText(home.getWindow().getDecorView(), "我的预定");
        MyAppointmentListActivity list = AppHarness.startNext(home);
        View screen = list.getWindow().getDecorView();

        tab(list, screen, "全部", AllAppointmentFragment.class, l -> l.contains(started));
        Fragment waiting = tab(list, screen, "待充电", ToBeStartedAppointmentFragment.class, l -> true);
        settle();
        // The only booking is already running, so 待充电 must be empty.
        assertTrue(rows(waiting).getData().isEmpty());
        assertNotNull(AppHarness.findText(waiting.getView(), "暂时还没有数据哦..."));
        tab(list, screen, "充电中", ChargingAppointmentFragment.class, l -> l.equals(List.of(started)));
        // The running booking is ended through order/deviceStop with its order number, so it can
        // later be listed as finished.
        stop(started);

        String later = book("30010001", now + 3_600_000, now + 7_200_000);
        Fragment all = tab(list, screen, "全部", AllAppointmentFragment.class, l -> true);
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The page is refreshed by hand so it picks up the booking made after it loaded; the new
        // booking must come first.
        assertTrue(AppHarness.idleUntil(() -> orderNos(rows(all)).indexOf(later) == 0));
        assertNotNull(AppHarness.findText(row(all, later), "预约中"));
        AppHarness.clickText(row(all, later), "取消");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(row(all, later), "已取消") != null));
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        // Once cancelled, the row stays in the list but its cancel button is hidden.
        assertEquals(View.GONE, row(all, later).findViewById(R.id.tv_cancel).getVisibility());

        Fragment finished = tab(list, screen, "已完成", FinishAppointmentFragment.class, l -> true);
        ((SmartRefreshLayout) finished.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Both the cancelled booking and the stopped one must be listed as finished.
        assertTrue(AppHarness.idleUntil(() -> orderNos(rows(finished)).containsAll(List.of(later, started))));
    }
}
