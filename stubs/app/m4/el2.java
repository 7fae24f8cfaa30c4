// Stand-in for the ads SDK's settings manager.
package m4;

import android.os.RemoteException;

public class el2 {
    public void l1(im2.a_2 x) throws RemoteException {}
    public void v4(jb x) throws RemoteException {}
    public void J() throws RemoteException {}
    public void t6(String s, k4.b_2<? extends Runnable> r) throws RemoteException { qk.b.post(r.a); }
}
