// Stand-in for ExoPlayer's DefaultLoadControl (obfuscated c.f.b.b.t): nothing is buffered here.
package c.f.b.b;

public class t {
}
