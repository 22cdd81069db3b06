// Stand-in for compiler-outlined string helpers merged into one class (obfuscated c.b.a.a.a_2).
package c.b.a.a;

import android.widget.TextView;

import java.util.ArrayList;

public class a_2 {
    /** new StringBuilder().append(s) */
    public static StringBuilder r(String s) {
        return new StringBuilder().append(s);
    }

    /** Appends the list's size and shows the text. */
    public static void D(ArrayList<?> list, StringBuilder sb, TextView textView) {
        sb.append(list.size());
        textView.setText(sb.toString());
    }
}
