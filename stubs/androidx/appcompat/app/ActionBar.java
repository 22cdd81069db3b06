// Stand-in for androidx.appcompat.app.ActionBar, handing on to the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle */
    public void r(CharSequence title) {
        bar.setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled */
    public void m(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void n(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }
}
