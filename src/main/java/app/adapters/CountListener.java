/*
 * Callback that receives the updated count text and a Context.
 */
package app.adapters;

import android.content.Context;

public interface CountListener {
    void onCountUpdated(String count, Context context);
}
