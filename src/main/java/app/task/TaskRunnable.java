/*
 * Runs one small deferred action chosen by an integer id, applying it to a target object with a
 * single argument, both held as plain Objects and cast inside run() to the types that id expects.
 * Whoever creates an instance must pair the id with a matching target and argument, or run() fails
 * with a ClassCastException. The actions include font, billing, job and snackbar callbacks, and a
 * PDF-to-image conversion loop that posts its progress, preview and finish steps through
 * runOnUiThread. The preview step is itself a TaskRunnable with id 9. The network actions post
 * JSON over HttpURLConnection and report the outcome through shared preferences, a main-thread
 * Handler or a ServerCallback.
 */
package app.task;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Convert2;
import com.solrania.pdftojpg.act.Converted;
import com.solrania.pdftojpg.act.Preview;
import com.solrania.pdftojpg.act.Settings;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.PageSelectAdapter;
import billing.BillingManager;
import billing.BillingProcessor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.LifecycleRequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestOptions;
import androidx.collection.ArrayMap;
import app.pdf.AppConstants;
import app.convert.ui.BaseConverterActivity;
import app.convert.ui.ConvertFinishTask;
import app.convert.ui.IntentExtras;
import app.convert.ui.ProgressSetupTask;
import app.convert.ui.ProgressUpdateTask;
import app.convert.ui.ScanCompletedListener;
import crash.CrashReportSender;
import util.StatusNotifier;
import data.SettingsStore;
import dispatch.ResultDispatchTask;
import files.UriFiles;
import imaging.BitmapSaver;
import pdf.PdfConfig;
import pdf.WatermarkConfig;
import profile.ProfileWriteTask;
import kotlin.jvm.internal.Ref;
import server.ServerCallback;
import server.ServerResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import java.util.Comparator;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import kotlin.text.StringsKt;
import androidx.core.content.res.ResourcesCompat;

