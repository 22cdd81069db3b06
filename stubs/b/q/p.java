// Stand-in for androidx.lifecycle.MethodCallsLogger: remembers which observer methods ran per event.
package b.q;

import java.util.HashMap;
import java.util.Map;

public class p {
    public final Map<String, Integer> a = new HashMap<>();
}
