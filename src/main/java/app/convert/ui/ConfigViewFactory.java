/*
 * Builds, on demand, one of two objects for the convert configuration screen, chosen by the kind
 * given at construction: a settings store tied to the application context, or a binding holding
 * the inflated screen layout and its child views. As a Kotlin no-argument function it can be
 * passed wherever a Function0 is accepted, and each call to invoke builds a fresh object with no
 * caching. The binding path inflates the layout, looks up each required child in turn, and either
 * returns the full binding or throws an exception naming the first view it could not find.
 */
package app.convert.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.view.AnimatedRadioGroup;
import com.solrania.pdftojpg.view.ShadowButton;

import binding.ConvertBinding;
import settings.SettingsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigViewFactory extends Lambda implements Function0 {

    /**
     * Selects what invoke builds: 0 means the settings store, and every other value, negative ones
     * included, means the screen binding.
     */
    public final int kind;
    /**
     * Supplies the context, the layout inflater and the resources; it is read only when invoke
     * runs, so it must be usable at that moment rather than at construction.
     */
    public final ConvertConfig config;

    public ConfigViewFactory(ConvertConfig convertConfig, int kind) {
        // The Lambda base records the function's arity, and zero matches Function0, whose invoke
        // takes no arguments.
        super(0);
        this.kind = kind;
        this.config = convertConfig;
    }

    // Kind 0 builds the settings store, any other kind inflates the screen binding
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The store is handed the application context rather than the config object
                // itself.
                Context applicationContext = this.config.getApplicationContext();
                // Kotlin null check: if the platform returns null, this throws at once with the
                // quoted expression in its message instead of passing null into the store.
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new SettingsStore(applicationContext);
            default:
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // detached from any view tree, so the caller must attach it, and the root's
                // layout_ attributes have no parent to apply to yet.
                View inflate = this.config.getLayoutInflater().inflate(R.layout.act_cvt_config, null, false);
                // i always holds the id of the lookup about to run, so when a check fails the
                // exception at the end names exactly that view; it is set before the first lookup
                // for the same reason.
                int i = R.id.ad_view;
                // Each result is cast before its null check, so a view of the wrong class under
                // this id fails with ClassCastException, while a null result skips every later
                // lookup and drops through to the throw.
                AdView adView = (AdView) d_2.o(inflate, R.id.ad_view);
                // Checks are nested so the first null stops the chain: views after it are never
                // looked up, and no partly filled binding is ever returned.
                if (adView != null) {
                    i = R.id.config_list;
                    LinearLayout configList = (LinearLayout) d_2.o(inflate, R.id.config_list);
                    if (configList != null) {
                        // The convert button is the view that ConvertActionCallback clicks from
                        // code after an ad is dismissed, so the screen cannot work without it.
                        i = R.id.convert_btn;
                        ShadowButton convertBtn = (ShadowButton) d_2.o(inflate, R.id.convert_btn);
                        if (convertBtn != null) {
                            i = R.id.format_group;
                            AnimatedRadioGroup formatGroup = (AnimatedRadioGroup) d_2.o(inflate, R.id.format_group);
                            if (formatGroup != null) {
                                i = R.id.location_tv;
                                TextView locationTv = (TextView) d_2.o(inflate, R.id.location_tv);
                                if (locationTv != null) {
                                    i = R.id.overwrite_checkbox;
                                    AppCompatCheckBox overwriteCheckbox = (AppCompatCheckBox) d_2.o(inflate, R.id.overwrite_checkbox);
                                    if (overwriteCheckbox != null) {
                                        // The PDF list container and the pick controls below are
                                        // required like every other view; a missing one aborts the
                                        // build with its own id in the message.
                                        i = R.id.pdf_list_container;
                                        LinearLayout pdfListContainer = (LinearLayout) d_2.o(inflate, R.id.pdf_list_container);
                                        if (pdfListContainer != null) {
                                            i = R.id.pick_btn;
                                            ShadowButton pickBtn = (ShadowButton) d_2.o(inflate, R.id.pick_btn);
                                            if (pickBtn != null) {
                                                i = R.id.pick_btn_center;
                                                TextView pickBtnCenter = (TextView) d_2.o(inflate, R.id.pick_btn_center);
                                                if (pickBtnCenter != null) {
                                                    i = R.id.pick_container;
                                                    FrameLayout pickContainer = (FrameLayout) d_2.o(inflate, R.id.pick_container);
                                                    if (pickContainer != null) {
                                                        // SeekBarLabelListener matches this seek bar by
                                                        // identity and writes the formatted quality string
                                                        // into quality_tv, so both views must come from this
                                                        // same inflation.
                                                        i = R.id.quality_seekbar;
                                                        SeekBar qualitySeekbar = (SeekBar) d_2.o(inflate, R.id.quality_seekbar);
                                                        if (qualitySeekbar != null) {
                                                            i = R.id.quality_tv;
                                                            TextView qualityTv = (TextView) d_2.o(inflate, R.id.quality_tv);
                                                            if (qualityTv != null) {
                                                                // The three radio buttons are required as well; if
                                                                // any is absent, the build stops here with that
                                                                // button's id.
                                                                i = R.id.rb_jpg;
                                                                RadioButton radioButton = (RadioButton) d_2.o(inflate, R.id.rb_jpg);
                                                                if (radioButton != null) {
                                                                    i = R.id.rb_wm_image;
                                                                    RadioButton radioButton2 = (RadioButton) d_2.o(inflate, R.id.rb_wm_image);
                                                                    if (radioButton2 != null) {
                                                                        i = R.id.rb_wm_text;
                                                                        RadioButton radioButton3 = (RadioButton) d_2.o(inflate, R.id.rb_wm_text);
                                                                        if (radioButton3 != null) {
                                                                            // The three check boxes are fetched with the classes
                                                                            // they are cast to, AppCompatCheckBox for two and
                                                                            // plain CheckBox for separate_checkbox; the layout
                                                                            // must declare views compatible with those casts.
                                                                            i = R.id.save_gallery_checkbox;
                                                                            AppCompatCheckBox saveGalleryCheckbox = (AppCompatCheckBox) d_2.o(inflate, R.id.save_gallery_checkbox);
                                                                            if (saveGalleryCheckbox != null) {
                                                                                i = R.id.separate_checkbox;
                                                                                CheckBox separateCheckbox = (CheckBox) d_2.o(inflate, R.id.separate_checkbox);
                                                                                if (separateCheckbox != null) {
                                                                                    i = R.id.watermark_contain;
                                                                                    LinearLayout watermarkContain = (LinearLayout) d_2.o(inflate, R.id.watermark_contain);
                                                                                    if (watermarkContain != null) {
                                                                                        // The transparency seek bar and its label form a
                                                                                        // pair that SeekBarLabelListener updates together
                                                                                        // with the transparency_d string.
                                                                                        i = R.id.wm_alpha_seekbar;
                                                                                        SeekBar wmAlphaSeekbar = (SeekBar) d_2.o(inflate, R.id.wm_alpha_seekbar);
                                                                                        if (wmAlphaSeekbar != null) {
                                                                                            i = R.id.wm_alpha_tv;
                                                                                            TextView wmAlphaTv = (TextView) d_2.o(inflate, R.id.wm_alpha_tv);
                                                                                            if (wmAlphaTv != null) {
                                                                                                // The horizontal position seek bar is paired with
                                                                                                // the label wm_hzp_tv; SeekBarLabelListener relies
                                                                                                // on this pairing, and WatermarkVisibilityListener
                                                                                                // hides or shows both together with the vertical
                                                                                                // pair.
                                                                                                i = R.id.wm_hp_seekbar;
                                                                                                SeekBar wmHpSeekbar = (SeekBar) d_2.o(inflate, R.id.wm_hp_seekbar);
                                                                                                if (wmHpSeekbar != null) {
                                                                                                    i = R.id.wm_hzp_tv;
                                                                                                    TextView wmHzpTv = (TextView) d_2.o(inflate, R.id.wm_hzp_tv);
                                                                                                    if (wmHzpTv != null) {
                                                                                                        // This container's visibility decides, in
                                                                                                        // SeekBarLabelListener, whether the shared size
                                                                                                        // label shows the image size string or the text size
                                                                                                        // string.
                                                                                                        i = R.id.wm_image_container;
                                                                                                        CardView wmImageContainer = (CardView) d_2.o(inflate, R.id.wm_image_container);
                                                                                                        if (wmImageContainer != null) {
                                                                                                            i = R.id.wm_image_view;
                                                                                                            AppCompatImageView wmImageView = (AppCompatImageView) d_2.o(inflate, R.id.wm_image_view);
                                                                                                            if (wmImageView != null) {
                                                                                                                i = R.id.wm_repeat_checkbox;
                                                                                                                AppCompatCheckBox wmRepeatCheckbox = (AppCompatCheckBox) d_2.o(inflate, R.id.wm_repeat_checkbox);
                                                                                                                if (wmRepeatCheckbox != null) {
                                                                                                                    // The rotation seek bar and its label are updated
                                                                                                                    // together by SeekBarLabelListener with the
                                                                                                                    // rotation_d string; the rotation edit text below is
                                                                                                                    // a separate required view.
                                                                                                                    i = R.id.wm_rotate_seekbar;
                                                                                                                    SeekBar wmRotateSeekbar = (SeekBar) d_2.o(inflate, R.id.wm_rotate_seekbar);
                                                                                                                    if (wmRotateSeekbar != null) {
                                                                                                                        i = R.id.wm_rotate_tv;
                                                                                                                        TextView wmRotateTv = (TextView) d_2.o(inflate, R.id.wm_rotate_tv);
                                                                                                                        if (wmRotateTv != null) {
                                                                                                                            i = R.id.wm_rotation_et;
                                                                                                                            EditText wmRotationEt = (EditText) d_2.o(inflate, R.id.wm_rotation_et);
                                                                                                                            if (wmRotationEt != null) {
                                                                                                                                i = R.id.wm_text_color_cv;
                                                                                                                                CardView wmTextColorCv = (CardView) d_2.o(inflate, R.id.wm_text_color_cv);
                                                                                                                                if (wmTextColorCv != null) {
                                                                                                                                    i = R.id.wm_text_et;
                                                                                                                                    EditText wmTextEt = (EditText) d_2.o(inflate, R.id.wm_text_et);
                                                                                                                                    if (wmTextEt != null) {
                                                                                                                                        // One size seek bar serves both watermark kinds;
                                                                                                                                        // only the label wording changes with the image
                                                                                                                                        // container's visibility.
                                                                                                                                        i = R.id.wm_text_image_size_seekbar;
                                                                                                                                        SeekBar wmTextImageSizeSeekbar = (SeekBar) d_2.o(inflate, R.id.wm_text_image_size_seekbar);
                                                                                                                                        if (wmTextImageSizeSeekbar != null) {
                                                                                                                                            i = R.id.wm_text_image_size_tv;
                                                                                                                                            TextView wmTextImageSizeTv = (TextView) d_2.o(inflate, R.id.wm_text_image_size_tv);
                                                                                                                                            if (wmTextImageSizeTv != null) {
                                                                                                                                                i = R.id.wm_type_group;
                                                                                                                                                AnimatedRadioGroup wmTypeGroup = (AnimatedRadioGroup) d_2.o(inflate, R.id.wm_type_group);
                                                                                                                                                if (wmTypeGroup != null) {
                                                                                                                                                    // The vertical position label is wm_vcp_tv while its
                                                                                                                                                    // seek bar is wm_vp_seekbar; the listeners pair them
                                                                                                                                                    // by these binding fields.
                                                                                                                                                    i = R.id.wm_vcp_tv;
                                                                                                                                                    TextView wmVcpTv = (TextView) d_2.o(inflate, R.id.wm_vcp_tv);
                                                                                                                                                    if (wmVcpTv != null) {
                                                                                                                                                        // This is the last lookup, so reaching the return
                                                                                                                                                        // below means every required view was found.
                                                                                                                                                        i = R.id.wm_vp_seekbar;
                                                                                                                                                        SeekBar wmVpSeekbar = (SeekBar) d_2.o(inflate, R.id.wm_vp_seekbar);
                                                                                                                                                        if (wmVpSeekbar != null) {
                                                                                                                                                            // The root is cast to LinearLayout, so the layout's
                                                                                                                                                            // top element must be one. Views go into the binding
                                                                                                                                                            // by constructor position, and many share a type
                                                                                                                                                            // such as TextView or SeekBar, so swapping two
                                                                                                                                                            // arguments would compile yet bind the wrong views.
                                                                                                                                                            return new ConvertBinding((LinearLayout) inflate, adView, configList, convertBtn, formatGroup, locationTv, overwriteCheckbox, pdfListContainer, pickBtn, pickBtnCenter, pickContainer, qualitySeekbar, qualityTv, saveGalleryCheckbox, separateCheckbox, watermarkContain, wmAlphaSeekbar, wmAlphaTv, wmHpSeekbar, wmHzpTv, wmImageContainer, wmImageView, wmRepeatCheckbox, wmRotateSeekbar, wmRotateTv, wmRotationEt, wmTextColorCv, wmTextEt, wmTextImageSizeSeekbar, wmTextImageSizeTv, wmTypeGroup, wmVcpTv, wmVpSeekbar);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the id left
                // in i into its full resource name. For example, if the quality label is absent, i
                // was last set to R.id.quality_tv and the message ends with a name of the form
                // package:id/quality_tv.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
