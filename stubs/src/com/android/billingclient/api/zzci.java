// Stand-in for Play Billing's datatransport payload transformer.
package com.android.billingclient.api;

public final class zzci {
}
