// Stand-in for the ads SDK's AdSize; h is the banner size the app asks for.
package c.f.b.c.a;

public class g_2 {

    public static final g_2 h = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
