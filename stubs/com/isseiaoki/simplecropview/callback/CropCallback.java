// Stand-in for SimpleCropView's CropCallback (com.isseiaoki.simplecropview.callback.CropCallback): receives the cropped picture or the failure.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
