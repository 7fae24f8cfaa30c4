// Stand-in for the ads SDK's ads manager.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    public final Object lock = new Object();
    public boolean initializing, initialized;
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public SettingManager settingManager;
    public SdkInitializationStatus initializationStatus;

    public static AdsManager getInstance() { return INSTANCE; }

    public InitializationStatus getInitializationStatus() { synchronized (lock) { return initializationStatus; } }

    public String getVersionString() { return "1.0.0"; }

    public void createSettingManager(Context context) { synchronized (lock) { if (settingManager == null) settingManager = new SettingManager(); } }

    public class InitListener { public InitListener(Object o) {} }
}
