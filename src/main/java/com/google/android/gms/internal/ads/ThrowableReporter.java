/*
 * Adds suppressed-exception support by keeping suppressed throwables in a side map keyed by the
 * original throwable. recordSuppressed appends to the original's list and creates the list on
 * first use. printStackTraceWithSuppressed prints the original trace, then each recorded throwable
 * prefixed with "Suppressed: ".
 */
package com.google.android.gms.internal.ads;

import java.io.PrintWriter;
import java.util.List;
import java.util.Objects;

public final class ThrowableReporter extends ThrowableStrategy {
    public final SuppressedExceptions suppressedMap;

    public ThrowableReporter() {
        this.suppressedMap = new SuppressedExceptions();
    }

    @Override
    public final void printStackTraceWithSuppressed(Throwable original, PrintWriter writer) {
        original.printStackTrace(writer);
        // Passing false looks up without creating a list, so a throwable with nothing recorded
        // prints only its own trace.
        List<Throwable> suppressed = this.suppressedMap.getList(original, false);
        if (suppressed == null) {
            return;
        }
        // Iteration holds the list's monitor, so writers locking the same list cannot change it
        // mid-print.
        synchronized (suppressed) {
            for (Throwable s : suppressed) {
                writer.print("Suppressed: ");
                s.printStackTrace(writer);
            }
        }
    }

    @Override
    public final void recordSuppressed(Throwable original, Throwable suppressed) {
        // The self check runs before the null check, so suppressing a throwable into itself throws
        // IllegalArgumentException, while a null suppressed with a non-null original throws
        // NullPointerException.
        if (suppressed == original) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
        // Passing true creates the original's list on its first recorded suppression.
        List<Throwable> list = this.suppressedMap.getList(original, true);
        list.add(suppressed);
    }
}
