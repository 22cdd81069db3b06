// Stand-in for the ads SDK's client API entry.
package c.f.b.c.h.a;

public class tq {
}
