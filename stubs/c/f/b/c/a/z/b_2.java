// Stand-in for the ads SDK's InitializationStatus (no adapters to report).
package c.f.b.c.a.z;

public class b_2 {
}
