// Stand-in for the ads SDK's OnInitializationCompleteListener.
package c.f.b.c.a.z;

public interface c_2 {

    void a(b_2 initializationStatus);
}
