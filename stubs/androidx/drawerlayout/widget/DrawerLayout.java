// Stand-in for androidx.drawerlayout.widget.DrawerLayout: content plus a start drawer shown over it while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Stand-in for DrawerLayout.DrawerListener. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** Created by the caller on first use. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child whose layout_gravity puts it on the given side (start/left or end/right). */
    public View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setDrawer(findDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        setDrawer(findDrawer(gravity), false);
    }

    public void setDrawer(View drawer, boolean open) {
        // A side with no drawer is silently ignored here, whereas DrawerLayout.openDrawer and
        // closeDrawer throw IllegalArgumentException.
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        // Opening and closing are instant visibility switches with no slide or scrim, and
        // listeners hear at once, while DrawerLayout animates and reports when the slide settles.
        drawer.setVisibility(open ? VISIBLE : GONE);
        drawer.bringToFront();
        if (mListeners != null) {
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
