// Stand-in for the ads SDK's ad request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static class Params { public final List<String> testDevices = new ArrayList<>(); }

    public static class Builder {
        public final Params params = new Params();
        /**
         * Drops the builder's params, unlike the SDK's build.
         */
        public AdRequest build() { return new AdRequest(); }
    }
}
