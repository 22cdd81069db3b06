// Stand-in for the ads SDK's NativeAd implementation: c_4 is the icon image.
package c.f.b.c.h.a;

import android.graphics.drawable.Drawable;

import c.f.b.c.a.d0.b_2;

public abstract class d90 extends b_2 {

    public Image c_4;

    public static class Image {
        public Drawable b;
    }
}
