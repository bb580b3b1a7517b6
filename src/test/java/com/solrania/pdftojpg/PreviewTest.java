/*
 * Tests Preview in two roles: as a page selector launched for result from a ConvertConfig card,
 * and as a read-only viewer of every page. The PDFs are real files written by TestPdfs into a
 * temporary folder. The helpers find cards, menu entries and grid cells by walking the view tree.
 * settle() handles the three timing sources involved: a delayed main-thread preload, the adapter's
 * thumbnail executor, and the posts that executor sends back. The selection leaves Preview as a
 * "selected_pages" range string plus the card's "index", and ConvertConfig turns that result into
 * the card's details text.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.PageSelectAdapter;
import app.menu.PageItemView;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Preview;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Preview opened from a ConvertConfig card's menu (Select pages for a result, View PDF). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a PDF with the given number of pages; when password is not null, the file asks for
     * that password on opening.
     */
    Uri pdf(String name, int pages, String password) throws Exception {
        return Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), name), pages, password));
    }

    /**
     * Collects every view in the tree under v, v included, that is an instance of c, depth first,
     * and returns the same out list.
     */
    static <T extends View> ArrayList<T> all(View v, Class<T> c, ArrayList<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    static View text(View v, String s) {
        for (TextView t : all(v, TextView.class, new ArrayList<>())) if (s.equals(t.getText().toString())) return t;
        return null;
    }

    /**
     * ConvertConfig reads its documents from the "uris" extra. Idling lets it open the file and
     * show either its card or, for a protected PDF, its password dialog.
     */
    static ConvertConfig config(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class, new Intent().putParcelableArrayListExtra("uris", uris)).setup().get();
        ShadowLooper.idleMainLooper();
        return cc;
    }

    static PageItemView card(ConvertConfig cc) {
        // Every test opens a single PDF, so the first PageItemView is its card.
        return all(cc.findViewById(R.id.pdf_list_container), PageItemView.class, new ArrayList<>()).get(0);
    }

    /** Taps the card, then the menu entry. */
    static void menu(ConvertConfig cc, String entry) {
        card(cc).performClick();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
    }

    static Preview start(Intent i) {
        return Robolectric.buildActivity(Preview.class, i).setup().get();
    }

    static RecyclerView grid(Preview p) {
        return p.findViewById(R.id.recyclerView);
    }

    /** Lets the delayed first preload run, waits for the thumbnail thread, then delivers its posts. */
    static void settle(Preview p) throws Exception {
        // 150 ms covers the delay before the first preload. The empty task, submitted last and
        // waited on, returns only after the single thumbnail thread has finished the jobs queued
        // before it. The final idle then delivers those jobs' posts to the main thread.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        ((PageSelectAdapter) grid(p).getAdapter()).getExecutor().submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    static String title(Preview p) {
        // The title is the first child of the action_text_btn group and reads "selected/total".
        return ((TextView) ((ViewGroup) p.findViewById(R.id.action_text_btn)).getChildAt(0)).getText().toString();
    }

    static View cell(Preview p, int page) {
        // Pages are numbered from 1 and adapter positions from 0. The holder is only found while
        // its cell is bound on screen.
        return grid(p).findViewHolderForAdapterPosition(page - 1).itemView;
    }

    static void done(Preview p) {
        p.findViewById(R.id.done_btn).performClick();
    }

    static void pick(Preview p, int entry) {
        // The overflow icon inside action_layout opens a dialog whose entries are matched by their
        // visible text.
        p.findViewById(R.id.action_layout).findViewById(R.id.action_iv_btn).performClick();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), p.getString(entry)).performClick();
    }

    static String selectedPages(Preview p) {
        // A Done with at least one page selected finishes Preview with RESULT_FIRST_USER and the
        // range string.
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(p).getResultCode());
        return shadowOf(p).getResultIntent().getStringExtra("selected_pages");
    }

    /** Marks on white paper: the top right corner, blank on every test page, is white and some pixel is dark. */
    static boolean marksOnPaper(Bitmap b) {
        // A pixel counts as dark when its low byte, the blue channel, is below 0x40. The
        // white-corner check rules out a bitmap that is dark all over.
        if (b.getPixel(b.getWidth() - 2, 2) != Color.WHITE) return false;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if ((b.getPixel(x, y) & 0xff) < 0x40) return true;
        return false;
    }

    @Test
    public void selectPagesFromTheCardMenu() throws Exception {
        ConvertConfig cc = config(pdf("a.pdf", 5, null));
        menu(cc, cc.getString(R.string.select_pages));
        ShadowActivity.IntentForResult req = shadowOf(cc).getNextStartedActivityForResult();
        Preview p = start(req.intent);
        settle(p);
        // Every page starts selected: 5/5.
        assertEquals("5/5", title(p));
        Bitmap first = ((BitmapDrawable) ((ImageView) cell(p, 1).findViewById(R.id.page_thumbnail)).getDrawable()).getBitmap();
        assertTrue(marksOnPaper(first));
        // Tapping page 4 toggles it off, so only its check mark clears and the count drops to 4/5.
        cell(p, 4).performClick();
        assertEquals("4/5", title(p));
        assertFalse(cell(p, 4).findViewById(R.id.check_mark).isSelected());
        assertTrue(cell(p, 5).findViewById(R.id.check_mark).isSelected());
        done(p);
        // Pages 1, 2, 3 and 5 are written as runs: "1-3" for the consecutive pages, then ", 5".
        assertEquals("1-3, 5", selectedPages(p));
        // index 0 is the position of the only card, and it is sent back so ConvertConfig knows
        // which card to update.
        assertEquals(0, shadowOf(p).getResultIntent().getIntExtra("index", -1));
        shadowOf(cc).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("1-3, 5 | 4", card(cc).getDetailsTv().getText().toString());
        // the card's pages go back in: page 4 stays unselected
        menu(cc, cc.getString(R.string.select_pages));
        Intent again = shadowOf(cc).getNextStartedActivityForResult().intent;
        // The card's current ranges go back into Preview under "selected_pages".
        assertEquals("1-3, 5", again.getStringExtra("selected_pages"));
        Preview p2 = start(again);
        // Title and check marks come from the passed ranges rather than from thumbnails, so no
        // settle is needed.
        ShadowLooper.idleMainLooper();
        assertEquals("4/5", title(p2));
        assertFalse(cell(p2, 4).findViewById(R.id.check_mark).isSelected());
    }

    @Test
    public void viewPasswordPdfPageAfterPage() throws Exception {
        ConvertConfig cc = config(pdf("secret.pdf", 3, "pw"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Opening a protected PDF first asks for its password; the password typed here is what
        // Preview receives.
        all(dialog, EditText.class, new ArrayList<>()).get(0).setText("pw");
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        menu(cc, cc.getString(R.string.view_pdf));
        Intent view = shadowOf(cc).getNextStartedActivity();
        // for_preview switches Preview to a viewer: the grid, Done button and menu icon are
        // hidden, and pdf_view holds one image per page.
        assertTrue(view.getBooleanExtra("for_preview", false));
        assertEquals("pw", view.getStringExtra("password"));
        Preview p = start(view);
        assertEquals(View.VISIBLE, p.findViewById(R.id.pdf_view).getVisibility());
        assertEquals(View.GONE, grid(p).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.done_btn).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.action_layout).findViewById(R.id.action_iv_btn).getVisibility());
        ArrayList<ImageView> pages = all(p.findViewById(R.id.pdf_view), ImageView.class, new ArrayList<>());
        assertEquals(3, pages.size());
        for (ImageView page : pages) assertTrue(marksOnPaper(((BitmapDrawable) page.getDrawable()).getBitmap()));
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void rangesReadAndWrittenByTheMenu() throws Exception {
        Uri uri = pdf("b.pdf", 6, null);
        // Opened directly with index 2 and ranges "2-3, 5", so pages 2, 3 and 5 start selected:
        // 3/6.
        Intent i = new Intent().setData(uri).putExtra("index", 2).putExtra("selected_pages", "2-3, 5");
        Preview p = start(i);
        ShadowLooper.idleMainLooper();
        assertEquals("3/6", title(p));
        // Inverting {2, 3, 5} within 1..6 gives {1, 4, 6}, which is still 3 of 6.
        pick(p, R.string.inverse_select);
        assertEquals("3/6", title(p));
        assertTrue(cell(p, 1).findViewById(R.id.check_mark).isSelected());
        assertFalse(cell(p, 2).findViewById(R.id.check_mark).isSelected());
        done(p);
        assertEquals("1, 4, 6", selectedPages(p));
        // index comes back unchanged from the intent.
        assertEquals(2, shadowOf(p).getResultIntent().getIntExtra("index", -1));

        // Each case restarts from the same intent, so it starts from the "2-3, 5" selection and
        // not from the previous case's result.
        p = start(i);
        pick(p, R.string.select_all);
        assertEquals("6/6", title(p));
        done(p);
        assertEquals("1-6", selectedPages(p));

        p = start(i);
        // With nothing selected, Done neither finishes nor sets a result; it shows the
        // select_one_page message instead.
        pick(p, R.string.deselect_all);
        assertEquals("0/6", title(p));
        done(p);
        assertFalse(p.isFinishing());
        assertNull(shadowOf(p).getResultIntent());
        assertNotNull(text(p.getWindow().getDecorView(), p.getString(R.string.select_one_page)));
    }

    @Test
    public void passwordThumbnailsQueuedOnceAsTheyComeIntoView() throws Exception {
        Preview p = start(new Intent().setData(pdf("long.pdf", 30, "pw")).putExtra("password", "pw"));
        settle(p);
        PageSelectAdapter adapter = (PageSelectAdapter) grid(p).getAdapter();
        assertEquals("30/30", title(p));
        Bitmap first = adapter.getItems().get(0).bitmap;
        assertTrue(marksOnPaper(first));
        // Only cells in view get thumbnails, so page 30 is still empty after the first settle.
        assertNull(adapter.getItems().get(29).bitmap);
        // Scrolling down brings page 30 into view, which queues its thumbnail.
        grid(p).scrollTo(0, grid(p).getChildAt(0).getHeight());
        settle(p);
        assertNotNull(adapter.getItems().get(29).bitmap);
        grid(p).scrollTo(0, 0);
        settle(p);
        // Scrolling back does not render page 1 again: the very same Bitmap object is kept.
        assertSame(first, adapter.getItems().get(0).bitmap);
        Bitmap shown = ((BitmapDrawable) ((ImageView) cell(p, 30).findViewById(R.id.page_thumbnail)).getDrawable()).getBitmap();
        // The cell shows the adapter's own bitmap object.
        assertSame(adapter.getItems().get(29).bitmap, shown);
    }
}
