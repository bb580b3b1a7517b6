// Stand-in for protobuf's MessageLite, as Play Billing's internal package holds it: a message that serialises itself.
package com.google.android.gms.internal.play_billing;

public abstract class k3_2 {
    public abstract byte[] b();
}
