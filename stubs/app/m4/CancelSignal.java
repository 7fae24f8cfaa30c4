// Stand-in for the ads SDK's internal CancelSignal.
package m4;

public final class CancelSignal {
    /** Signals that the load is over; this stand-in holds nothing to release. */
    public void signal() {}
}
