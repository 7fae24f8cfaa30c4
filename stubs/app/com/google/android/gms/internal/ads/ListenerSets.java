// Stand-in for the ads SDK's internal ListenerSets.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class ListenerSets {
    public static final Executor directExecutor = MoreExecutors.directExecutor();
}
