// Stand-in for EasyNavigationBar (com.next.easynavigation.view), which no registry here serves: only what this app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom tab bar over a content container of its own. Tab i shows fragmentList.get(i) in that container
 * (all added at the first selection, then shown/hidden). In mode 1 a centre button sits in the middle of the bar and
 * only reports its clicks.
 */
public class EasyNavigationBar extends FrameLayout {
    public static final int MODE_ADD = 1;

    public interface OnTabClickListener {
        /** Return true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }

    private final FrameLayout contentView;
    private final View line;
    private final LinearLayout tabBar;
    private final List<View> tabList = new ArrayList<>();
    private final Set<Fragment> addedFragments = new HashSet<>();
    private View centerLayout;
    private Fragment primary;

    private String[] titleItems = {};
    private int[] normalIconItems = {};
    private int[] selectIconItems = {};
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private float lineHeight = 1;
    private int lineColor = 0xFFCCCCCC;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int mode;
    private String centerTextStr = "";
    private int centerImageRes;
    private float centerIconSize = 36;
    private float centerLayoutHeight = 56;
    private int centerLayoutRule;
    private float centerLayoutBottomMargin;
    private OnTabClickListener onTabClickListener;
    private OnCenterTabSelectListener onCenterTabClickListener;
    private int currentIndex = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentView = new FrameLayout(context);
        contentView.setId(View.generateViewId());
        column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        column.addView(line);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        column.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    /** 0: tabs only; MODE_ADD: a centre button in the middle of the tabs. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar centerTextStr(String text) {
        centerTextStr = text;
        return this;
    }

    public EasyNavigationBar centerImageRes(int res) {
        centerImageRes = res;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar centerIconSize(float size) {
        centerIconSize = size;
        return this;
    }

    /** In dp: the centre button's column, which may rise above the bar. */
    public EasyNavigationBar centerLayoutHeight(int height) {
        centerLayoutHeight = height;
        return this;
    }

    /** 0: the centre button is centred in its column; 1: it sits at the column's bottom. */
    public EasyNavigationBar centerLayoutRule(int rule) {
        centerLayoutRule = rule;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar centerLayoutBottomMargin(int margin) {
        centerLayoutBottomMargin = margin;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener listener) {
        onCenterTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    /** (Re)creates the bar from the options and shows tab 0. */
    public void build() {
        Context context = getContext();
        line.setBackgroundColor(lineColor);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(lineHeight)));
        tabBar.removeAllViews();
        tabList.clear();
        if (centerLayout != null) removeView(centerLayout);
        centerLayout = null;
        for (int i = 0; i < titleItems.length; i++) {
            if (mode == MODE_ADD && i == (titleItems.length + 1) / 2) addCenter(context);
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(context);
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(text);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabList.add(tab);
        }

        List<Fragment> stale = new ArrayList<>(addedFragments);
        stale.removeAll(fragmentList);
        if (!stale.isEmpty() && fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : stale) ft.remove(f);
            ft.commitAllowingStateLoss();
        }
        addedFragments.removeAll(stale);
        currentIndex = -1;
        selectTab(0, false);
    }

    private void addCenter(Context context) {
        tabBar.addView(new View(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL | (centerLayoutRule == 1 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL));
        ImageView icon = new ImageView(context);
        icon.setImageResource(centerImageRes);
        center.addView(icon, new LinearLayout.LayoutParams(dp(centerIconSize), dp(centerIconSize)));
        TextView text = new TextView(context);
        text.setText(centerTextStr);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(normalTextColor);
        center.addView(text);
        OnClickListener click = v -> {
            if (onCenterTabClickListener != null) onCenterTabClickListener.onCenterTabSelectEvent(v);
        };
        icon.setOnClickListener(click);
        text.setOnClickListener(click);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(centerLayoutHeight),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(centerLayoutBottomMargin);
        addView(center, lp);
        centerLayout = center;
    }

    private void onTabClick(View view, int position) {
        if (position == currentIndex) {
            if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(view, position);
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) return;
        selectTab(position, true);
    }

    /** Shows the tab and its fragment, without asking the tab click listener. */
    public void selectTab(int position, boolean smoothScroll) {
        // smoothScroll is ignored in this stub: the fragment is swapped at once. The library
        // passes the flag to its ViewPager when changing page.
        if (position < 0 || position >= tabList.size()) return;
        for (int i = 0; i < tabList.size(); i++) {
            LinearLayout tab = (LinearLayout) tabList.get(i);
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        currentIndex = position;
        if (fragmentManager == null || position >= fragmentList.size()) return;
        Fragment target = fragmentList.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // As the library's ViewPager (offscreen page limit 10) does: every page is made at once, and
        // only the shown one has the user-visible hint.
        for (Fragment f : fragmentList) {
            if (addedFragments.add(f)) {
                ft.add(contentView.getId(), f);
                f.setUserVisibleHint(false);
            }
        }
        // Hiding the other fragments calls onHiddenChanged on them. ViewPager paging in the
        // library never does this, so fragments that react to it get calls here that they would
        // not get there.
        for (Fragment f : addedFragments) {
            if (f != target) ft.hide(f);
        }
        ft.show(target);
        ft.commitAllowingStateLoss();
        if (primary != target) {
            if (primary != null) primary.setUserVisibleHint(false);
            target.setUserVisibleHint(true);
            primary = target;
        }
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public FrameLayout getContentView() {
        return contentView;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public List<View> getTabList() {
        return tabList;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
