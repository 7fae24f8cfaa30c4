// Stand-in for the ads SDK's internal AdModule.
package com.google.android.gms.internal.ads;

public class AdModule {}
