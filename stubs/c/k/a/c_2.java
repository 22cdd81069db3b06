// Stand-in for the image picker's R.dimen (obfuscated c.k.a.c_2): points at the app's own dimension.
package c.k.a;

import status.saver.whatsapp.R;

public final class c_2 {
    public static final int album_thum_size = R.dimen.album_thum_size;
}
