// Stand-in for ExoPlayer's ImaAdsLoader (obfuscated c.f.b.b.y0.a.a_2): keeps the player; no ads are loaded.
package c.f.b.b.y0.a;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.Player;

public class a_2 {
    public Player n;

    public a_2(Context context, Uri adTagUri) {
    }
}
