// Stand-in for Gson (obfuscated c.f.e.j): hands on to the real com.google.gson.Gson.
package c.f.e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    /** toJson */
    public String f(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T b(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
