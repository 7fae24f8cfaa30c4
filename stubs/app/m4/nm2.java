// Stand-in for the ads SDK's initialization status.
package m4;

public class nm2 extends r3.b_2 {
    public nm2(im2 m) {}
}
