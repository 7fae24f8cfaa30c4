// Stand-in for the ads SDK's ad listener wrapper.
package m4;

public class xi2 {
    public final m3.AdListener a;

    public xi2(m3.AdListener a) { this.a = a; }
}
