// Stand-in for the ads SDK's init-listener callback task.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitListenerTask implements Runnable {
    private final AdsManager manager;
    private final OnInitializationCompleteListener listener;

    public InitListenerTask(AdsManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() { listener.onInitializationComplete(manager.getInitializationStatus()); }
}
