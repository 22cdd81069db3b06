// Stand-in for the Play services tasks OnCompleteListener.
package c.f.b.c.k;

public interface d_2<T> {

    void a(i_2<T> task);
}
