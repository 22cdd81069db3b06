// Stand-in for ExoPlayer's DefaultLoadControl: nothing is buffered here.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
