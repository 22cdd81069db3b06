// Stand-in for Gson's TypeToken (obfuscated c.f.e.f0.a_2): captures the type argument of an anonymous subclass.
package c.f.e.f0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    /** The captured type (getType()). */
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Type parameter missing");
        }
        b = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
