// Stand-in for Google Mobile Ads' remote ad manager interface.
package i4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.le;

public interface j0_2 {
    void H1(le listener) throws RemoteException;

    void X1(Object request) throws RemoteException;
}
