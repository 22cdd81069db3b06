// Stand-in for the ads SDK's AdSizeParcel; f() is the app-open size.
package c.f.b.c.h.a;

public class tp {

    public static tp f() {
        return new tp();
    }
}
