// Stand-in for the ads SDK's init-listener callback task.
package m4;

public class km2 implements Runnable {
    private final im2 m;
    private final r3.c_2 c;

    public km2(im2 m, r3.c_2 c) { this.m = m; this.c = c; }

    @Override
    public void run() { c.a(m.a()); }
}
