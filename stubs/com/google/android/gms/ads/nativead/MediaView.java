// Stand-in for the ads SDK's MediaView: an empty frame for a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.c.h.a.tt;

public class MediaView extends FrameLayout {

    public tt mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(tt mediaContent) {
        this.mediaContent = mediaContent;
    }
}
