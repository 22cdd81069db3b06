// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (obfuscated c.f.b.b.h1.u).
package c.f.b.b.h1;

public class u {
}
