// Stand-in for the ads SDK's internal ByteStrings.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ByteStrings {
    /** Copies len bytes from off; this stand-in always copies, whatever the flag says. */
    public static byte[] copyFrom(byte[] bytes, int off, int len, boolean wrap) {
        return Arrays.copyOfRange(bytes, off, off + len);
    }
}
