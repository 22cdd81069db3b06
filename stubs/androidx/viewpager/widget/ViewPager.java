// Stand-in for androidx.viewpager.widget.ViewPager: pages side by side, the current one in view; a horizontal swipe turns the page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import b.c0.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {
    /** Stand-in for ViewPager.OnPageChangeListener. */
    public interface i_2 {
        /** onPageScrolled */
        void l(int position, float positionOffset, int positionOffsetPixels);

        /** onPageScrollStateChanged */
        void m(int state);

        /** onPageSelected */
        void q(int position);
    }

    public a_2 adapter;
    public int current;
    public int offscreenLimit = 1;
    /** Set at the first measure: until then no page is built, as the pager fills itself when it first lays out. */
    public boolean laidOut;
    public final Map<Integer, Object> items = new TreeMap<>();
    public final List<i_2> listeners = new ArrayList<>();
    public final int touchSlop;
    public float downX;
    public float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                adapter.a(this, item.getKey(), item.getValue());
            }
        }
        items.clear();
        adapter = newAdapter;
        current = 0;
        populate();
        requestLayout();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Out-of-range items are clamped to the first and last page. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (i_2 listener : new ArrayList<>(listeners)) {
                listener.q(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    /** addOnPageChangeListener */
    public void b(i_2 listener) {
        listeners.add(listener);
    }

    /** Keeps the pages within the offscreen limit of the current one, and only those; the current one is built first. */
    public void populate() {
        if (adapter == null || !laidOut) {
            return;
        }
        int count = adapter.c();
        int first = Math.max(0, current - offscreenLimit);
        int last = Math.min(count - 1, current + offscreenLimit);
        for (Integer position : new ArrayList<>(items.keySet())) {
            if (position < first || position > last) {
                adapter.a(this, position, items.remove(position));
            }
        }
        if (current <= last && !items.containsKey(current)) {
            items.put(current, adapter.e(this, current));
        }
        for (int position = first; position <= last; position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.e(this, position));
            }
        }
    }

    public int positionOf(View child) {
        for (Map.Entry<Integer, Object> item : items.entrySet()) {
            if (adapter.f(child, item.getValue())) {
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
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
