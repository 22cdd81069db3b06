// Stand-in for com.google.android.material.navigation.NavigationView: shows the header (app:headerLayout) and the items of app:menu; a tap reports the item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
    public interface a_2 {
        /** onNavigationItemSelected */
        boolean a(MenuItem item);
    }

    public final LinearLayout list;
    public final Menu menu;
    public ColorStateList iconTint;
    public a_2 listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("headerLayout".equals(attrs.getAttributeName(i)) && res != 0) {
                LayoutInflater.from(context).inflate(res, list, true);
            } else if ("menu".equals(attrs.getAttributeName(i)) && res != 0) {
                new MenuInflater(context).inflate(res, menu);
            }
        }
        showItems();
    }

    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        showItems();
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    /** One row per visible item (sub-menu items included), after the header. */
    public void showItems() {
        while (list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).getTag() instanceof MenuItem) {
            list.removeViewAt(list.getChildCount() - 1);
        }
        addRows(menu);
    }

    public void addRows(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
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
                    listener.a(item);
                }
            });
            list.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            }
        }
    }
}
