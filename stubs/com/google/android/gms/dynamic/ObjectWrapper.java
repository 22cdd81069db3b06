// Stand-in for the Play services ObjectWrapper; the code calls the constructor that ObjectWrapper.wrap hands on to.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {

    public final T wrapped;

    public ObjectWrapper(T object) {
        this.wrapped = object;
    }
}
