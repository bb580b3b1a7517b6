/*
 * Robolectric checks of the Converted browser against real image files in AppConstants.outputDir.
 * setUp points fake external storage above that folder and empties it. The helpers write images
 * and text files with set modification times, read the visible rows back as "name | info" strings,
 * drive the overflow menu by child index and wait for background deletes. The checks cover listing
 * order, folder counts, the layout after a conversion, navigation, chooser and share intents,
 * selection, deletion, and the rating prompt stored in default shared preferences.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.pdf.AppConstants;
import com.solrania.pdftojpg.act.Converted;
import com.solrania.pdftojpg.act.Home;
import com.solrania.pdftojpg.view.ShadowButton;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Converted: the output folder filled with real images and subfolders, browsed through the real rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertedTest {
    /**
     * DAY is 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    static final long DAY = 86400000L, T0 = 1709640000000L; // 05/03/2024 12:00 UTC
    /**
     * The info suffix every row dated T0 shows after its size or item count.
     */
    static final String D = "  \u2022  05/03/2024";
    File out;

    // outputDir is fixed when AppConstants loads (the first test's storage): point storage there and empty it.
    @Before
    public void setUp() {
        // outputDir lies two levels below the storage root, so the fake root is set to its
        // grandparent and the folder is emptied and made again.
        out = new File(AppConstants.outputDir);
        ShadowEnvironment.setExternalStorageDirectory(out.toPath().getParent().getParent());
        wipe(out);
        out.mkdirs();
    }

    /**
     * Deletes children first because File.delete fails on a non-empty folder. listFiles returns
     * null for a plain or missing file, which ends the recursion.
     */
    static void wipe(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) wipe(c);
        f.delete();
    }

    /**
     * Writes a 20 × 30 image: PNG when the name ends in .png, otherwise JPEG at quality 90. It
     * then sets the file's time, and resets the folder's time to T0 because adding a file changes
     * it and folder rows show that date.
     */
    static File img(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        f.setLastModified(time);
        dir.setLastModified(T0);
        return f;
    }

    static File img(File dir, String name) throws Exception {
        return img(dir, name, T0);
    }

    /**
     * A one-byte file that is not an image, used to check that non-images are left out.
     */
    static File txt(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream os = new FileOutputStream(f)) { os.write(1); }
        dir.setLastModified(T0);
        return f;
    }

    /**
     * The info text expected for a file row, for example a 123-byte file gives "123 B" followed by
     * D.
     */
    static String size(File f) {
        return f.length() + " B" + D;
    }

    static Converted open(Intent i) {
        return Robolectric.buildActivity(Converted.class, i).setup().get();
    }

    static Converted open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), Converted.class));
    }

    /**
     * Sends the extras a finished conversion passes: a comma-separated folder list, the
     * new-convert flag, and the start time that divides new images from older ones.
     */
    static Converted openNew(String folders, long begin) {
        return open(new Intent(RuntimeEnvironment.getApplication(), Converted.class)
                .putExtra("folders", folders).putExtra("is_new_convert", true).putExtra("begin_millis", begin));
    }

    /**
     * Throws when the position has no laid-out view holder.
     */
    static View row(Converted a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Header rows are bare TextViews and come out as "[text]"; other rows give "name | info".
     * Reading stops at the first position with no view holder.
     */
    static List<String> rows(Converted a) {
        List<String> l = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (int i = 0; rv.findViewHolderForAdapterPosition(i) != null; i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            l.add(v instanceof TextView ? "[" + ((TextView) v).getText() + "]"
                    : ((TextView) v.findViewById(R.id.name_tv)).getText() + " | " + ((TextView) v.findViewById(R.id.info_tv)).getText());
        }
        return l;
    }

    static String title(Converted a) {
        return ((ShadowButton) a.findViewById(R.id.action_text_btn)).getTextView().getText().toString();
    }

    static View dialogView() {
        // Asserts that the latest dialog is still showing, then returns the root view of its
        // content.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Child 0 of the menu dialog is skipped, so choice 0 is its second child. Going by the call
     * sites, 0 to 5 are select all, deselect all, inverse, cancel, share and delete.
     */
    static void menu(Converted a, int choice) {
        a.findViewById(R.id.action_iv_btn).performClick();
        ((ViewGroup) dialogView()).getChildAt(choice + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After confirming, the "Deleting…" view must appear. It is then polled for up to 400 × 25 ms
     * = 10 s, idling the main looper so the background delete can post its result.
     */
    static void confirmDelete(Converted a) throws Exception {
        menu(a, 5);
        View d = dialogView();
        assertEquals("Delete", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_positive_btn).performClick();
        assertTrue(shows(a.getWindow().getDecorView(), "Deleting\u2026"));
        for (int i = 0; i < 400 && shows(a.getWindow().getDecorView(), "Deleting\u2026"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns true when any TextView with exactly this text is shown; a hidden match does not stop
     * the search of later siblings.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.isShown();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void viewImagesListsFoldersThenImages() throws Exception {
        // Folders come first, then files, each sorted by name without regard to case, so A, b,
        // B.png, c.jpg. A folder row shows its image count, and notes.txt is left out.
        File c = img(out, "c.jpg"), b = img(out, "B.png");
        img(new File(out, "b"), "1.jpg");
        img(new File(out, "A"), "1.jpg");
        img(new File(out, "A"), "2.png");
        txt(out, "notes.txt");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.view_images).performClick();
        Converted a = open(shadowOf(home).getNextStartedActivity());
        assertEquals(Arrays.asList("A | 2" + D, "b | 1" + D, "B.png | " + size(b), "c.jpg | " + size(c)), rows(a));
        assertEquals("Converted images", title(a));
    }

    @Test
    public void folderCountsImagesAndFoldersAndEmptyOnesAreLeftOut() throws Exception {
        // Folder f counts 1.jpg and the subfolder sub, which holds an image, so 2; x.txt is not
        // counted. Folders with only text, or nothing, are not listed. f's time is reset because
        // creating sub changed it.
        File f = new File(out, "f");
        img(f, "1.jpg");
        txt(f, "x.txt");
        img(new File(f, "sub"), "2.jpg");
        txt(new File(out, "textonly"), "y.txt");
        new File(out, "empty").mkdirs();
        f.setLastModified(T0);
        assertEquals(Arrays.asList("f | 2" + D), rows(open()));
    }

    @Test
    public void emptyFolderShowsZeroItemsView() {
        Converted a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.zero_items_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void afterConversionNewImagesThenOlderHeaderThenOlderOnes() throws Exception {
        // The rows are the folder named in "folders", then images dated at or after begin by name
        // (New_a at exactly T0 counts as new), then an "[Older]" header and older images with
        // their own date. "other" is not listed.
        img(new File(out, "doc"), "doc_1.jpg");
        img(new File(out, "other"), "o.jpg");
        File n2 = img(out, "new_b.jpg", T0 + 2000), n1 = img(out, "New_a.jpg"), old = img(out, "a_old.jpg", T0 - DAY);
        Converted a = openNew("doc,", T0); // as the end of a conversion opens it
        assertEquals(Arrays.asList("doc | 1" + D, "New_a.jpg | " + size(n1), "new_b.jpg | " + size(n2), "[Older]",
                "a_old.jpg | " + old.length() + " B  \u2022  04/03/2024"), rows(a));
        old.delete();
        // Without older images there is no header. With nothing new the screen finishes without
        // showing the zero-items view.
        assertEquals(3, rows(openNew("doc,", T0)).size()); // no older image: no header
        wipe(out);
        out.mkdirs();
        assertTrue(openNew("doc,", T0).isFinishing()); // nothing new: no zero-items view, the screen closes
    }

    @Test
    public void tapFolderOpensItAndBackGoesUp() throws Exception {
        // Tapping a folder opens it and shows its name as the title. Back and the title button
        // each go up one level, and at the top the screen stays open.
        img(new File(out, "doc"), "p1.jpg");
        img(new File(new File(out, "doc"), "inner"), "q.jpg");
        img(out, "top.jpg");
        Converted a = open();
        row(a, 0).performClick();
        assertEquals("doc", title(a));
        assertEquals(2, rows(a).size());
        assertTrue(rows(a).get(0).startsWith("inner | 1"));
        row(a, 0).performClick();
        assertEquals("inner", title(a));
        a.onBackPressed();
        assertEquals("doc", title(a));
        a.findViewById(R.id.action_text_btn).performClick();
        assertEquals("Converted images", title(a));
        assertEquals(2, rows(a).size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tapImageOpensChooserWithContentUri() throws Exception {
        // The VIEW intent inside the chooser has a content URI under the fileprovider's "output"
        // path, a type taken from the extension and read permission; the image reads back at 20 ×
        // 30.
        img(new File(out, "doc"), "p1.png");
        Converted a = open();
        row(a, 0).performClick();
        row(a, 0).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.solrania.pdftojpg.fileprovider/output/doc/p1.png", view.getData().toString());
        assertEquals("image/png", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = a.getContentResolver().openInputStream(view.getData())) {
            Bitmap bm = BitmapFactory.decodeStream(in);
            assertEquals(20, bm.getWidth());
            assertEquals(30, bm.getHeight());
        }
    }

    @Test
    public void longPressSelectsAndMenuSelectsSharesAndDeletes() throws Exception {
        img(out, "a.jpg");
        File b = img(out, "b.jpg"), c = img(out, "c.jpg");
        Converted a = open();
        // A long press starts selection mode with a "selected/total" title. After deselect all,
        // tapping row 1 selects b, and inverse then selects a and c, giving 2/3.
        assertTrue(row(a, 0).performLongClick());
        assertEquals("1/3", title(a));
        menu(a, 0); // select all
        assertEquals("3/3", title(a));
        menu(a, 1); // deselect all
        assertEquals("0/3", title(a));
        row(a, 1).performClick();
        menu(a, 2); // inverse
        assertEquals("2/3", title(a));
        menu(a, 4); // share
        // Sharing sends a and c as content URIs and ends selection mode. Cancel ends it too and
        // hides the menu button.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("[content://com.solrania.pdftojpg.fileprovider/output/a.jpg, content://com.solrania.pdftojpg.fileprovider/output/c.jpg]", uris.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("Converted images", title(a));
        row(a, 0).performLongClick();
        menu(a, 3); // cancel
        assertEquals("Converted images", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.action_iv_btn).getVisibility());

        // Long-pressing b and tapping c selects two; the delete removes both files and leaves a as
        // the only row.
        row(a, 1).performLongClick();
        row(a, 2).performClick();
        assertEquals("2/3", title(a));
        confirmDelete(a);
        assertFalse(b.exists());
        assertFalse(c.exists());
        assertEquals(Arrays.asList("a.jpg | " + size(new File(out, "a.jpg"))), rows(a));
        assertEquals("Converted images", title(a));
    }

    @Test
    public void shareAndDeleteOfAFolderTakeTheImagesInside() throws Exception {
        File f = new File(out, "f");
        img(f, "1.jpg");
        File x = txt(f, "x.txt");
        File inner = img(new File(f, "sub"), "2.png");
        img(out, "top.jpg");
        Converted a = open();
        // With nothing selected, share shows "No items selected" and starts nothing.
        row(a, 0).performLongClick();
        menu(a, 1);
        menu(a, 4);
        assertTrue(shows(a.getWindow().getDecorView(), "No items selected"));
        // A selected folder shares every image inside it, subfolders included, and no text file:
        // two URIs here. Deleting it removes the images and keeps x.txt, so f no longer counts and
        // only top.jpg stays listed.
        row(a, 0).performLongClick();
        menu(a, 4);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.toString(), uris.contains(Uri.parse("content://com.solrania.pdftojpg.fileprovider/output/f/sub/2.png")));
        row(a, 0).performLongClick();
        confirmDelete(a);
        assertFalse(new File(f, "1.jpg").exists());
        assertFalse(inner.exists());
        assertTrue(x.exists());
        assertEquals(1, rows(a).size());
    }

    @Test
    public void deletingAllOfASubfolderGoesUpALevel() throws Exception {
        // Deleting everything in an open subfolder moves back up to the top, where the emptied
        // folder no longer appears.
        img(new File(out, "doc"), "p1.jpg");
        img(out, "top.jpg");
        Converted a = open();
        row(a, 0).performClick();
        row(a, 0).performLongClick();
        confirmDelete(a);
        assertEquals("Converted images", title(a));
        assertEquals(Arrays.asList("top.jpg | " + size(new File(out, "top.jpg"))), rows(a));
    }

    static SharedPreferences prefs() {
        // The standard default-preferences file name: the package name followed by "_preferences".
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.solrania.pdftojpg_preferences", 0);
    }

    /** Rating prompt rows: 0 title + close, 1 the sad/average/love buttons, 2 later. */
    static Converted backToRating(String choice) throws Exception {
        // At the top level with items listed, back shows the rating prompt instead of finishing.
        // choice is "close", "later" or an index into the face buttons.
        Converted a = open();
        a.onBackPressed();
        assertFalse(a.isFinishing());
        ViewGroup rating = (ViewGroup) dialogView();
        View button = choice.equals("close") ? ((ViewGroup) rating.getChildAt(0)).getChildAt(1)
                : choice.equals("later") ? rating.getChildAt(2) : ((ViewGroup) rating.getChildAt(1)).getChildAt(Integer.parseInt(choice));
        button.performClick();
        return a;
    }

    @Test
    public void backAtTopAsksForRatingOnceAndSadLeadsToMail() throws Exception {
        img(out, "a.jpg");
        // Choice 0 opens a feedback dialog whose confirm starts a mailto intent and turns asking
        // off, so the next back finishes.
        Converted a = backToRating("0");
        View fb = dialogView();
        assertEquals("Sorry to hear that", ((TextView) fb.findViewById(R.id.dialog_title)).getText().toString());
        fb.findViewById(R.id.dialog_positive_btn).performClick();
        assertEquals("mailto:support@appmaker.example", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(prefs().getBoolean("ask_for_rating", true));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void averageAndLoveLeadToTheStoreLaterWaitsADayCloseOnlyCloses() throws Exception {
        img(out, "a.jpg");
        App app = (App) RuntimeEnvironment.getApplication();
        for (String choice : new String[] {"1", "2"}) {
            // Each earlier choice turns asking off, so it is switched back on before every round;
            // both choices lead to the store page.
            app.setShouldAskRating(true); // as at the next start while asking is on
            Converted a = backToRating(choice);
            dialogView().findViewById(R.id.dialog_positive_btn).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.solrania.pdftojpg", shadowOf(a).getNextStartedActivity().getDataString());
            assertFalse(prefs().getBoolean("ask_for_rating", true));
        }
        prefs().edit().clear().commit();
        app.setShouldAskRating(true);
        // "Later" closes the prompt, keeps asking on and sets rating_time one DAY ahead, within 5
        // s.
        long now = System.currentTimeMillis();
        backToRating("later");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(now + DAY, prefs().getLong("rating_time", 0), 5000);
        assertTrue(prefs().getBoolean("ask_for_rating", true));
        prefs().edit().clear().commit();
        app.setShouldAskRating(true);
        // "Close" only dismisses the prompt: nothing is written to preferences and the screen
        // stays open.
        Converted a = backToRating("close");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs().getAll().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backWithNothingListedClosesWithoutAsking() {
        // With nothing listed, back finishes and no dialog is ever created.
        Converted a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
