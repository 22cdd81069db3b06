// Stand-in for ExoPlayer's AnalyticsCollector (obfuscated c.f.b.b.u0.a_2) and its factory: collects nothing.
package c.f.b.b.u0;

public class a_2 implements c.f.b.b.d1.z {
    /** Factory */
    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }

    /** resetForNewMediaSource */
    public void R() {
    }
}
