// Stand-in for androidx.viewpager.widget.PagerAdapter: supplies the pages of a ViewPager.
package b.c0.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** getCount */
    public abstract int c();

    /** getPageTitle */
    public CharSequence d(int position) {
        return null;
    }

    /** instantiateItem: adds the page to the container and returns its key object. */
    public Object e(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** isViewFromObject */
    public abstract boolean f(View view, Object object);

    /** destroyItem */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
