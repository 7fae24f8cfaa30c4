// Stand-in for the ads SDK's native ad loader builder.
package m4;

import android.os.RemoteException;

public class ik2 {
    public i5_2 a;
    public q2_2 b;
    public xi2 c;

    public void K1(i5_2 x) throws RemoteException { a = x; }
    public void V2(q2_2 x) throws RemoteException { b = x; }
    public void H1(xi2 x) throws RemoteException { c = x; }
    public ik2 M2() throws RemoteException { return this; }
}
