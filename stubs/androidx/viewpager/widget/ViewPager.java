// Stand-in for androidx.viewpager.widget.ViewPager: pages side by side, the current one in view; a horizontal swipe turns the page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {
    /** Stand-in for ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public PagerAdapter adapter;
    public int current;
    public int offscreenLimit = 1;
    /** Set at the first measure: until then no page is built, as the pager fills itself when it first lays out. */
    public boolean laidOut;
    public final Map<Integer, Object> items = new TreeMap<>();
    public final List<OnPageChangeListener> listeners = new ArrayList<>();
    public final int touchSlop;
    public float downX;
    public float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
            }
        }
        items.clear();
        adapter = newAdapter;
        current = 0;
        populate();
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Out-of-range items are clamped to the first and last page. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        // Jumps straight to the page, where the library's setCurrentItem animates the scroll once
        // the pager has been laid out.
        scrollTo(current * getWidth(), 0);
        if (changed) {
            // Only onPageSelected is ever called here; nothing calls onPageScrolled or
            // onPageScrollStateChanged, which the library reports while pages scroll.
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Keeps the pages within the offscreen limit of the current one, and only those; the current one is built first. */
    public void populate() {
        if (adapter == null || !laidOut) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, current - offscreenLimit);
        int last = Math.min(count - 1, current + offscreenLimit);
        for (Integer position : new ArrayList<>(items.keySet())) {
            if (position < first || position > last) {
                adapter.destroyItem(this, position, items.remove(position));
            }
        }
        if (current <= last && !items.containsKey(current)) {
            // Unlike the library, no startUpdate, setPrimaryItem or finishUpdate call surrounds
            // these, only instantiateItem and destroyItem.
            items.put(current, adapter.instantiateItem(this, current));
        }
        for (int position = first; position <= last; position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
    }

    public int positionOf(View child) {
        for (Map.Entry<Integer, Object> item : items.entrySet()) {
            if (adapter.isViewFromObject(child, item.getValue())) {
                return item.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        laidOut = true;
        populate();
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = positionOf(child) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(current * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // The page turns only on release, with no drag that follows the finger and no
                // fling speed taken into account, unlike the library.
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
