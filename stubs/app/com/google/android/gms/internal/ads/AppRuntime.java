// Stand-in for the ads SDK's internal AppRuntime.
package com.google.android.gms.internal.ads;

public interface AppRuntime {}
