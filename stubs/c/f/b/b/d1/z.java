// Stand-in for ExoPlayer's MediaSourceEventListener (obfuscated c.f.b.b.d1.z): type only.
package c.f.b.b.d1;

public interface z {
}
