// Stand-in for the ads SDK's internal Factory.
package com.google.android.gms.internal.ads;

public interface Factory {
    Object get();
}
