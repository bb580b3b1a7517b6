// Stand-in for protobuf's MessageLite under its minified name: a message that serialises itself.
package com.google.android.gms.internal.play_billing;

public abstract class k3_2 {
    public abstract byte[] b();
}
