// Stand-in for the ads SDK's internal ThrowableStrategy.
package com.google.android.gms.internal.ads;

import java.io.PrintWriter;

public abstract class ThrowableStrategy {
    public abstract void printStackTraceWithSuppressed(Throwable original, PrintWriter writer);

    public abstract void recordSuppressed(Throwable original, Throwable suppressed);
}
