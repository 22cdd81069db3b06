// Stand-in for the remote-config service: values come from the local JSON file named by the system property "remote.config.file"; with none set there are no values.
package com.google.firebase.remoteconfig;

import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "remote.config.file";

    private static FirebaseRemoteConfig instance;
    private JSONObject values = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the file and makes its values current; the task fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            values = new JSONObject();
            return new Task<>(true, false);
        }
        try {
            values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return new Task<>(true, true);
        } catch (Exception e) {
            Log.e("RemoteConfig", "fetch failed", e);
            return new Task<>(false, false);
        }
    }

    /** The value under key, "" when there is none. */
    public String getString(String key) {
        return values.optString(key, "");
    }
}
