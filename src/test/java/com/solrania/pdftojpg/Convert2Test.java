package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.menu.PageItemView;
import app.pdf.AppConstants;
import com.solrania.pdftojpg.act.Convert2;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Converted;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;
import model.PdfConfig;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The conversion screen, started with the extras ConvertConfig.submit sends. */
@RunWith(RobolectricTestRunner.class)
public class Convert2Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final File out = new File(AppConstants.outputDir);

    @Before
    public void clean() throws Exception {
        if (out.exists()) try (var s = Files.walk(out.toPath())) { s.sorted((x, y) -> y.compareTo(x)).forEach(p -> p.toFile().delete()); }
    }

    @Test
    public void convertFromConfig() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 3, null));
        Uri b = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "b.pdf"), 2, "pw"));
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class,
                new Intent().putParcelableArrayListExtra("uris", new ArrayList<>(Arrays.asList(a, b)))).setup().get();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.passwordEditText)).setText("pw");
        d.findViewById(R.id.dialog_positive_btn).performClick();
        var bind = cc.getBinding();
        card(cc, 0).getRotationGroup().getChildAt(1).performClick();       // b: 90 degrees
        card(cc, 1).getWmCheckbox().performClick();                         // a: watermark
        bind.wmTextEt.setText("WM");
        bind.wmAlphaSeekbar.setProgress(0);
        bind.formatGroup.getChildAt(1).performClick();                      // PNG
        bind.qualitySeekbar.setProgress(50);
        idle();
        bind.convertBtn.performClick();
        idle();
        // The "list" extra is ConvertConfig's live uriList, turned back after startActivity; a device
        // has parcelled it by then, newest first like "pdf_configs".
        Intent go = shadowOf(cc).getNextStartedActivity();
        Collections.reverse(go.getParcelableArrayListExtra("list", Uri.class));
        Convert2 c2 = run(go);

        assertEquals("File: a", text(c2, R.id.file_name_tv));
        assertEquals("Completed 3 of 3", text(c2, R.id.completed_tv));
        ProgressBar bar = c2.findViewById(R.id.progress_indicator);
        assertEquals(3, bar.getMax());
        assertEquals(3, bar.getProgress());
        assertFalse(bar.isIndeterminate());
        assertNotNull(((ImageView) c2.findViewById(R.id.page_preview_iv)).getDrawable());
        assertEquals(new TreeSet<>(Arrays.asList("a", "b")), names(out));
        assertEquals(new TreeSet<>(Arrays.asList("page_1.png", "page_2.png", "page_3.png")), names(new File(out, "a")));
        assertEquals(new TreeSet<>(Arrays.asList("page_1.png", "page_2.png")), names(new File(out, "b")));
        // 200x300 pt pages at 3 * 50% scale; b turned a quarter clockwise, its bottom-left bar now top-left.
        Bitmap pa = decode(new File(out, "a/page_1.png"), "image/png"), pb = decode(new File(out, "b/page_1.png"), "image/png");
        assertEquals(300, pa.getWidth());
        assertEquals(450, pa.getHeight());
        assertEquals(450, pb.getWidth());
        assertEquals(300, pb.getHeight());
        assertEquals(Color.BLACK, pa.getPixel(30, 405));
        assertEquals(Color.BLACK, pb.getPixel(40, 30));
        assertEquals(Color.WHITE, pb.getPixel(400, 250));
        assertTrue(red(pa) > 100);
        assertEquals(0, red(pb));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(out, "b/page_2.png").getPath()));

        Intent done = shadowOf(c2).getNextStartedActivity();
        assertEquals(Converted.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("is_new_convert", false));
        assertEquals("b,a,", done.getStringExtra("folders"));
        assertTrue(done.getLongExtra("begin_millis", 0) > 0);
        Converted list = Robolectric.buildActivity(Converted.class, done).setup().get();
        assertEquals("a", list.items.get(0).name);
        assertEquals("b", list.items.get(1).name);
    }

    /** The intent as ConvertConfig.submit builds it. */
    static Intent convert(boolean overwrite, boolean separate, boolean gallery, int saveType, int percent, Uri[] uris, PdfConfig... configs) {
        return new Intent(RuntimeEnvironment.getApplication(), Convert2.class).putExtra("overwrite", overwrite)
                .putExtra("separate", separate).putExtra("save_to_gallery", gallery).putExtra("save_type", saveType)
                .putExtra("percent", percent).putExtra("pdf_configs", new ArrayList<>(Arrays.asList(configs)))
                .putExtra("list", new ArrayList<>(Arrays.asList(uris))).putExtra("watermark_data", "null");
    }

    @Test
    public void rules_pagesFlatNamesAndFormat() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 5, null));
        out.mkdirs();
        Files.write(new File(out, "a_1.webp").toPath(), new byte[]{1});
        Files.write(new File(out, "a_1(1).webp").toPath(), new byte[]{2});
        // Reversed "4-3", a single page and pages past the end (6-9) that are skipped.
        Convert2 c2 = run(convert(false, false, false, 2, 20, new Uri[]{a}, new PdfConfig(" 4-3, 1,6-9", 0, null, false)));
        assertEquals(new TreeSet<>(Arrays.asList("a_1.webp", "a_1(1).webp", "a_1(2).webp", "a_3.webp", "a_4.webp")), names(out));
        assertEquals(1, new File(out, "a_1.webp").length());
        assertEquals(1, new File(out, "a_1(1).webp").length());
        Bitmap p4 = decode(new File(out, "a_4.webp"), "image/webp");
        assertEquals(120, p4.getWidth());
        assertEquals(180, p4.getHeight());
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(new File(out, "a_3.webp").getPath()));
        assertEquals("a,", shadowOf(c2).getNextStartedActivity().getStringExtra("folders"));

        // Overwrite on: the same name is written again.
        run(convert(true, false, false, 2, 100, new Uri[]{a}, new PdfConfig("1", 0, null, false)));
        assertEquals(600, decode(new File(out, "a_1.webp"), "image/webp").getWidth());
        assertEquals(5, names(out).size());
    }

    @Test
    public void watermark_imageRepeatedOverPage() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 1, null));
        Bitmap blue = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File img = tmp.newFile("wm.png");
        try (var os = new java.io.FileOutputStream(img)) { blue.compress(Bitmap.CompressFormat.PNG, 100, os); }
        String wm = new JSONObject().put("imageUri", Uri.fromFile(img).toString()).put("textColor", 0).put("rotation", 0.0)
                .put("repeat", true).put("size", 0.2).put("transparency", 0).put("positionX", 0.5).put("positionY", 0.5).toString();
        run(convert(true, true, false, 1, 40, new Uri[]{a}, new PdfConfig("", 0, null, true)).putExtra("watermark_data", wm));
        Bitmap page = decode(new File(out, "a/page_1.png"), "image/png");
        int top = 0, bottom = 0;
        for (int x = 0; x < page.getWidth(); x++) for (int y = 0; y < page.getHeight(); y++) {
            if (page.getPixel(x, y) != Color.BLUE) continue;
            if (y < page.getHeight() / 3) top++; else if (y > 2 * page.getHeight() / 3) bottom++;
        }
        assertTrue(top > 1000 && bottom > 1000);
    }

    @Test
    public void wrongPassword_skipsThatFileAndConvertsTheRest() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 1, null));
        Uri b = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "b.pdf"), 1, "pw"));
        Uri c = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "c.pdf"), 1, "pw"));
        Convert2 c2 = run(convert(true, true, true, 0, 20, new Uri[]{b, a, c},
                new PdfConfig("", 0, "nope", false), new PdfConfig("", 0, null, false), new PdfConfig("", 0, "pw", false)));
        assertEquals(new TreeSet<>(Arrays.asList("a", "c")), names(out));
        TextView failed = (TextView) find(c2.findViewById(android.R.id.content), c2.getString(R.string.failed_to_open_file));
        assertEquals(c2.getColor(android.R.color.holo_red_light), failed.getCurrentTextColor());
        Intent done = shadowOf(c2).getNextStartedActivity();
        assertEquals(Converted.class.getName(), done.getComponent().getClassName());
        assertEquals("a,c,", done.getStringExtra("folders"));
    }

    @Test
    public void outOfMemory_endsRunAndClosesTheFile() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 1, null));
        // A magnification no page bitmap can be allocated for.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.solrania.pdftojpg_preferences", 0).edit()
                .putFloat("mag_multiply", 1e30f).commit();
        Convert2 c2 = run(convert(true, true, false, 0, 100, new Uri[]{a}, new PdfConfig("", 0, null, false)));
        assertEquals(0, TestPdfs.openFds(tmp.getRoot()));
        assertTrue(names(new File(out, "a")).isEmpty());
        assertEquals(Converted.class.getName(), shadowOf(c2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancel_stopsAfterCurrentPage() throws Exception {
        Uri a = Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), "a.pdf"), 40, null));
        Convert2 c2 = Robolectric.buildActivity(Convert2.class,
                convert(true, true, false, 0, 100, new Uri[]{a}, new PdfConfig("", 0, null, false))).setup().get();
        File dir = new File(out, "a");
        for (long end = System.currentTimeMillis() + 60000; names(dir).isEmpty() && System.currentTimeMillis() < end; Thread.sleep(5)) idle();
        c2.findViewById(R.id.cancel_btn).performClick();
        for (long end = System.currentTimeMillis() + 60000; !c2.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        assertTrue(c2.isFinishing());
        int made = names(dir).size();
        assertTrue(made >= 1 && made < 40);
        assertTrue(names(dir).contains("page_1.jpg"));
        assertEquals(View.INVISIBLE, c2.findViewById(R.id.cancel_btn).getVisibility());
        assertNotNull(find(c2.findViewById(android.R.id.content), "Operation cancelled"));
        assertEquals(Converted.class.getName(), shadowOf(c2).getNextStartedActivity().getComponent().getClassName());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static PageItemView card(ConvertConfig cc, int i) {
        ViewGroup c = (ViewGroup) cc.getBinding().pdfListContainer.getChildAt(i);
        return (PageItemView) ((ViewGroup) ((ViewGroup) c.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    static int red(Bitmap bm) {
        int n = 0;
        for (int x = 0; x < bm.getWidth(); x++) for (int y = 0; y < bm.getHeight(); y++) {
            int p = bm.getPixel(x, y);
            if (Color.red(p) - Color.green(p) > 80) n++;
        }
        return n;
    }

    static Bitmap decode(File f, String mime) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap bm = BitmapFactory.decodeFile(f.getPath(), o);
        assertEquals(mime, o.outMimeType);
        return bm;
    }

    static TreeSet<String> names(File dir) {
        String[] l = dir.list();
        return new TreeSet<>(Arrays.asList(l == null ? new String[0] : l));
    }

    static String text(Convert2 c2, int id) {
        return ((TextView) c2.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts Convert2 with the intent as the system delivers it (parcelled) and waits for the worker to finish. */
    static Convert2 run(Intent sent) throws Exception {
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent got = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        Convert2 c2 = Robolectric.buildActivity(Convert2.class, got).setup().get();
        for (long end = System.currentTimeMillis() + 60000; !c2.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        assertTrue(c2.isFinishing());
        return c2;
    }
}
