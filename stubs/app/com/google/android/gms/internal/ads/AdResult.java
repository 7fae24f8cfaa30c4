// Stand-in for the ads SDK's internal AdResult.
package com.google.android.gms.internal.ads;

public class AdResult {}
