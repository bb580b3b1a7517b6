// Stand-in for Google Mobile Ads' request configuration parcel.
package adsclient;

import adsconfig.RequestConfig;

public final class RequestConfigParcel {
    public final RequestConfig config;

    public RequestConfigParcel(RequestConfig config) {
        this.config = config;
    }
}
