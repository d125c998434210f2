package com.car.chargingpile;

import android.app.Activity;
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
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    private static HomeActivity home;
    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** HomeFragment keeps the chosen city in statics; each test starts from the app's own start,
     * with no screen asked for by an earlier test still waiting in the started-activity queue. */
    @org.junit.Before
    public void freshCity() {
        com.car.chargingpile.view.fragment.HomeFragment.currCity = null;
        com.car.chargingpile.view.fragment.HomeFragment.cityBeanList = null;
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
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    /** As AppHarness.start, keeping the controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(android.content.Intent intent) {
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

    private static <T extends Activity> T next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(View root) {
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
        root.findViewById(label).performClick();
        AppHarness.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHarness.clickText(popup.getContentView(), entry);
        AppHarness.idleUntil(() -> !names(root).isEmpty() && !names(root).equals(before));
    }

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
        assertEquals(3, all.size());

        // Sort by rating, then keep only stations with DC fast piles.
        pick(root, R.id.power_tv_sort, "评分", all);
        assertEquals("闵行七宝社区充电站", names(root).get(0));
        pick(root, R.id.power_tv_type, "直流快充", names(root));
        assertEquals("直流快充", ((TextView) root.findViewById(R.id.power_tv_type)).getText().toString());
        assertEquals(2, names(root).size());
        assertTrue(!names(root).contains("闵行七宝社区充电站"));

        // Map: one marker a station; a marker shows its station's card.
        root.findViewById(R.id.power_tv_map).performClick();
        ViewGroup map = (ViewGroup) ((ViewGroup) root.findViewById(R.id.power_fra_map)).getChildAt(0);
        assertTrue(map.getChildCount() >= 3);
        map.getChildAt(map.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.con_show_map).getVisibility());
        assertTrue(all.contains(((TextView) root.findViewById(R.id.power_home_tv_csnane)).getText().toString()));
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
        assertTrue(first.isFinishing());
        AppHarness.idleUntil(() -> names(root).size() == 1);
        assertEquals("[徐汇滨江充电站]", names(root).toString());
        assertEquals("徐汇", ((TextView) root.findViewById(R.id.power_edit_location)).getText().toString());

        // The history shows it; a tap on it searches again, cancel searches for nothing.
        Activity second = search(root, null);
        assertTrue(AppHarness.texts(second.findViewById(R.id.flow)).contains("徐汇|"));
        second.findViewById(R.id.tv_cancel).performClick();
        AppHarness.idleUntil(() -> names(root).size() == all.size());
        assertEquals(all, names(root));

        // No match: the empty state; an empty search keeps no history.
        search(root, "没有这个站");
        AppHarness.idleUntil(() -> root.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE);
        search(root, "");
        AppHarness.idleUntil(() -> names(root).size() == all.size());
        assertEquals(2, CgSeachManager.getInstance().getDataSeachItems().size());

        // Clearing the history empties Room.
        HisSeachActivity third = (HisSeachActivity) search(root, null);
        third.findViewById(R.id.img_history).performClick();
        assertEquals(0, CgSeachManager.getInstance().getDataSeachItems().size());
        assertEquals("", AppHarness.texts(third.findViewById(R.id.flow)));
    }
}
