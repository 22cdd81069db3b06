// Stand-in for ExoPlayer's BandwidthMeter (obfuscated c.f.b.b.h1.f_2): type only.
package c.f.b.b.h1;

public interface f_2 {
}
