// Stand-in for the image picker's Glide image adapter (com.sangcomz.fishbun.adapter.image.impl.GlideAdapter): loads a picture into a thumbnail.
package com.sangcomz.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideAdapter {
    public void loadImage(ImageView target, Uri loadUrl) {
        Glide.with(target.getContext()).load(loadUrl).into(target);
    }
}
