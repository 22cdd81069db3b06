// Stand-in for androidx.lifecycle.MethodCallsLogger: remembers which observer methods ran per event.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
