// Stand-in for PhotoView: an ImageView whose picture zooms with two fingers (through the pinch-zoom handler ImageMatrixTouchHandler).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ImageMatrixTouchHandler(context));
    }
}
