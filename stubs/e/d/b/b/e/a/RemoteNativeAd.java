package e.d.b.b.e.a;

import android.os.RemoteException;

import e.d.b.b.c.a;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * The assets of a native ad as the SDK reads them through remote calls; a star rating of -1
 * means none.
 */
public interface RemoteNativeAd {
    String b() throws RemoteException;

    String g() throws RemoteException;

    String j() throws RemoteException;

    String h() throws RemoteException;

    double k() throws RemoteException;

    String i() throws RemoteException;

    String n() throws RemoteException;

    a w() throws RemoteException;

    Object o() throws RemoteException;
}
