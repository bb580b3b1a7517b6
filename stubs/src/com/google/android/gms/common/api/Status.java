// Stand-in for Google Play services' Status: code and message.
package com.google.android.gms.common.api;

public final class Status {
    public int k;
    public String l;
}
