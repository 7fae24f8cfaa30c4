// Stand-in for the ads SDK's internal SuppressedExceptions.
package com.google.android.gms.internal.ads;

import com.google.common.collect.MapMaker;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class SuppressedExceptions {
    // Weak keys compare by identity.
    private final Map<Throwable, List<Throwable>> lists = new MapMaker().weakKeys().makeMap();

    /** The throwable's list (synchronized on itself); made if absent when create, else null. */
    public List<Throwable> getList(Throwable t, boolean create) {
        return create ? lists.computeIfAbsent(t, k -> new Vector<>()) : lists.get(t);
    }
}
