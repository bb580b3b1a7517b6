/*
 * Runs when a conversion ends. It shows a message if the cancelled flag is set and marks
 * conversion as over. It then hides a button, opens Converted with the produced folder names and
 * the start time, and finishes Convert2.
 */
package app.convert.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Convert2;
import com.solrania.pdftojpg.act.Converted;
import com.solrania.pdftojpg.view.ShadowButton;

public final class ConvertFinishTask implements Runnable {
    public final Convert2 activity;

    public ConvertFinishTask(Convert2 convert2) {
        this.activity = convert2;
    }

    @Override
    public final void run() {
        String string;
        int i = Convert2.DEFAULT_FLAG;
        Convert2 convert2 = this.activity;
        Intrinsics.checkNotNullParameter(convert2, "this$0");
        // cancelled is set by ConvertClickListener; the results screen opens either way, with
        // whatever was produced before cancelling.
        if (convert2.cancelled) {
            string = convert2.getString(R.string.operation_cancelled_label);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            BaseConverterActivity.showSnackbar(convert2, string);
        }
        convert2.converting = false;
        androidx.appcompat.widget.w_2 binding = convert2.binding;
        if (binding != null) {
            ((ShadowButton) binding.c).setVisibility(View.INVISIBLE);
            Intent intent = new Intent(convert2, Converted.class);
            // folderNames is built by ProgressSetupTask as one name plus a comma per PDF, so two
            // files give "a,b," with a trailing comma.
            intent.putExtra("folders", convert2.folderNames.toString());
            intent.putExtra("is_new_convert", true);
            intent.putExtra("begin_millis", convert2.beginMillis);
            convert2.startActivity(intent);
            // Finishing takes the progress screen off the back stack, so going back from Converted
            // does not return to it.
            convert2.finish();
            return;
        }
        // A missing binding throws here after converting has already been set to false.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
