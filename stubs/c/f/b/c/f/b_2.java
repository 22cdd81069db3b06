// Stand-in for the Play services ObjectWrapper.
package c.f.b.c.f;

public class b_2<T> {

    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
