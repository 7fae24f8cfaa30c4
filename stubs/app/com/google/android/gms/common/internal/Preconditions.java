// Stand-in for the ads SDK's precondition checks.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static <T> T checkNotNull(T ref, String message) {
        if (ref == null) throw new NullPointerException(message);
        return ref;
    }
}
