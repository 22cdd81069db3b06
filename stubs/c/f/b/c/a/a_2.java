// Stand-in for the ads SDK's AdError: carries the message in field b.
package c.f.b.c.a;

public class a_2 {

    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
