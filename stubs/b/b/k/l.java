// Stand-in for androidx.appcompat.app.AppCompatActivity, built on the framework Activity.
package b.b.k;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class l extends Activity {
    /** mOnBackPressedDispatcher: a() runs the plain Activity back action, not an override of onBackPressed. */
    public final OnBackPressedDispatcher f = new OnBackPressedDispatcher(() -> super.onBackPressed());
    public AppCompatDelegate delegate;

    /** getSupportFragmentManager */
    public FragmentManager D() {
        return new FragmentManager(getFragmentManager());
    }

    /** getDelegate */
    public AppCompatDelegate H() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    /** getSupportActionBar: null until a toolbar is set. */
    public ActionBar I() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** setSupportActionBar */
    public void L(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
