// Stand-in for the ads SDK's client singletons.
package m4;

public class ak2 {
    public static final ak2 j = new ak2();
    public final nj2 b = new nj2();
    public final Flags f = new Flags();

    public static class Flags { public <T> T a(p_2<T> flag) { return flag.b; } }
}
