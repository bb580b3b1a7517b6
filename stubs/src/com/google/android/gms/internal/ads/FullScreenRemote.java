// Stand-in for Google Mobile Ads' remote full-screen ad interface.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.Wrapper;

public interface FullScreenRemote {
    void x3(FullScreenHolder holder) throws RemoteException;

    void U(Wrapper activity) throws RemoteException;

    void p3(Wrapper activity, FullScreenHolder holder) throws RemoteException;
}
