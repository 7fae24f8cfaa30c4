// Stand-in for the ads SDK's internal AdSize.
package com.google.android.gms.internal.ads;

public class AdSize {}
