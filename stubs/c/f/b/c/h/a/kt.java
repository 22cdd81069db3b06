// Stand-in for the ads SDK's AdRequest internals.
package c.f.b.c.h.a;

import java.util.Set;

public class kt {

    public final Set<String> testDevices;

    public kt(jt builder) {
        this.testDevices = builder.d;
    }
}
