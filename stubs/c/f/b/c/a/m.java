// Stand-in for the ads SDK's LoadAdError, the error every ad load of these stand-ins ends with.
package c.f.b.c.a;

public class m extends a_2 {

    public m(String message) {
        super(message);
    }
}
