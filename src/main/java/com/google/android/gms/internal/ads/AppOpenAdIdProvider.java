/*
 * Factory whose get returns one fixed string literal on every call.
 */
package com.google.android.gms.internal.ads;

public final class AppOpenAdIdProvider implements Factory {
    @Override
    public final Object get() {
        return "app_open_ad";
    }
}
