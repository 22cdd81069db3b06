// Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is a fragment added to the pager through the manager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import b.c0.a.a_2;

public abstract class FragmentPagerAdapter extends a_2 {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object e(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.manager.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
        } else {
            fragment = getItem(position);
            manager.manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        manager.manager.beginTransaction().detach((android.app.Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean f(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
