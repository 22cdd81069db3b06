// Stand-in for the image picker's R.string (obfuscated c.k.a.h_2): points at the app's own strings.
package c.k.a;

import status.saver.whatsapp.R;

public final class h_2 {
    public static final int msg_no_selected = R.string.msg_no_selected;
    public static final int msg_full_image = R.string.msg_full_image;
    public static final int str_all_view = R.string.str_all_view;
    public static final int album = R.string.album;
}
