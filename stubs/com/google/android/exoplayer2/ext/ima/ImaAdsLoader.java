// Stand-in for ExoPlayer's ImaAdsLoader: keeps the player; no ads are loaded.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.Player;

public class ImaAdsLoader {
    public Player nextPlayer;

    public ImaAdsLoader(Context context, Uri adTagUri) {
    }
}
