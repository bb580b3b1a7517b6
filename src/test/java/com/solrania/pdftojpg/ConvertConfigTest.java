/*
 * Robolectric checks of the PDF setup screen, driven by real PDF files written into a temporary
 * folder. Each check reaches ConvertConfig the way users do: from Home's picker with a "uris"
 * extra, from another app's VIEW intent, or with no input at all. The small helpers dig card
 * widgets out of the list, fill in and confirm the shared input dialog, and press convert to
 * capture the intent sent to Convert2. The checks cover card labels, limits, password and error
 * handling, the card menu, removal, stored output options, watermark settings, how URIs and
 * per-card configs pair up on submit, back handling and recreation.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.menu.PageItemView;
import billing.BillingProcessor;
import com.solrania.pdftojpg.act.Convert2;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Home;
import com.solrania.pdftojpg.act.Preview;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import model.PdfConfig;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** ConvertConfig, reached from Home's picker or another app's VIEW intent, with real PDFs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertConfigTest {
    /**
     * A new folder for every check, deleted afterwards, so PDFs and images never carry over from
     * one check to the next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Uri pdf(String name, int pages, String password) throws Exception {
        return Uri.fromFile(TestPdfs.make(new File(tmp.getRoot(), name), pages, password));
    }

    /** Started with the intent Home sends after its picker. */
    private static ActivityController<ConvertConfig> open(Uri... uris) {
        // setup() runs create, start and resume, so the cards for every URI are built before the
        // controller returns.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConvertConfig.class)
                .putParcelableArrayListExtra("uris", new ArrayList<>(Arrays.asList(uris)));
        return Robolectric.buildActivity(ConvertConfig.class, i).setup();
    }

    /** Another app's VIEW intent for a PDF, resolved through the manifest. */
    private static ConvertConfig view(Uri uri) {
        // After asserting that the manifest sends a PDF VIEW intent to ConvertConfig, setClassName
        // makes the intent explicit so buildActivity starts that exact component.
        Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo;
        assertEquals(ConvertConfig.class.getName(), info.name);
        return Robolectric.buildActivity(ConvertConfig.class, i.setClassName(info.packageName, info.name)).setup().get();
    }

    /**
     * Each child of pdf_list_container wraps its card three ViewGroups deep, with the card as the
     * first child at every level. The list comes back in display order, which puts the most
     * recently added file first.
     */
    private static List<PageItemView> cards(Activity a) {
        ViewGroup list = a.findViewById(R.id.pdf_list_container);
        List<PageItemView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add((PageItemView) ((ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getChildAt(0)).getChildAt(0));
        return out;
    }

    /**
     * The delete button is the second child of the card's parent, the sibling that sits next to
     * the card.
     */
    private static void bin(PageItemView card) {
        ((ViewGroup) card.getParent()).getChildAt(1).performClick();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null when nothing matches and ignores visibility.
     */
    private static TextView find(View v, CharSequence text) {
        if (v instanceof TextView && text.toString().equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Looks for a string resource anywhere in the window, which is how these checks find snackbar
     * messages.
     */
    private static TextView shown(Activity a, int text) {
        return find(a.getWindow().getDecorView(), a.getString(text));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String label(PageItemView card) {
        return card.getDetailsTv().getText().toString();
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * The password prompt and the rotation prompt both use this dialog layout, so one helper types
     * a value into either and confirms it.
     */
    private static void enter(String value) {
        ((EditText) dialogView(R.id.passwordEditText)).setText(value);
        dialogView(R.id.dialog_positive_btn).performClick();
    }

    /**
     * The main looper is idled so work posted by the click has run. A null result means submit was
     * refused and nothing was started.
     */
    private static Intent convert(ConvertConfig cc) {
        cc.findViewById(R.id.convert_btn).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(cc).getNextStartedActivity();
    }

    /** The "list" extra as sent: it is the live uriList, which submit turns back after startActivity (a device has parcelled it by then). */
    private static List<Uri> sentList(Intent go) {
        // Copying before the reverse leaves the intent's own list as it is. For example, uriList
        // [a, b] reads back as [a, b] and is reversed to [b, a], which is the order pdf_configs
        // uses for the cards.
        List<Uri> list = new ArrayList<>(go.getParcelableArrayListExtra("list", Uri.class));
        Collections.reverse(list);
        return list;
    }

    private static List<PdfConfig> configs(Intent go) {
        return go.getParcelableArrayListExtra("pdf_configs", PdfConfig.class);
    }

    private static void menu(ConvertConfig cc, PageItemView card, int option) {
        // Tapping a card opens its options dialog; the option is then found by its label text and
        // clicked.
        card.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cc.getString(option)).performClick();
    }

    /**
     * A second file picked from the screen's own add button goes to the top of the card list, yet
     * getUriList keeps picking order [a, b]. The label "All | 3" reads as page selection, then
     * page count.
     */
    @Test
    public void homePickerShowsCardsNewestFirst() throws Exception {
        Uri a = pdf("a.pdf", 3, null), b = pdf("b.pdf", 2, null);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.pick_pdf).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", pick.getType());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(a));
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, cc.findViewById(R.id.pick_container).getVisibility());
        assertEquals(View.VISIBLE, cc.findViewById(R.id.config_list).getVisibility());
        PageItemView card = cards(cc).get(0);
        assertEquals("a.pdf", card.getNameTv().getText().toString());
        assertEquals("All | 3", label(card));
        Bitmap thumb = ((BitmapDrawable) card.getPrevIv().getDrawable()).getBitmap();
        // The thumbnail is a real render of the first page, so fixed points in it are checked for
        // the expected black and white pixels.
        assertEquals(0xFF000000, thumb.getPixel(thumb.getWidth() / 10, thumb.getHeight() * 9 / 10));
        assertEquals(0xFFFFFFFF, thumb.getPixel(thumb.getWidth() - 2, 2));
        assertTrue(((RadioButton) card.getRotationGroup().getChildAt(0)).isChecked());
        assertEquals("270°", ((TextView) card.getRotationGroup().getChildAt(3)).getText().toString());
        cc.findViewById(R.id.action_iv_btn).performClick();
        Intent again = shadowOf(cc).getNextStartedActivityForResult().intent;
        shadowOf(cc).receiveResult(again, Activity.RESULT_OK, new Intent().setData(b));
        assertEquals("b.pdf", cards(cc).get(0).getNameTv().getText().toString());
        assertEquals("All | 2", label(cards(cc).get(0)));
        assertEquals(Arrays.asList(a, b), cc.getUriList());
    }

    @Test
    public void emptyStateAndFreeLimitOfTwo() throws Exception {
        // Started with no extras, the screen shows the pick prompt in place of the list, and its
        // pick button launches a PDF picker.
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class).setup().get();
        assertEquals(View.VISIBLE, cc.findViewById(R.id.pick_container).getVisibility());
        assertEquals(View.GONE, cc.findViewById(R.id.config_list).getVisibility());
        cc.findViewById(R.id.pick_btn).performClick();
        assertEquals("application/pdf", shadowOf(cc).getNextStartedActivityForResult().intent.getType());
        // With two files already shown, the add button starts no picker and shows max_pdf_support
        // instead.
        cc = open(pdf("a.pdf", 1, null), pdf("b.pdf", 1, null)).get();
        cc.findViewById(R.id.action_iv_btn).performClick();
        assertNull(shadowOf(cc).getNextStartedActivityForResult());
        assertNotNull(shown(cc, R.string.max_pdf_support));
        // The purchased flag is reset in finally because it is static state, and later checks
        // expect the free limit.
        BillingProcessor.setPurchased("pdftoimage_premium", true);
        try {
            Robolectric.buildActivity(Home.class).setup(); // connects billing
            cc.findViewById(R.id.action_iv_btn).performClick();
            assertTrue(shadowOf(cc).getNextStartedActivityForResult().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        } finally {
            BillingProcessor.setPurchased("pdftoimage_premium", false);
        }
    }

    @Test
    public void passwordDialog() throws Exception {
        // No card appears until the right password is given. A wrong one puts wrong_password on
        // the field and leaves the dialog open.
        ConvertConfig cc = view(pdf("locked.pdf", 2, "secret"));
        assertTrue(cards(cc).isEmpty());
        enter("wrong");
        assertEquals(cc.getString(R.string.wrong_password), ((EditText) dialogView(R.id.passwordEditText)).getError().toString());
        assertTrue(cards(cc).isEmpty());
        enter("secret");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("All | 2", label(cards(cc).get(0)));
        assertEquals("secret", cards(cc).get(0).getPassword());
        assertEquals(1, cc.getUriList().size());
        // Every attempt to open the file, wrong password included, has to release its descriptor.
        assertEquals(0, TestPdfs.openFds(tmp.getRoot())); // every try closed the file again
    }

    @Test
    public void brokenAndMissingFilesGiveRedSnackbars() throws Exception {
        // A file that cannot be parsed first brings up the password prompt. Any entry then closes
        // it and shows invalid_pdf_file in red, with no card added.
        File junk = tmp.newFile("junk.pdf");
        try (FileOutputStream os = new FileOutputStream(junk)) { os.write("not a pdf".getBytes()); }
        ConvertConfig cc = view(Uri.fromFile(junk));
        enter("x");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(cc.getColor(android.R.color.holo_red_light), shown(cc, R.string.invalid_pdf_file).getCurrentTextColor());
        assertTrue(cards(cc).isEmpty());
        // A missing file fails at once with failed_to_open_file, and its URI is not kept.
        cc = view(Uri.fromFile(new File(tmp.getRoot(), "gone.pdf")));
        assertEquals(cc.getColor(android.R.color.holo_red_light), shown(cc, R.string.failed_to_open_file).getCurrentTextColor());
        assertTrue(cc.getUriList().isEmpty());
    }

    @Test
    public void cardMenu() throws Exception {
        // The first select_pages request carries no selection. The returned "1-3, 5" gives the
        // label "1-3, 5 | 4", since pages 1, 2, 3 and 5 make four, and later requests send that
        // selection back.
        Uri a = pdf("a.pdf", 6, null);
        ConvertConfig cc = open(a).get();
        PageItemView card = cards(cc).get(0);
        menu(cc, card, R.string.view_pdf);
        Intent v = shadowOf(cc).getNextStartedActivity();
        assertEquals(Preview.class.getName(), v.getComponent().getClassName());
        assertEquals(a, v.getData());
        assertTrue(v.getBooleanExtra("for_preview", false));
        menu(cc, card, R.string.select_pages);
        Intent sel = shadowOf(cc).getNextStartedActivityForResult().intent;
        assertEquals(Preview.class.getName(), sel.getComponent().getClassName());
        assertFalse(sel.hasExtra("selected_pages"));
        shadowOf(cc).receiveResult(sel, Activity.RESULT_FIRST_USER, new Intent().putExtra("index", 0).putExtra("selected_pages", "1-3, 5"));
        assertEquals("1-3, 5 | 4", label(card));
        menu(cc, card, R.string.select_pages);
        assertEquals("1-3, 5", shadowOf(cc).getNextStartedActivityForResult().intent.getStringExtra("selected_pages"));
        // The rotation prompt is filled with the current value. 180 checks the third radio button.
        // An empty entry keeps the dialog open and leaves the rotation at 180.
        menu(cc, card, R.string.set_rotation);
        assertEquals("0", ((EditText) dialogView(R.id.passwordEditText)).getText().toString());
        enter("180");
        assertTrue(((RadioButton) card.getRotationGroup().getChildAt(2)).isChecked());
        assertEquals(180, card.getPageRotation());
        menu(cc, card, R.string.set_rotation);
        enter("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(180, card.getPageRotation());
        // A value not among the fixed buttons is written onto the first radio button as "45°" and
        // checked. Clicking that button later gives back 45, not 0.
        enter("45");
        RadioButton first = (RadioButton) card.getRotationGroup().getChildAt(0);
        assertTrue(first.isChecked());
        assertEquals("45°", first.getText().toString());
        assertEquals(45, card.getPageRotation());
        card.getRotationGroup().getChildAt(3).performClick();
        assertEquals(270, card.getPageRotation());
        first.performClick();
        assertEquals(45, card.getPageRotation());
    }

    @Test
    public void binRemovesCardAndUri() throws Exception {
        // Cards list newest first, so index 1 is a. Removing it leaves only b in both the cards
        // and getUriList, and removing the last card hides config_list.
        Uri a = pdf("a.pdf", 1, null), b = pdf("b.pdf", 1, null);
        ConvertConfig cc = open(a, b).get();
        bin(cards(cc).get(1));
        assertEquals(1, cards(cc).size());
        assertEquals("b.pdf", cards(cc).get(0).getNameTv().getText().toString());
        assertEquals(Arrays.asList(b), cc.getUriList());
        bin(cards(cc).get(0));
        assertTrue(cc.getUriList().isEmpty());
        assertEquals(View.GONE, cc.findViewById(R.id.config_list).getVisibility());
    }

    @Test
    public void outputOptionsAreStored() throws Exception {
        // The chosen format takes the selected text colour while the others go back to normal.
        ConvertConfig cc = open(pdf("a.pdf", 1, null)).get();
        RadioButton png = cc.findViewById(R.id.rb_png);
        png.performClick();
        assertEquals(cc.getColor(R.color.selected_text), png.getCurrentTextColor());
        assertEquals(cc.getColor(R.color.normal_text), ((TextView) cc.findViewById(R.id.rb_jpg)).getCurrentTextColor());
        SeekBar quality = cc.findViewById(R.id.quality_seekbar);
        // A progress of 5 shows 20, so quality has a floor of 20. Values from 20 up are shown as
        // set, for example 70.
        quality.setProgress(5);
        assertEquals("Quality: 20", text(cc, R.id.quality_tv));
        quality.setProgress(70);
        assertEquals("Quality: 70", text(cc, R.id.quality_tv));
        ((CompoundButton) cc.findViewById(R.id.overwrite_checkbox)).setChecked(false);
        ((CompoundButton) cc.findViewById(R.id.save_gallery_checkbox)).setChecked(false);
        Intent go = convert(cc);
        // save_type is 1 for PNG; the other checks show 0 for JPG and 2 for WebP. separate stays
        // at its default of true.
        assertEquals(1, go.getIntExtra("save_type", -1));
        assertEquals(70, go.getIntExtra("percent", -1));
        assertFalse(go.getBooleanExtra("overwrite", true));
        assertTrue(go.getBooleanExtra("separate", false));
        assertFalse(go.getBooleanExtra("save_to_gallery", true));
        // A new ConvertConfig starts with the checkbox values chosen here, so these options are
        // stored between screens.
        ConvertConfig next = open(pdf("b.pdf", 1, null)).get();
        assertFalse(((CompoundButton) next.findViewById(R.id.overwrite_checkbox)).isChecked());
        assertTrue(((CompoundButton) next.findViewById(R.id.separate_checkbox)).isChecked());
        assertFalse(((CompoundButton) next.findViewById(R.id.save_gallery_checkbox)).isChecked());
    }

    @Test
    public void watermarkControls() throws Exception {
        ConvertConfig cc = open(pdf("a.pdf", 1, null)).get();
        // The watermark panel stays hidden until a card's watermark checkbox is ticked.
        View panel = cc.findViewById(R.id.watermark_contain);
        assertEquals(View.GONE, panel.getVisibility());
        cards(cc).get(0).getWmCheckbox().performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        CardView colour = cc.findViewById(R.id.wm_text_color_cv);
        int before = colour.getCardBackgroundColor().getDefaultColor();
        colour.performClick();
        // Cancel in the colour picker leaves the card colour unchanged, while OK closes the picker
        // and applies a different colour.
        touchPicker();
        dialogView(R.id.cancel).performClick();
        assertEquals(before, colour.getCardBackgroundColor().getDefaultColor());
        colour.performClick();
        touchPicker();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.ok).performClick();
        assertFalse(picker.isShowing());
        int picked = colour.getCardBackgroundColor().getDefaultColor();
        assertNotEquals(before, picked);
        // Each row is seekbar, label and value: every label has to end with ": " plus the value
        // that was set.
        int[][] bars = {{R.id.wm_text_image_size_seekbar, R.id.wm_text_image_size_tv, 40}, {R.id.wm_rotate_seekbar, R.id.wm_rotate_tv, 30},
                {R.id.wm_alpha_seekbar, R.id.wm_alpha_tv, 60}, {R.id.wm_vp_seekbar, R.id.wm_vcp_tv, 10}, {R.id.wm_hp_seekbar, R.id.wm_hzp_tv, 90}};
        for (int[] bar : bars) {
            ((SeekBar) cc.findViewById(bar[0])).setProgress(bar[2]);
            assertTrue(text(cc, bar[1]), text(cc, bar[1]).endsWith(": " + bar[2]));
        }
        assertEquals("Vertical position: 10", text(cc, R.id.wm_vcp_tv));
        // Repeat mode hides both position seekbars and their labels.
        cc.findViewById(R.id.wm_repeat_checkbox).performClick();
        for (int id : new int[]{R.id.wm_vp_seekbar, R.id.wm_hp_seekbar, R.id.wm_vcp_tv, R.id.wm_hzp_tv})
            assertEquals(View.GONE, cc.findViewById(id).getVisibility());
        ((EditText) cc.findViewById(R.id.wm_text_et)).setText("DRAFT");
        JSONObject wm = new JSONObject(convert(cc).getStringExtra("watermark_data"));
        assertEquals("DRAFT", wm.getString("text"));
        assertEquals(picked, wm.getInt("textColor"));
        // The JSON holds size as a fraction (40 becomes 0.4) and transparency on a 0–255 scale (60
        // becomes 153, which is 60% of 255).
        assertEquals(0.4, wm.getDouble("size"), 1e-6);
        assertEquals(30, wm.getDouble("rotation"), 1e-6);
        assertEquals(153, wm.getInt("transparency"));
        assertTrue(wm.getBoolean("repeat"));
        // image mode
        cc.findViewById(R.id.rb_wm_image).performClick();
        assertEquals(View.VISIBLE, cc.findViewById(R.id.wm_image_container).getVisibility());
        assertEquals(View.GONE, cc.findViewById(R.id.wm_text_et).getVisibility());
        assertEquals(View.GONE, colour.getVisibility());
        assertEquals("Image size: 40", text(cc, R.id.wm_text_image_size_tv));
        cc.findViewById(R.id.wm_image_container).performClick();
        Intent pick = shadowOf(cc).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File png = tmp.newFile("logo.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The looper is idled so the picked image has been loaded into the preview before convert.
        shadowOf(cc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) cc.findViewById(R.id.wm_image_view)).getDrawable());
        wm = new JSONObject(convert(cc).getStringExtra("watermark_data"));
        // In image mode the JSON carries imageUri and no text key.
        assertEquals(Uri.fromFile(png).toString(), wm.getString("imageUri"));
        assertFalse(wm.has("text"));
    }

    private static void touchPicker() {
        // The main looper is idled so the colour wheel is laid out and has a width to work from.
        View wheel = dialogView(R.id.colorPickerView);
        ShadowLooper.idleMainLooper();
        // r is half the wheel's width. Pressing and releasing at the horizontal centre, 0.3·r down
        // from the top, picks a colour away from the starting one.
        float r = wheel.getWidth() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r, r * 0.3f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r, r * 0.3f, 0));
    }

    @Test
    public void watermarkValidation() throws Exception {
        ConvertConfig cc = open(pdf("a.pdf", 1, null)).get();
        // With no watermark enabled, watermark_data is the string "null", not a missing extra.
        assertEquals("null", convert(cc).getStringExtra("watermark_data"));
        // A ticked watermark with no text blocks submit and shows
        // complete_watermark_configuration. Text alone does not satisfy image mode, while the same
        // text passes once text mode is chosen again.
        cards(cc).get(0).getWmCheckbox().setChecked(true);
        assertNull(convert(cc));
        assertNotNull(shown(cc, R.string.complete_watermark_configuration));
        cc.findViewById(R.id.rb_wm_image).performClick();
        ((EditText) cc.findViewById(R.id.wm_text_et)).setText("text is not enough in image mode");
        assertNull(convert(cc));
        cc.findViewById(R.id.rb_wm_text).performClick();
        assertNotNull(convert(cc));
    }

    @Test
    public void convertStartsConvert2WithEveryOption() throws Exception {
        ConvertConfig empty = Robolectric.buildActivity(ConvertConfig.class).setup().get();
        // With no PDF at all, submit is refused with no_pdf_picked.
        assertNull(convert(empty));
        assertNotNull(shown(empty, R.string.no_pdf_picked));
        Uri a = pdf("a.pdf", 4, null), b = pdf("b.pdf", 3, "pw");
        // b is locked, so its prompt is answered first. As the newest file, b is card 0: its
        // index-1 radio sets 90 and it gets the watermark.
        ConvertConfig cc = open(a, b).get();
        enter("pw");
        cards(cc).get(0).getRotationGroup().getChildAt(1).performClick();
        cards(cc).get(0).getWmCheckbox().setChecked(true);
        ((EditText) cc.findViewById(R.id.wm_text_et)).setText("W");
        Intent go = convert(cc);
        assertEquals(Convert2.class.getName(), go.getComponent().getClassName());
        assertEquals(Arrays.asList(b, a), sentList(go));
        PdfConfig cb = configs(go).get(0), ca = configs(go).get(1);
        assertEquals(90, cb.rotation);
        assertEquals("pw", cb.password);
        assertTrue(cb.addWatermark);
        // A card left untouched sends an empty pageRange, rotation 0, a null password and no
        // watermark. The defaults are JPG (0) and 100 percent.
        assertEquals("", ca.pageRange);
        assertEquals(0, ca.rotation);
        assertNull(ca.password);
        assertFalse(ca.addWatermark);
        assertEquals(0, go.getIntExtra("save_type", -1));
        assertEquals(100, go.getIntExtra("percent", -1));
        assertTrue(go.hasExtra("overwrite") && go.hasExtra("separate") && go.hasExtra("save_to_gallery"));
        assertEquals("W", new JSONObject(go.getStringExtra("watermark_data")).getString("text"));
    }

    @Test
    public void uriPairingSurvivesFailedSubmitAndDelete() throws Exception {
        Uri a = pdf("a.pdf", 3, null), b = pdf("b.pdf", 2, null), c = pdf("c.pdf", 5, null);
        // Cards show [c, b, a]. The first submit fails on watermark validation, and then b is
        // removed; URIs and configs must still pair up afterwards.
        ConvertConfig cc = open(a, b, c).get();
        cards(cc).get(2).getWmCheckbox().setChecked(true); // a
        assertNull(convert(cc));
        bin(cards(cc).get(1)); // b
        cards(cc).get(0).getRotationGroup().getChildAt(3).performClick(); // c
        ((EditText) cc.findViewById(R.id.wm_text_et)).setText("W");
        Intent go = convert(cc);
        // The sent order c, a matches the cards: c carries the 270 rotation and a the watermark.
        // uriList then reads [a, c], in picking order again.
        assertEquals(Arrays.asList(c, a), sentList(go));
        assertEquals(270, configs(go).get(0).rotation);
        assertFalse(configs(go).get(0).addWatermark);
        assertEquals(0, configs(go).get(1).rotation);
        assertTrue(configs(go).get(1).addWatermark);
        assertEquals(Arrays.asList(a, c), cc.getUriList());
    }

    @Test
    public void backClosesAtOnceWithoutFilesAndAsksWithFiles() throws Exception {
        // With no files, back finishes at once. With files it asks with exit_message, and
        // declining keeps the screen open.
        ConvertConfig empty = Robolectric.buildActivity(ConvertConfig.class).setup().get();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        ConvertConfig cc = open(pdf("a.pdf", 1, null)).get();
        cc.onBackPressed();
        assertFalse(cc.isFinishing());
        assertEquals(cc.getString(R.string.exit_message), ((TextView) dialogView(R.id.dialog_message)).getText().toString());
        dialogView(R.id.dialog_negative_btn).performClick();
        assertFalse(cc.isFinishing());
        // The toolbar's text button raises the same exit question, and confirming it finishes the
        // screen.
        cc.findViewById(R.id.action_text_btn).performClick();
        dialogView(R.id.dialog_positive_btn).performClick();
        assertTrue(cc.isFinishing());
    }

    @Test
    public void recreationKeepsEverything() throws Exception {
        Uri a = pdf("a.pdf", 6, null), b = pdf("b.pdf", 2, "pw");
        // b is locked and is card 0, so it gets the password and the 45 rotation. a is card 1 and
        // gets pages 2-4 through an index of 1.
        ActivityController<ConvertConfig> ctl = open(a, b);
        ConvertConfig cc = ctl.get();
        enter("pw");
        menu(cc, cards(cc).get(0), R.string.set_rotation);
        enter("45");
        menu(cc, cards(cc).get(1), R.string.select_pages);
        shadowOf(cc).receiveResult(shadowOf(cc).getNextStartedActivityForResult().intent, Activity.RESULT_FIRST_USER,
                new Intent().putExtra("index", 1).putExtra("selected_pages", "2-4"));
        cc.findViewById(R.id.rb_webp).performClick();
        ((SeekBar) cc.findViewById(R.id.quality_seekbar)).setProgress(55);
        // After recreate, no password prompt comes back and every card setting, the format and the
        // quality are restored. "2-4 | 3" counts pages 2, 3 and 4.
        cc = ctl.recreate().get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // Home's "uris" are not asked for again
        assertEquals(View.VISIBLE, cc.findViewById(R.id.config_list).getVisibility());
        List<PageItemView> cards = cards(cc);
        assertEquals(2, cards.size());
        assertEquals(Arrays.asList(a, b), cc.getUriList());
        assertEquals(45, cards.get(0).getPageRotation());
        assertEquals("45°", ((TextView) cards.get(0).getRotationGroup().getChildAt(0)).getText().toString());
        assertEquals("pw", cards.get(0).getPassword());
        assertEquals("2-4 | 3", label(cards.get(1)));
        assertTrue(((RadioButton) cc.findViewById(R.id.rb_webp)).isChecked());
        assertEquals("Quality: 55", text(cc, R.id.quality_tv));
        Intent go = convert(cc);
        // WebP is sent as save_type 2, and a's pageRange sits at index 1 of pdf_configs.
        assertEquals(2, go.getIntExtra("save_type", -1));
        assertEquals(Arrays.asList(b, a), sentList(go));
        assertEquals("2-4", configs(go).get(1).pageRange);
    }

    @Test
    public void recreationDropsAFileThatIsGoneAndKeepsTheOthersSettings() throws Exception {
        Uri a = pdf("a.pdf", 1, null), b = pdf("b.pdf", 1, null);
        ActivityController<ConvertConfig> ctl = open(a, b);
        // Card 0 is b, and its index-1 radio sets 90 degrees.
        cards(ctl.get()).get(0).getRotationGroup().getChildAt(1).performClick(); // b: 90 degrees
        // a is deleted before recreate, so restoring reports failed_to_open_file, drops a, and
        // keeps b with its rotation.
        assertTrue(new File(a.getPath()).delete());
        ConvertConfig cc = ctl.recreate().get();
        assertNotNull(shown(cc, R.string.failed_to_open_file));
        assertEquals(Arrays.asList(b), cc.getUriList());
        assertEquals(1, cards(cc).size());
        assertEquals(90, cards(cc).get(0).getPageRotation());
    }
}
