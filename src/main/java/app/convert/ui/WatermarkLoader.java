/*
 * No-argument Kotlin function object for the Convert2 activity, with two jobs chosen by mode. Mode
 * 0 builds a SettingsStore from the application context. Any other mode parses the
 * "watermark_data" string extra as JSON into a WatermarkConfig, mapping empty text and image
 * fields to null. Anything thrown inside is rethrown unchanged through sneakyThrow.
 */
package app.convert.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Convert2;

import kotlin.jvm.functions.Function0;
import model.WatermarkConfig;
import org.json.JSONObject;
import prefs.SettingsStore;
import kotlin.jvm.internal.Lambda;

public final class WatermarkLoader extends Lambda implements Function0 {
    public final int mode;

    public WatermarkLoader(Convert2 convert2, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = i;
        this.activity = convert2;
    }

    public final Convert2 activity;

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    Context applicationContext = this.activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return new SettingsStore(applicationContext);
                default:
                    String string = this.activity.getIntent().getStringExtra("watermark_data");
                    JSONObject json = new JSONObject(string);
                    // optString returns "" for a missing key, so an absent field and an empty one
                    // are both treated as unset below.
                    String string2 = json.optString("imageUri");
                    String string3 = json.optString("text");
                    // {"text": ""} and a JSON object with no "text" key both give a config with
                    // null text.
                    if (Intrinsics.areEqual(string3, "")) {
                        string3 = null;
                    }
                    Uri parse;
                    if (!Intrinsics.areEqual(string2, "")) {
                        parse = Uri.parse(string2);
                    } else {
                        parse = null;
                    }
                    // These keys are required: getInt, getDouble and getBoolean throw
                    // JSONException when one is missing or not convertible; positionY is passed
                    // before positionX.
                    return new WatermarkConfig(
                            string3,
                            parse,
                            json.getInt("textColor"),
                            json.getDouble("rotation"),
                            json.getBoolean("repeat"),
                            json.getDouble("size"),
                            json.getInt("transparency"),
                            json.getDouble("positionY"),
                            json.getDouble("positionX"));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the outer throw only lets invoke compile without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception such as JSONException without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as it is,
        // checked or not.
        throw (T) thrown;
    }
}
