// Stand-in for PhotoView: an ImageView whose picture zooms with two fingers (through the pinch-zoom handler c.c.a.b_2).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new c.c.a.b_2(context));
    }
}
