// Stand-in for the ads SDK's mediation adapter creator (no adapters).
package c.f.b.c.h.a;

public class a60 {
}
