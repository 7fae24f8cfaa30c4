// Stand-in for the ads SDK's native ad options.
package o3;

public class c_2 {
    public static class a_2 {
        public m3.s_2 d;
        public c_2 a() { return new c_2(); }
    }
}
