// Stand-in for the ads SDK's flag (name + default value).
package m4;

public class p_2<T> {
    public final String a;
    public final T b;

    public p_2(String name, T def) { a = name; b = def; }
}
