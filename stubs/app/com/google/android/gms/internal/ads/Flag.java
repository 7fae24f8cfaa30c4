// Stand-in for the ads SDK's flag (name + default value).
package com.google.android.gms.internal.ads;

public class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) { this.name = name; this.defaultValue = defaultValue; }
}
