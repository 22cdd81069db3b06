// Stand-in for the image picker's settings (obfuscated c.k.a.b_2, "Fishton"): one shared instance the caller fills before starting the picker.
package c.k.a;

import android.graphics.drawable.Drawable;

public class b_2 {
    /** Holder of the shared instance. */
    public static final class b_3 {
        public static final b_2 a = new b_2();
    }

    public c.k.a.i.a.a.a_2 a;       // image adapter
    public int c;                   // most pictures that may be picked
    public boolean e;               // leave GIFs out
    public int g;                   // picture columns
    public int h;                   // album columns, portrait
    public int i;                   // album columns, landscape
    public boolean j;               // close as soon as the most are picked
    public boolean k;               // done button in the album screen
    public int l;                   // action bar colour
    public int m;                   // action bar title colour
    public int n;                   // status bar colour
    public boolean o;               // light status bar
    public boolean p;               // camera in the picker
    public int q;                   // album thumbnail size, MAX_VALUE = not set
    public String r;                // message: nothing picked
    public String s;                // message: limit reached
    public String t;                // title of the all-pictures album
    public String u;                // action bar title
    public Drawable v;              // home-as-up icon
    public Drawable w;              // done icon
    public Drawable x;              // all-done icon
    public String z;                // done text
    public int B;                   // done text colour, MAX_VALUE = not set
    public int E;                   // selection mark colour
    public boolean F;               // start in the all-pictures album

    private b_2() {
        a();
    }

    /** Back to nothing set: MAX_VALUE marks the thumbnail size and done colour as unset. */
    public void a() {
        a = null;
        v = w = x = null;
        r = s = t = u = z = null;
        c = g = h = i = l = m = n = E = 0;
        e = j = k = o = p = F = false;
        q = B = Integer.MAX_VALUE;
    }
}
