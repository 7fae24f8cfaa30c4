// Stand-in for the ads SDK's native ad options wrapper.
package m4;

public class q2_2 {
    public q2_2(o3.c_2 o) {}
}
