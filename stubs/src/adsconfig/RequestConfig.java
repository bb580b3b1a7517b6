// Stand-in for Google Mobile Ads' RequestConfiguration (-1 = unspecified).
package adsconfig;

public final class RequestConfig {
    public int firstSetting = -1;
    public int secondSetting = -1;
}
