package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Home;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertConfigTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void c1_pickFromHome() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 3, null));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.pick_pdf).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        System.out.println("PICK " + pick);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(a));
        Intent open = shadowOf(home).getNextStartedActivity();
        System.out.println("OPEN " + open);
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup list = cc.findViewById(R.id.pdf_list_container);
        System.out.println("CARDS " + list.getChildCount());
        dump(cc.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
