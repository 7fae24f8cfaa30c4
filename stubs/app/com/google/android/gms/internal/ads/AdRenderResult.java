// Stand-in for the ads SDK's internal AdRenderResult.
package com.google.android.gms.internal.ads;

public interface AdRenderResult {
    /** The value the render acknowledgement waits on. */
    default Object ackValue() {
        return this;
    }
}
