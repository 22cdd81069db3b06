// Stand-in for the ads SDK's internal MediaContent implementation.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

public abstract class MediaContentImpl implements MediaContent {

    /** The video controller; the code discards it, so the stand-in leaves its type open. */
    public abstract Object getVideoController();
}
