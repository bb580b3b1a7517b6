package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import apiexample.ApiServer;
import com.solrania.pdftojpg.act.Crash;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Test
    public void probe() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        System.out.println("NET " + cm.getActiveNetwork() + " caps=" + cm.getNetworkCapabilities(cm.getActiveNetwork()) + " info=" + cm.getActiveNetworkInfo());
        try (ApiServer server = new ApiServer()) {
            Crash c = Robolectric.buildActivity(Crash.class, new Intent().putExtra("exception", "boom")).setup().get();
            for (int i = 0; i < 100 && server.received.isEmpty(); i++) Thread.sleep(50);
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            System.out.println("RECV " + server.received.size() + " " + (server.received.isEmpty() ? "" : server.received.get(0).target + " " + server.received.get(0).body));
            System.out.println("FINISHING " + c.isFinishing());
        }
    }
}