/**
 * All three fields are final and set once in the constructor. The instance carries no other state,
 * so each run() depends only on them and on the objects they point to.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0, 1 and 3 to 15 have their own cases. Any other value, 2
     * included, falls to the default case, which reports an IOException to a server callback.
     */
    public final int taskId;
    /**
     * The object the action works on. Its expected type depends on taskId, for example a Convert2
     * screen for ids 8 and 9 or a BillingProcessor for ids 5 and 6.
     */
    public final Object target;
    /**
     * Per-action input such as a Runnable, a Bitmap, a purchase list or an IOException. run()
     * casts it without any type check.
     */
    public final Object argument;

    /**
     * Stores the values without validation. A mismatch between ordinalId and the types of target
     * or argument only shows up later, when run() casts them.
     */
    public TaskRunnable(Object target, int ordinalId, Object argument) {
        this.taskId = ordinalId;
        this.target = target;
        this.argument = argument;
    }

    // Each task id selects one deferred action on the target with its argument.
    @Override
    public final void run() {
        // Every case ends in a return or a throw, so control never falls through from one case
        // into the next.
        try {
            int taskId = this.taskId;
            Object target = this.target;
            Object argument = this.argument;
            switch (taskId) {
                case 0: {
                    // Runs one queued command for a ScopedRunner and then lets the runner continue
                    // with its queue.
                    ScopedRunner runner = (ScopedRunner) target;
                    Runnable command = (Runnable) argument;
                    runner.getClass();
                    try {
                        command.run();
                    } finally {
                        // scheduleNext sits in finally, so the runner moves on to its next command
                        // even when this one throws. The exception still propagates afterwards.
                        runner.scheduleNext();
                    }
                    return;
                }
                // Hands the loaded typeface to the waiting font callback.
                case 1:
                    ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                    return;
                case 3: {
                    String str = (String) target;
                    Violation violation = (Violation) argument;
                    FragmentStrictMode.Policy policy = FragmentStrictMode.defaultPolicy;
                    // Throws a NullPointerException naming the parameter if the violation is null,
                    // before anything is logged.
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    // Logs first so the violation and the fragment text reach logcat, then throws
                    // it. The throw ends the current thread's work with that violation.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                    throw violation;
                }
                case 4: {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                    Context context = (Context) argument;
                    initializer.getClass();
                    Handler handler;
                    // From API 28 the handler is created as asynchronous on the main looper, so
                    // its messages are not held back by synchronization barriers. Older releases
                    // use a plain main-looper handler.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper());
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the write waits
                    // 5000 to 5999 ms. For example, a draw of 250 schedules the profile write
                    // after 5250 ms.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    boolean postDelayed = handler.postDelayed(new ProfileWriteTask(context, 0), nextInt + 5000);
                    return;
                }
                case 5: {
                    BillingProcessor processor = (BillingProcessor) target;
                    String productId = (String) argument;
                    int defaultValue = BillingManager.DEFAULT_VALUE;
                    // Forwards the single product id to the billing processor.
                    processor.processProduct(productId);
                    return;
                }
                case 6: {
                    BillingProcessor processor = (BillingProcessor) target;
                    List purchases = (List) argument;
                    int defaultValue = BillingManager.DEFAULT_VALUE;
                    // Forwards the whole purchase list in one call rather than item by item.
                    processor.processPurchases(purchases);
                    return;
                }
                case 7: {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters params = (JobParameters) argument;
                    int jobFlag = JobInfoSchedulerService.k;
                    // Passing false tells JobScheduler the job is complete and should not be
                    // rescheduled.
                    service.jobFinished(params, false);
                    return;
                }
                case 8: {
                    Convert2 convert = (Convert2) target;
                    ArrayList pdfList = (ArrayList) argument;
                    int defaultValue = Convert2.DEFAULT_VALUE;
                    // Both checks throw a NullPointerException naming the parameter if the screen
                    // or the file list is null.
                    Intrinsics.checkNotNullParameter(convert, "this$0");
                    Intrinsics.checkNotNullParameter(pdfList, "$pdfList");
                    // Each of the three flags defaults to true when absent. Together they mean:
                    // overwrite existing files, scan saved images into the gallery, and put each
                    // PDF's pages in their own folder.
                    boolean overwrite = convert.getIntent().getBooleanExtra("overwrite", true);
                    boolean saveToGallery = convert.getIntent().getBooleanExtra("save_to_gallery", true);
                    boolean separate = convert.getIntent().getBooleanExtra("separate", true);
                    Intent intent = convert.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    // From API 33 a helper reads the typed parcelable list, while earlier releases
                    // use the untyped getter. A null result means no per-file settings were
                    // passed, and the lookups below fall back to defaults.
                    ArrayList configs = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getPdfConfigs(intent)
                            : intent.getParcelableArrayListExtra("pdf_configs");
                    ArrayList rotations;
                    // Builds three parallel lists from the configs, one entry per config in the
                    // same order, so index i in each belongs to the i-th PDF of pdfList.
                    if (configs != null) {
                        rotations = new ArrayList<>();
                        for (PdfConfig pdfConfig : (ArrayList<PdfConfig>) configs) {
                            rotations.add(Integer.valueOf(pdfConfig.rotation));
                        }
                    } else {
                        rotations = null;
                    }
                    ArrayList pageRanges;
                    if (configs != null) {
                        pageRanges = new ArrayList<>();
                        for (PdfConfig pdfConfig : (ArrayList<PdfConfig>) configs) {
                            String range = pdfConfig.pageRange;
                            // A config with a null page range fails here with a
                            // NullPointerException, before any file is opened.
                            Intrinsics.checkNotNull(range);
                            pageRanges.add(range);
                        }
                    } else {
                        pageRanges = null;
                    }
                    ArrayList passwords;
                    if (configs != null) {
                        passwords = new ArrayList<>();
                        for (PdfConfig pdfConfig : (ArrayList<PdfConfig>) configs) {
                            String password = pdfConfig.password;
                            // A missing password becomes an empty string. Later, the empty string
                            // selects the platform renderer instead of Pdfium.
                            if (password == null) {
                                password = "";
                            }
                            passwords.add(password);
                        }
                    } else {
                        passwords = null;
                    }
                    // Declared outside the loop so the out-of-memory handler can close whichever
                    // descriptor was opened last.
                    ParcelFileDescriptor descriptor = null;
                    try {
                        int size = pdfList.size();
                        // Files are converted one at a time in list order. Each iteration opens
                        // one PDF, renders and saves its selected pages, then closes it.
                        for (int index = 0; index < size; index++) {
                            Object obj = pdfList.get(index);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            Uri uri = (Uri) obj;
                            PdfConfig pdfConfig;
                            Boolean addWatermark;
                            // configs.get(index) expects configs to have at least as many entries
                            // as pdfList. The three lookups below instead check the size and fall
                            // back to null or 0.
                            if (configs != null && (pdfConfig = (PdfConfig) configs.get(index)) != null) {
                                addWatermark = pdfConfig.addWatermark;
                            } else {
                                addWatermark = null;
                            }
                            String pageRange = (pageRanges == null || pageRanges.size() <= index) ? null
                                    : (String) pageRanges.get(index);
                            // Rotation is stored in whole degrees and widened to float. For
                            // example, a config rotation of 90 gives 90.0, and a missing config
                            // gives 0.0.
                            float rotation = (rotations == null || rotations.size() <= index) ? 0.0F
                                    : ((Number) rotations.get(index)).intValue();
                            String password = (passwords == null || passwords.size() <= index) ? null
                                    : (String) passwords.get(index);
                            Context applicationContext = convert.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // baseName removes every occurrence of the extension text from the
                            // display name. For example, if fileExtension were ".pdf", then
                            // "report.pdf" would become "report".
                            String fileName = UriFiles.getFileName(applicationContext, uri);
                            String extension = convert.fileExtension;
                            Intrinsics.checkNotNullParameter(fileName, "<this>");
                            Intrinsics.checkNotNullParameter(extension, "text");
                            String baseName = fileName.replace(extension, "");
                            String path = AppConstants.outputDir;
                            String outputName;
                            // With separate set, a file's pages go into a subfolder named after
                            // the file and share the page prefix as their name. Otherwise they sit
                            // directly in the output folder, named after the file. For a
                            // non-separate "report", page 3 saved as PNG becomes
                            // outputDir/report_3.png.
                            if (separate) {
                                path = path + "/" + baseName;
                                outputName = convert.pageFilePrefix;
                            } else {
                                outputName = baseName;
                            }
                            // The descriptor is opened read-only before the inner try, so only
                            // failures after this point are handled by that try's catch.
                            descriptor = convert.getContentResolver().openFileDescriptor(uri, "r");
                            PdfDocument document;
                            int pageCount;
                            PdfRenderer renderer;
                            try {
                                // Password protected files are opened with Pdfium, others with the platform renderer
                                if (password != null && !Intrinsics.areEqual(password, "")) {
                                    PdfiumCore pdfiumCore = convert.pdfiumCore;
                                    // pdfiumCore is a late-initialized field. If it was never set,
                                    // this throws an UninitializedPropertyAccessException naming
                                    // it.
                                    if (pdfiumCore == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pdfiumCore");
                                        throw null;
                                    }
                                    document = pdfiumCore.newDocument(descriptor, password);
                                    PdfiumCore pdfiumCore2 = convert.pdfiumCore;
                                    if (pdfiumCore2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pdfiumCore");
                                        throw null;
                                    }
                                    pageCount = pdfiumCore2.getPageCount(document);
                                    // After this block exactly one of renderer and document is
                                    // non-null. Later steps check which one is set to pick the
                                    // rendering path.
                                    renderer = null;
                                } else {
                                    Intrinsics.checkNotNull(descriptor);
                                    renderer = new PdfRenderer(descriptor);
                                    pageCount = renderer.getPageCount();
                                    document = null;
                                }
                                if (pageRange == null) {
                                    // A null range is turned into an empty string so the parser
                                    // below treats it as "all pages".
                                    pageRange = "";
                                }
                            } catch (Exception e) {
                                // A document that cannot be opened, for example with a wrong
                                // password, is reported and skipped; the remaining files go on.
                                if (descriptor != null) {
                                    // The descriptor must be closed here because the loop
                                    // continues with the next file and reuses the shared variable.
                                    descriptor.close();
                                }
                                convert.showOpenFailure();
                                continue;
                            }
                            // Pages come from a range text like "1,3,5-7"; an empty text selects every page
                            ArrayList pages = new ArrayList<>();
                            // Single numbers are collected in a first pass and ranges in a second,
                            // and the contains() checks keep each page only once. For "1,3,5-7",
                            // the first pass gives 1 and 3 and the second adds 5, 6 and 7.
                            if (StringsKt.trim(pageRange).toString().length() != 0) {
                                List parts = StringsKt.split(pageRange, new String[]{","}, false, 0);
                                for (String part : (List<String>) parts) {
                                    if (!part.contains("-")) {
                                        // parseInt throws a NumberFormatException for any part
                                        // that is not a whole number, such as the empty piece in
                                        // "1,,2".
                                        int parseInt = Integer.parseInt(StringsKt.trim(part).toString());
                                        if (!pages.contains(parseInt)) {
                                            pages.add(Integer.valueOf(parseInt));
                                        }
                                    }
                                }
                                for (String part : (List<String>) parts) {
                                    if (part.contains("-")) {
                                        // Only the first two pieces are read, so "2-4-9" is taken
                                        // as 2 to 4. A part like "5-" leaves an empty second
                                        // piece, which fails to parse.
                                        List bounds = StringsKt.split(part, new String[]{"-"}, false, 0);
                                        int start = Integer.parseInt(StringsKt.trim((String) bounds.get(0)).toString());
                                        int end = Integer.parseInt(StringsKt.trim((String) bounds.get(1)).toString());
                                        // A reversed range is accepted. For "7-5", start is 7 and
                                        // end is 5, so the loop counts end up from 5 to 7 and adds
                                        // 5, 6 and 7.
                                        if (start > end) {
                                            if (end <= start) {
                                                while (true) {
                                                    if (!pages.contains(end)) {
                                                        pages.add(Integer.valueOf(end));
                                                    }
                                                    if (end == start) {
                                                        break;
                                                    }
                                                    end++;
                                                }
                                            }
                                        } else if (start <= end) {
                                            // Ascending range: "5-7" adds 5, 6 and 7, and "4-4"
                                            // adds just 4.
                                            while (true) {
                                                if (!pages.contains(start)) {
                                                    pages.add(Integer.valueOf(start));
                                                }
                                                if (start == end) {
                                                    break;
                                                }
                                                start++;
                                            }
                                        }
                                    }
                                }
                            } else if (1 <= pageCount) {
                                // With no range text, pages 1 through pageCount are listed. A
                                // document with zero pages leaves the list empty.
                                int page = 1;
                                while (true) {
                                    pages.add(Integer.valueOf(page));
                                    if (page == pageCount) {
                                        break;
                                    }
                                    page++;
                                }
                            }
                            // Sorting puts the output in document order no matter how the range
                            // text listed the pages. For example, "9,2-3" becomes 2, 3, 9.
                            if (pages.size() > 1) {
                                Comparator sorter = Comparator.naturalOrder();
                                if (pages.size() > 1) {
                                    Collections.sort(pages, sorter);
                                }
                            }
                            // The progress total is the smaller of the page count and the number
                            // of requested pages. For example, a 10-page file with range "2-4"
                            // gives 3, and an empty range on the same file gives 10.
                            int total = pageCount < pages.size() ? pageCount : pages.size();
                            convert.runOnUiThread(new ProgressSetupTask(convert, total, baseName));
                            // If a cancel is seen before any page is rendered, this file is closed
                            // and the file loop is left. The finish task is still posted after the
                            // loop.
                            if (convert.cancelled) {
                                convert.closeDocument(renderer, document);
                                if (descriptor != null) {
                                    descriptor.close();
                                }
                                break;
                            }
                            Thread.sleep(1000L);
                            // Counts the pages saved so far. The progress tasks read it through
                            // this shared reference, so it is incremented only after a page has
                            // been written.
                            Ref.IntRef counter = new Ref.IntRef();
                            for (Integer pageNumber : (ArrayList<Integer>) pages) {
                                // Page numbers are 1-based in the range text but 0-based for the
                                // renderers. Numbers past the last page are skipped rather than
                                // treated as errors.
                                int pageIndex = pageNumber.intValue() - 1;
                                if (pageIndex >= pageCount) {
                                    continue;
                                }
                                // A cancel between pages drops the rest of this file's pages. The
                                // document is still closed after the page loop.
                                if (convert.cancelled) {
                                    break;
                                }
                                // Two progress updates bracket each page's render and save. This
                                // one, posted before rendering, differs from the later one only in
                                // its last argument.
                                convert.runOnUiThread(new ProgressUpdateTask(convert, counter, total, 0));
                                Bitmap bitmap;
                                if (renderer != null) {
                                    // Both rendering paths scale pages by magMultiply, the value
                                    // the out-of-memory handler lowers.
                                    bitmap = convert.renderPage(pageIndex, convert.magMultiply, renderer, false);
                                } else {
                                    if (document == null) {
                                        break;
                                    }
                                    bitmap = convert.renderPdfiumPage(pageIndex, convert.magMultiply, document);
                                }
                                // If a page yields no bitmap, the page loop for this file ends
                                // early.
                                if (bitmap == null) {
                                    break;
                                }
                                // Rotations of 0 and 360 degrees leave the bitmap unchanged. Any
                                // other value produces a filtered, rotated copy; 90, for example,
                                // swaps width and height.
                                if (rotation != 0.0F && rotation != 360.0F) {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(rotation);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                                }
                                // Mime type and file extension follow the selected compress format
                                Bitmap.CompressFormat format = convert.compressFormat;
                                String mimeType;
                                String fileExtension;
                                // PNG maps to png, and WEBP maps to webp; the lossy and lossless
                                // WEBP variants are only checked on API 30 and up. Every other
                                // format, JPEG included, maps to jpg.
                                if (format == Bitmap.CompressFormat.PNG) {
                                    mimeType = "image/png";
                                    fileExtension = "png";
                                } else if (format != Bitmap.CompressFormat.WEBP && (!BaseConverterActivity.isSdkAtLeast(30)
                                        || format != Bitmap.CompressFormat.WEBP_LOSSLESS
                                        && format != Bitmap.CompressFormat.WEBP_LOSSY)) {
                                    mimeType = "image/jpeg";
                                    fileExtension = "jpg";
                                } else {
                                    mimeType = "image/webp";
                                    fileExtension = "webp";
                                }
                                // typeInfo holds the mime type at index 0 and the extension at
                                // index 1, and the two are read back out just below.
                                List typeInfo = CollectionsKt.arrayListOf(new String[]{mimeType, fileExtension});
                                String value = (String) typeInfo.get(1);
                                String mime = (String) typeInfo.get(0);
                                File file = new File(path);
                                // The folder is checked for every page, so a per-file subfolder
                                // exists before its first save. mkdirs also creates any missing
                                // parent folders.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // Converts the 0-based index back into the 1-based page number
                                // used in the file name.
                                pageIndex++;
                                String filePath = path + "/" + outputName + "_" + pageIndex + "." + value;
                                // With overwrite off, an existing name is replaced by the path
                                // uniqueFilePath returns, starting from 1. With overwrite on, the
                                // old image is written over.
                                if (!overwrite && new File(filePath).exists()) {
                                    filePath = Convert2.uniqueFilePath(1, filePath);
                                }
                                // Only an explicit TRUE draws the watermark. A null value, which
                                // comes from a missing config, counts as off.
                                if (Intrinsics.areEqual(addWatermark, Boolean.TRUE)) {
                                    Context applicationContext2 = convert.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                                    bitmap = pdf.WatermarkPainter.draw(applicationContext2,
                                            bitmap, (WatermarkConfig) convert.watermarkConfig.getValue());
                                }
                                try {
                                    // Posts a task-9 TaskRunnable on the UI thread to preview the
                                    // same rotated and possibly watermarked bitmap that is saved
                                    // next.
                                    convert.runOnUiThread(new TaskRunnable(convert, 9, bitmap));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bitmap.CompressFormat saveFormat = convert.compressFormat;
                                Intrinsics.checkNotNull(saveFormat);
                                // Saves in the selected format. The same format chose the
                                // extension above, so the file name and its content agree.
                                BitmapSaver.save(bitmap, filePath, saveFormat);
                                convert.runOnUiThread(new ProgressUpdateTask(convert, counter, total, 1));
                                if (saveToGallery) {
                                    // The gallery scan gets the same mime type that matches the
                                    // file's extension. ScanCompletedListener receives the scan
                                    // callback.
                                    MediaScannerConnection.scanFile(convert.getApplicationContext(),
                                            new String[]{filePath}, new String[]{mime}, new ScanCompletedListener(convert));
                                }
                                // Incremented after the save, so the next page's progress counts
                                // completed pages only.
                                counter.element++;
                            }
                            // The document and its descriptor are closed only after all of its
                            // pages have been processed.
                            convert.closeDocument(renderer, document);
                            if (descriptor != null) {
                                descriptor.close();
                            }
                        }
                        // Posted after the last file, and also after a cancel or a null bitmap ends
                        // the loop.
                        convert.runOnUiThread(new ConvertFinishTask(convert));
                        return;
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        int intExtra = convert.getIntent().getIntExtra("percent", 20);
                        // The scale is divided by the "percent" extra (20 when absent) and saved,
                        // so a later run starts smaller. With the default, 2.0 becomes 0.1.
                        convert.magMultiply /= (float) intExtra;
                        ((SettingsStore) convert.settingsStore.getValue()).getPreferences().edit()
                                .putFloat("mag_multiply", convert.magMultiply).apply();
                        Log.e(convert.tag, "Out of memory error " + convert.magMultiply, e2);
                        // Closes the descriptor that was open when memory ran out, then posts the
                        // finish step instead of continuing with further files.
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        convert.runOnUiThread(new ConvertFinishTask(convert));
                        return;
                    }
                }
                case 9: {
                    // Shows one rendered page in the preview image view through Glide, without
                    // writing the bitmap to the disk cache.
                    Convert2 convert = (Convert2) target;
                    Bitmap bitmap = (Bitmap) argument;
                    int defaultValue = Convert2.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(convert, "this$0");
                    Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                    androidx.appcompat.widget.w_2 binding = convert.binding;
                    // binding is late-initialized. Reading it before it is set throws an
                    // UninitializedPropertyAccessException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = (ImageView) binding.d;
                    Context context = view.getContext();
                    // A view with no context cannot start an image load, so this fails fast with
                    // an explanatory message.
                    if (context == null) {
                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    }
                    RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
                    retriever.getClass();
                    RequestManager requestManager;
                    // Picks a request manager that matches the view's owner. On the main thread
                    // the order is: the support fragment hosting the view, then the
                    // FragmentActivity, then the application. Off the main thread it is always the
                    // application.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (view.getContext() == null) {
                            throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                        }
                        Activity activity = RequestManagerRetriever.findActivity(view.getContext());
                        if (activity != null && activity instanceof androidx.fragment.app.FragmentActivity) {
                            androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
                            ArrayMap viewFragments = retriever.tempViewToSupportFragment;
                            // The temporary map belongs to the retriever. It is cleared before
                            // being filled and again right after the lookup, so no view stays in
                            // it between calls.
                            viewFragments.clear();
                            RequestManagerRetriever.findAllSupportFragmentsWithViews(
                                    (List) ((androidx.fragment.app.FragmentHostCallback) fragmentActivity.mFragments.k).mFragmentManager.mFragmentStore.getFragments(), viewFragments);
                            View content = fragmentActivity.findViewById(android.R.id.content);
                            androidx.fragment.app.Fragment fragment = null;
                            // Walk up from the view to find the fragment that hosts it
                            for (; !view.equals(content); view = (View) view.getParent()) {
                                fragment = (androidx.fragment.app.Fragment) viewFragments.getOrDefault(view, null);
                                if (fragment != null || !(view.getParent() instanceof View)) {
                                    break;
                                }
                            }
                            viewFragments.clear();
                            if (fragment != null) {
                                if (fragment.getContext() == null) {
                                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                                }
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    requestManager = retriever.get(fragment.getContext().getApplicationContext());
                                } else {
                                    androidx.fragment.app.FragmentHostCallback host = fragment.mHost;
                                    if ((host == null ? null : (androidx.fragment.app.FragmentActivity) host.mActivity) != null) {
                                        androidx.fragment.app.FragmentActivity hostActivity = host == null ? null
                                                : (androidx.fragment.app.FragmentActivity) host.mActivity;
                                        // Registers the host activity with the frame waiter before
                                        // the lifecycle-bound manager is created.
                                        retriever.frameWaiter.registerSelf(hostActivity);
                                    }
                                    androidx.fragment.app.FragmentManager childManager = fragment.getChildFragmentManager();
                                    Context fragmentContext = fragment.getContext();
                                    Glide fragmentGlide = Glide.get(fragmentContext.getApplicationContext());
                                    LifecycleRequestManagerRetriever lifecycleRetriever = retriever.lifecycleRequestManagerRetriever;
                                    androidx.lifecycle.LifecycleRegistry lifecycle = fragment.mLifecycleRegistry;
                                    View fragmentView;
                                    boolean visible;
                                    // The fragment counts as visible only if it is added, not
                                    // hidden, has a view attached to a window, and that view is
                                    // View.VISIBLE (0).
                                    if (fragment.isAdded() && !fragment.isHidden() && (fragmentView = fragment.mView) != null
                                            && fragmentView.getWindowToken() != null && fragment.mView.getVisibility() == 0) {
                                        visible = true;
                                    } else {
                                        visible = false;
                                    }
                                    // getOrCreate ties the manager to the fragment's lifecycle and
                                    // its child fragment manager, and also receives the visibility
                                    // flag.
                                    requestManager = lifecycleRetriever.getOrCreate(fragmentContext, fragmentGlide, lifecycle,
                                            childManager, visible);
                                }
                            } else {
                                requestManager = retriever.get(fragmentActivity);
                            }
                        } else {
                            requestManager = retriever.get(view.getContext().getApplicationContext());
                        }
                    } else {
                        requestManager = retriever.get(view.getContext().getApplicationContext());
                    }
                    requestManager.getClass();
                    Context managerContext = requestManager.context;
                    Glide glide = requestManager.glide;
                    RequestBuilder builder = new RequestBuilder(glide, requestManager, Drawable.class,
                            managerContext).loadGeneric(bitmap);
                    // DiskCacheStrategy.NONE keeps the in-memory bitmap out of Glide's disk cache.
                    DiskCacheStrategy cachePolicy = DiskCacheStrategy.NONE;
                    RequestBuilder optionsBuilder = builder.apply(
                            new RequestOptions().diskCacheStrategy(cachePolicy));
                    androidx.appcompat.widget.w_2 binding2 = convert.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // into() clears any earlier request on this view and loads the new bitmap.
                    optionsBuilder.into((ImageView) binding2.d);
                    return;
                }
                case 10: {
                    // Swaps one snackbar for another: the delete-progress bar is dismissed before
                    // the result bar is shown.
                    BaseTransientBottomBar progressSnackbar = (Snackbar) target;
                    Snackbar snackbar = (Snackbar) argument;
                    int defaultValue = Converted.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(progressSnackbar, "$deleteProgressSnackbar");
                    Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                    progressSnackbar.dispatchDismiss(3);
                    snackbar.show();
                    return;
                }
                case 11: {
                    PageSelectAdapter adapter = (PageSelectAdapter) target;
                    Preview preview = (Preview) argument;
                    int defaultValue = Preview.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(preview, "this$0");
                    // viewBinder is late-initialized, so the preview must have set it before this
                    // task runs.
                    com.solrania.pdftojpg.databinding.ActPreviewBinding viewBinder = preview.viewBinder;
                    if (viewBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
                        throw null;
                    }
                    RecyclerView recyclerView = viewBinder.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    // Hands the preview's RecyclerView to the adapter so it can preload its pages.
                    adapter.preloadPages(recyclerView);
                    return;
                }
                case 12: {
                    kotlin.jvm.internal.Ref.IntRef changedTheme = (kotlin.jvm.internal.Ref.IntRef) target;
                    Settings settings = (Settings) argument;
                    int defaultValue = Settings.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(changedTheme, "$changedTheme");
                    Intrinsics.checkNotNullParameter(settings, "this$0");
                    // The night mode is applied app-wide before the restart, so the restarted
                    // settings screen comes up in the new theme.
                    AppCompatDelegate.setDefaultNightMode(changedTheme.element);
                    BaseConverterActivity.restartWithFade(settings);
                    return;
                }
                case 13: {
                    // Reports usage for the app named in attributes[0], with the device id as a
                    // query parameter and the payload as the JSON body.
                    StatusNotifier wrapper = (StatusNotifier) target;
                    String[] attributes = (String[]) argument;
                    wrapper.getClass();
                    boolean result = false;
                    try {
                        String urlString = "https://api.example/technical/user_analytics2.php?app_name=" + attributes[0]
                                + "&id=" + wrapper.deviceId;
                        URL url = new URL(urlString);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setDoOutput(true);
                        String jsonString = wrapper.getPayload();
                        byte[] jsonBytes = jsonString.getBytes();
                        OutputStream outputStream2 = connection.getOutputStream();
                        outputStream2.write(jsonBytes);
                        outputStream2.flush();
                        outputStream2.close();
                        // For error status codes, getInputStream throws an IOException, which
                        // lands in the catch and leaves result false.
                        int responseCode = connection.getResponseCode();
                        InputStream stream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        StringBuilder response = new StringBuilder();
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            response.append(line);
                        }
                        // result becomes true only for a 200 response whose JSON has success set
                        // to true. A missing success key throws a JSONException, which is caught
                        // below.
                        if (responseCode == 200) {
                            JSONObject jsonResponse = new JSONObject(response.toString());
                            boolean status = jsonResponse.getBoolean("success");
                            result = status;
                        }
                        JSONObject jsonResponse2 = new JSONObject(response.toString());
                        reader.close();
                        connection.disconnect();
                    } catch (Exception e3) {
                        // Any failure, such as a network error or a non-JSON body, is printed and
                        // treated as not sent.
                        e3.printStackTrace();
                    }
                    // A successful report stores a fixed info_update_version in the shared
                    // preferences. apply() writes the change asynchronously.
                    if (result) {
                        Context context = wrapper.context;
                        Intrinsics.checkNotNullParameter(context, "ctx");
                        SharedPreferences sp = context.getSharedPreferences("com.solrania.pdftojpg_preferences", 0);
                        Intrinsics.checkNotNullExpressionValue(sp, "getSharedPreferences(...)");
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("info_update_version", 51);
                        editor.apply();
                    }
                    return;
                }
                case 14: {
                    // Sends a crash report for the app named in element 0, with element 1 passed
                    // to buildReport. params must really be a String[], or the cast below fails.
                    CrashReportSender sender = (CrashReportSender) target;
                    Object[] params = (Object[]) argument;
                    sender.getClass();
                    String[] attributes2 = (String[]) params;
                    boolean result2 = false;
                    try {
                        String urlString2 = "https://api.example/technical/crash_report2.php?app_name=" + attributes2[0];
                        URL url2 = new URL(urlString2);
                        HttpURLConnection connection2 = (HttpURLConnection) url2.openConnection();
                        connection2.setRequestMethod("POST");
                        connection2.setRequestProperty("Content-Type", "application/json");
                        connection2.setDoOutput(true);
                        String report = sender.buildReport(attributes2[1]).toString();
                        OutputStream outputStream3 = connection2.getOutputStream();
                        outputStream3.write(report.getBytes());
                        outputStream3.flush();
                        outputStream3.close();
                        int responseCode2 = connection2.getResponseCode();
                        InputStream stream2 = connection2.getInputStream();
                        BufferedReader reader2 = new BufferedReader(new InputStreamReader(stream2));
                        StringBuilder response2 = new StringBuilder();
                        while (true) {
                            String line2 = reader2.readLine();
                            if (line2 == null) {
                                break;
                            }
                            response2.append(line2);
                        }
                        // Logs success only for a 200 response whose success flag is true. Every
                        // other outcome either logs failure or throws into the catch.
                        if (responseCode2 == 200) {
                            if (new JSONObject(response2.toString()).getBoolean("success")) {
                                result2 = true;
                                Log.d("CrashReportSender", "Task completed successful");
                            } else {
                                Log.d("CrashReportSender", "Task complete failed");
                            }
                        } else {
                            Log.d("CrashReportSender", "Task complete failed");
                        }
                        JSONObject jsonResponse3 = new JSONObject(response2.toString());
                        // The parsed response is kept on the sender as lastResponse. A non-JSON
                        // body throws before this assignment and leaves the previous value in
                        // place.
                        sender.lastResponse = jsonResponse3;
                        reader2.close();
                        connection2.disconnect();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    // The outcome is posted to the main thread so ResultDispatchTask runs there,
                    // including when an exception was caught and the result is false.
                    Boolean succeeded = Boolean.valueOf(result2);
                    Looper mainLooper2 = Looper.getMainLooper();
                    Handler mainHandler = new Handler(mainLooper2);
                    Runnable runnable = new ResultDispatchTask(sender, 1, succeeded);
                    boolean post = mainHandler.post(runnable);
                    return;
                }
                case 15: {
                    androidx.fragment.app.n_2 owner = (androidx.fragment.app.n_2) target;
                    ServerResponse response = (ServerResponse) argument;
                    owner.getClass();
                    // Logs the raw server response before unwrapping it.
                    Log.d("ServerInfo", "fetchData: " + response.toString());
                    try {
                        // On success the callback gets only the "data" object, re-wrapped in a new
                        // response. If "data" is missing or is not an object, the original
                        // response is passed on unchanged.
                        String data = ((JSONObject) response.json).getJSONObject("data").toString();
                        response = new ServerResponse(data);
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }
                    ((ServerCallback) owner.k).onResult(true, response);
                    return;
                }
                default: {
                    // Any id without its own case turns an IOException into a failed
                    // ServerCallback result.
                    androidx.fragment.app.n_2 owner = (androidx.fragment.app.n_2) target;
                    IOException e6 = (IOException) argument;
                    owner.getClass();
                    // The message is placed inside single-quoted JSON text. A null message
                    // produces the text null.
                    String jsonError = "{'error':'" + e6.getMessage() + "'}";
                    ServerResponse errorResponse = new ServerResponse(jsonError);
                    ((ServerCallback) owner.k).onResult(false, errorResponse);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from a case leaves run() unchanged, checked exceptions included, even
            // though Runnable.run declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
