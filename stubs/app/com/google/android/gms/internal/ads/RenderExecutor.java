// Stand-in for the ads SDK's internal RenderExecutor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface RenderExecutor extends Executor {}
