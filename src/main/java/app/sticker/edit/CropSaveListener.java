package app.sticker.edit;

import c.h.a.f.a_2;

/**
 * Keeps the CropFragment that started the save so it can be reached later.
 */
public class CropSaveListener implements a_2 {

    public final CropFragment fragment;

    public CropSaveListener(CropFragment fragment) {
        this.fragment = fragment;
    }
}
