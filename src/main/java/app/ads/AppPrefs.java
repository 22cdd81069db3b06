/*
 * Reads app settings from a single private SharedPreferences file, with a fixed default for each
 * key that was never stored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import status.saver.whatsapp.utlity.MyApplication;

public class AppPrefs {

    public static SharedPreferences getPrefs() {
        // When no MyApplication instance is set, a new one is assigned before the preferences are
        // looked up.
        if (MyApplication.instance==null){
            MyApplication.instance = new MyApplication();
        }
        return MyApplication.instance.getSharedPreferences("whatsappstatus", Context.MODE_PRIVATE);
    }

    public static int getAdPosition() {
        // Defaults to 4 when no position has been stored.
        return getPrefs().getInt("adPosition", 4);
    }

    public static int getLiveVersion() {
        return getPrefs().getInt("LiveVersion", 0);
    }

    public static Boolean getInterOpenAdShow() {
        return getPrefs().getBoolean("interOpenAdShow", false);
    }

    public static String getNativeId() {
        // Falls back to a fixed ad unit path when no nativeId has been saved.
        return getPrefs().getString("nativeId", "/6499/example/native");
    }
}
