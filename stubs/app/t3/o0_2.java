// Stand-in for the ads SDK's precondition checks.
package t3;

public class o0_2 {
    public static <T> T f(T ref, String message) {
        if (ref == null) throw new NullPointerException(message);
        return ref;
    }
}
