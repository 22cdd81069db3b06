// Stand-in for androidx.fragment.app.Fragment under its real name: the same type as b.n.d.m (real-name onCreateView overrides work).
package androidx.fragment.app;

public class Fragment extends b.n.d.m {
}
