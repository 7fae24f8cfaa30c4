// Stand-in for the ads SDK's settings manager.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public class SettingManager {
    public void setInitListener(AdsManager.InitListener x) throws RemoteException {}
    public void setAdapterCreator(AdapterCreator x) throws RemoteException {}
    public void initialize() throws RemoteException {}
    public void runWhenInitialized(String s, ObjectWrapper<? extends Runnable> r) throws RemoteException {
        MainHandler.handler.post(r.wrapped);
    }
}
