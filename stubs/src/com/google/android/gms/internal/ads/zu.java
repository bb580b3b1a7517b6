// Stand-in for Google Mobile Ads' IQueryInfoCallback.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface zu {
    void I(String error) throws RemoteException;

    void R1(String query, String requestJson, Bundle extras) throws RemoteException;
}
