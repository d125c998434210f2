// Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry here serves: only what this app calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of banner pages, one holder per page from the MZHolderCreator. While started it advances
 * every delayedTime ms, wrapping from the last page to the first; a touch holds it until released.
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * A plain ViewPager, with no page indicator and no preview of the neighbouring pages, both of
     * which the library shows by default.
     */
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> creator;
    private int delayedTime = 3000;
    private boolean running;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!running || items.size() < 2) return;
            // Going from the last page to the first scrolls back over every page in between; the
            // library loops by giving its pager many repeated copies of the items, so it keeps
            // moving forward.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setPages(List<T> data, MZHolderCreator<? extends MZViewHolder> creator) {
        items.clear();
        if (data != null) items.addAll(data);
        this.creator = creator;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = MZBannerView.this.creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        running = true;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(advance);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (running && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance);
        } else if (running && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, delayedTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
