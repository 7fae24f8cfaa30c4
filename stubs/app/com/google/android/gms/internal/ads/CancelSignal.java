// Stand-in for the ads SDK's internal CancelSignal.
package com.google.android.gms.internal.ads;

public final class CancelSignal {
    /** Signals that the load is over; this stand-in holds nothing to release. */
    public void signal() {}
}
