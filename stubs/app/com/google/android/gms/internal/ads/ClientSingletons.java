// Stand-in for the ads SDK's client singletons.
package com.google.android.gms.internal.ads;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final ClientFactory clientFactory = new ClientFactory();
    public final Flags flags = new Flags();

    public static class Flags { public <T> T get(Flag<T> flag) { return flag.defaultValue; } }
}
