/*
 * Gathers one-line static wrappers around platform calls: job constraints on a JobInfo.Builder,
 * receiver registration with extra flags or a permission, notification channel creation and
 * lookup, a Configuration color mode, and a SeekBar minimum. Each method forwards its arguments to
 * a single framework call. The channel creator and the channel lookup share one channel id string,
 * so it must stay identical in both for the lookup to find the created channel.
 */
package app.convert.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.widget.SeekBar;

import app.receiver.EventReceiver;
import app.task.TaskReceiver;

public abstract class CompatUtils {

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // Importance is passed through unchanged; the id matches the one in getOfflineChannel, and
        // the second string is the name shown for the channel.
        return new NotificationChannel(
                "offline_notification_channel",
                "AdMob Offline Notifications",
                importance
        );
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns whatever the manager holds under that id, which is null until a channel with
        // that id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent registerReceiverForResult(Context context, IntentFilter filter) {
        // With a null receiver and flag 4, nothing is called back; the returned Intent is the
        // current sticky broadcast matching the filter, or null if there is none.
        return context.registerReceiver(null, filter, 4);
    }

    public static void noOp() {}

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Uses the same flag value 4 as registerReceiverForResult; this method and the two similar
        // ones below differ only in the receiver type they accept.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the named permission can deliver to this receiver, and the null
        // scheduler makes it run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void registerNotExportedListener(Context context, TaskReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerNotExportedLogReceiver(Context context, EventReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void setColorMode(Configuration configuration, int mode) {
        configuration.colorMode = mode;
    }

    public static void setMinimumValue(SeekBar seekBar) {
        // The minimum is fixed at 20; callers cannot pass another value.
        seekBar.setMin(20);
    }
}
