// Stand-in for the ads SDK's init-completion task.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class InitCompletionTask implements Runnable {
    private final AdsManager manager;

    public InitCompletionTask(AdsManager manager, Context context) { this.manager = manager; }

    @Override
    public void run() {
        List<OnInitializationCompleteListener> listeners;
        InitializationStatus status;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            if (manager.initializationStatus == null) manager.initializationStatus = new SdkInitializationStatus(manager);
            status = manager.initializationStatus;
            listeners = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) listener.onInitializationComplete(status);
    }
}
