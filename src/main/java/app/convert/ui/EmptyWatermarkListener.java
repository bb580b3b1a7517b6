/*
 * A settings-change listener that holds the screen binding but ignores every change it is told
 * about.
 */
package app.convert.ui;

import binding.ConvertBinding;
import listeners.SettingsChangeListener;

public final class EmptyWatermarkListener implements SettingsChangeListener {

    public final ConvertBinding binding;

    public EmptyWatermarkListener(ConvertBinding convertBinding) {
        this.binding = convertBinding;
    }

    @Override
    public final void onSettingsChanged(int i, boolean z, boolean z2) {
    }
}
