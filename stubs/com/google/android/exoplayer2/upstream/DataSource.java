// Stand-in for ExoPlayer's DataSource and its factory: types only, nothing is read.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
