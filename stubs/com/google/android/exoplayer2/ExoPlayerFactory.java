// Stand-in for ExoPlayer's ExoPlayerFactory (the compiler had moved its static field to b.z.v): the shared bandwidth meter, built on first use; the class is its lock.
package com.google.android.exoplayer2;

import c.f.b.b.h1.f_2;

public class ExoPlayerFactory {
    public static f_2 singletonBandwidthMeter;
}
