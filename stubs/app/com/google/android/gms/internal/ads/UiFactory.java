// Stand-in for the ads SDK's internal UiFactory.
package com.google.android.gms.internal.ads;

public interface UiFactory {}
