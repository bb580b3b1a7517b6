// Stand-in for Google Mobile Ads' initialisation listener of the setting manager.
package adsclient;

public final class SettingManagerListener {
    public final MobileAdsSettingManager manager;

    public SettingManagerListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
