// Stand-in for the image picker's R (com.sangcomz.fishbun.R): its string and dimension ids point at the app's own resources.
package com.sangcomz.fishbun;

public final class R {
    public static final class string {
        public static final int msg_no_selected = status.saver.whatsapp.R.string.msg_no_selected;
        public static final int msg_full_image = status.saver.whatsapp.R.string.msg_full_image;
        public static final int str_all_view = status.saver.whatsapp.R.string.str_all_view;
        public static final int album = status.saver.whatsapp.R.string.album;
    }

    public static final class dimen {
        public static final int album_thum_size = status.saver.whatsapp.R.dimen.album_thum_size;
    }
}
