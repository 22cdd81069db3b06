// Stand-in for SimpleCropView's CropCallback (obfuscated c.h.a.f.a_2): receives the cropped picture or the failure.
package c.h.a.f;

import android.graphics.Bitmap;

public interface a_2 {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
