// Stand-in for the ads SDK's AdRequest.Builder internals: d holds the test device ids.
package c.f.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class jt {

    public final Set<String> d = new HashSet<>();
}
