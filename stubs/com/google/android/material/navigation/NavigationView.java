// Stand-in for com.google.android.material.navigation.NavigationView: shows the items of app:menu; a tap reports the item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {
    /** Stand-in for NavigationView.OnNavigationItemSelectedListener. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final LinearLayout list;
    public final Menu menu;
    public ColorStateList iconTint;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        menu = new PopupMenu(context, this).getMenu();
        // A null AttributeSet throws here, while Material's NavigationView also accepts none.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("menu".equals(attrs.getAttributeName(i)) && res != 0) {
                new MenuInflater(context).inflate(res, menu);
            }
        }
        showItems();
    }

    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        showItems();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** One row per visible item. */
    public void showItems() {
        list.removeAllViews();
        // Only top-level items become rows, so submenus are not expanded, and menu changes show
        // only after the next showItems call.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setTag(item);
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            row.setCompoundDrawablePadding(32);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setTintList(iconTint);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's return value is ignored and no item is marked checked.
                    listener.onNavigationItemSelected(item);
                }
            });
            list.addView(row);
        }
    }
}
