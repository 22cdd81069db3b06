/*
 * Empty MediaGridAdapter listener; the constructor ignores its fragment argument.
 */
package app.status.ui;

import app.adapters.MediaGridAdapter;

public class ImageItemListener implements MediaGridAdapter.Listener {

    public ImageItemListener(ImagesFragment imagesFragment) {
    }
}
