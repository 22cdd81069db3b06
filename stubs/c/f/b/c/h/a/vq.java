// Stand-in for the ads SDK's client holder: vq.f.b is the client API.
package c.f.b.c.h.a;

public class vq {

    public static final vq f = new vq();

    public final tq b = new tq();
}
