// Stand-in for the ads SDK's internal AdSession.
package com.google.android.gms.internal.ads;

public class AdSession {}
