// Stand-in for a compiler-merged holder (obfuscated b.z.v): the shared bandwidth meter, built on first use; the class is its lock.
package b.z;

import c.f.b.b.h1.f_2;

public class v {
    public static f_2 c_4;
}
