// Stand-in for the ads SDK's video options.
package m3;

public class s_2 {
    public static class a_2 { public s_2 a() { return new s_2(); } }
}
