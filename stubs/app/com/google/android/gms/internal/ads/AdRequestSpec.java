// Stand-in for the ads SDK's internal AdRequestSpec.
package com.google.android.gms.internal.ads;

public interface AdRequestSpec {}
