// Stand-in for the image picker's settings (com.sangcomz.fishbun.Fishton): one shared instance the caller fills before starting the picker.
package com.sangcomz.fishbun;

import android.graphics.drawable.Drawable;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class Fishton {
    public static final class FishtonHolder {
        public static final Fishton INSTANCE = new Fishton();
    }

    public GlideAdapter imageAdapter;
    public int maxCount;
    public boolean exceptGif;
    public int photoSpanCount;
    public int albumPortraitSpanCount;
    public int albumLandscapeSpanCount;
    // Close as soon as maxCount pictures are picked.
    public boolean isAutomaticClose;
    public boolean hasButtonInAlbumActivity;
    public int colorActionBar;
    public int colorActionBarTitle;
    public int colorStatusBar;
    public boolean isStatusBarLight;
    public boolean hasCameraInPickerPage;
    public int albumThumbnailSize;                  // MAX_VALUE = not set
    public String messageNothingSelected;
    public String messageLimitReached;
    public String titleAlbumAllView;
    public String titleActionBar;
    public Drawable drawableHomeAsUpIndicator;
    public Drawable drawableDoneButton;
    public Drawable drawableAllDoneButton;
    public String strDoneMenu;
    public int colorTextMenu;                       // MAX_VALUE = not set
    public int colorSelectCircleStroke;
    public boolean isStartInAllView;

    private Fishton() {
        refresh();
    }

    /** Back to nothing set: MAX_VALUE marks the thumbnail size and done colour as unset. */
    public void refresh() {
        imageAdapter = null;
        drawableHomeAsUpIndicator = drawableDoneButton = drawableAllDoneButton = null;
        messageNothingSelected = messageLimitReached = titleAlbumAllView = titleActionBar = strDoneMenu = null;
        maxCount = photoSpanCount = albumPortraitSpanCount = albumLandscapeSpanCount = colorActionBar = colorActionBarTitle = colorStatusBar = colorSelectCircleStroke = 0;
        exceptGif = isAutomaticClose = hasButtonInAlbumActivity = isStatusBarLight = hasCameraInPickerPage = isStartInAllView = false;
        albumThumbnailSize = colorTextMenu = Integer.MAX_VALUE;
    }
}
