/*
 * Handles clicks on the logo editor screen, with one branch for each action code given at
 * construction. Most branches swap the shared RecyclerView from EditorViews to a new list, either
 * logo items from LogoStore or the my_colors colour array. They record which list is showing in
 * the static CreateActivity.listMode and hide the background settings menu. Other branches reopen
 * that menu, open a colour picker or text entry dialog, open the store listing, or show the
 * CreateActivity interstitial when it is ready. Because listMode and LogoStore.selectedSet are
 * static, whichever click set them last decides what every reader sees.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.melderen.inc.fflogomaker.CreateActivity;
import com.melderen.inc.fflogomaker.R;

import kotlin.jvm.internal.Intrinsics;
import editor.EditorViews;
import kotlin.collections.ArraysKt;
import adapter.ColorAdapter;
import data.LogoStore;
import adapter.ItemViewHolder;
import colorpicker.ColorFormat;
import colorpicker.ColorPickerView;
import colorpicker.ColorPickerDrawer;
import colorpicker.ColorPickerStyleable;
import colorpicker.RendererFactory;
import picker.ColorSelectListener;
import picker.ColorPickerState;
import slider.AlphaSlider;
import slider.LightnessSlider;
import paint.PaintBuilder;
import paint.PaintFactory;
import ui.ColorRenderer;
import sdk.SdkInitCallback;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class CreateActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Codes 0 to 20 have their own cases, and any other value falls
     * to the default colour-list branch.
     */
    public final int action;

    public final CreateActivity activity;

    public CreateActivityClickListener(CreateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Builds a colour picker dialog by hand. A vertical layout holds a
                // ColorPickerView, a lightness slider, an alpha slider and a hidden hex EditText,
                // and each is added to the layout in that order.
                ColorPickerState picker = new ColorPickerState();
                picker.hasEditText = false;

                Integer[] colors = new Integer[]{null, null, null, null, null};

                // The +0.5f here and for the other dimensions rounds to the nearest pixel when
                // cast to int. For example, 15.6 px gives (int) 16.1 = 16 rather than 15.
                float density = (activity.getResources().getDimension(R.dimen.dialog_spacing) + 0.5f);

                float max_width = (activity.getResources().getDimension(R.dimen.dialog_vertical_padding) + 0.5f);

                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                layout.setPadding(((int) density), (int) max_width, ((int) density), 0);
                // Width is MATCH_PARENT (-1) and height is 0 with weight 1.0. The picker view then
                // takes whatever height the sliders and edit field leave over.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
                params.weight = 1.0f;

                ColorPickerView colorPickerView = new ColorPickerView(activity);

                // These defaults are set before the styled attributes are read. The attributes
                // below then overwrite density, initialColor and defaultColor, and density is
                // changed again to 12 further down.
                colorPickerView.density = 8;
                colorPickerView.lightness = 1.0f;
                colorPickerView.alpha = 1.0f;
                colorPickerView.initialColors = new Integer[]{null, null, null, null, null};
                colorPickerView.colorSelection = 0;
                PaintBuilder fillBuilder = PaintFactory.newPaint();
                fillBuilder.setColor(0);
                colorPickerView.fillPaint = (Paint) fillBuilder.paint;
                PaintBuilder strokeBuilder = PaintFactory.newPaint();
                strokeBuilder.setColor(0);
                colorPickerView.strokePaint = (Paint) strokeBuilder.paint;
                colorPickerView.basePaint = (Paint) PaintFactory.newPaint().paint;
                colorPickerView.colorChangedListeners = new ArrayList();
                colorPickerView.colorSelectedListeners = new ArrayList();
                colorPickerView.drawer = new ColorPickerDrawer(colorPickerView);

                // With a null AttributeSet, obtainStyledAttributes reads only what the theme
                // supplies, so each getInt or getResourceId returns its fallback unless the theme
                // sets that attribute. The numbers are positions in ColorPickerStyleable.ATTRS.
                TypedArray typedArray = activity.obtainStyledAttributes(null, ColorPickerStyleable.ATTRS);

                colorPickerView.density = typedArray.getInt(3, 10);
                colorPickerView.initialColor = typedArray.getInt(4, -1);
                colorPickerView.defaultColor = typedArray.getInt(10, -1);
                // Attribute 12 equal to 1 selects renderer 2, and any other value selects renderer
                // 1.
                ColorRenderer renderer = RendererFactory.getRenderer(typedArray.getInt(12, 0) == 1 ? 2 : 1);
                colorPickerView.alphaSliderViewId = typedArray.getResourceId(1, 0);
                colorPickerView.lightnessSliderViewId = typedArray.getResourceId(6, 0);
                colorPickerView.setRenderer(renderer);
                colorPickerView.setDensity(colorPickerView.density);
                colorPickerView.selectColor(colorPickerView.initialColor, true);

                // The TypedArray is recycled only after every value has been read. It is not
                // touched afterwards.
                typedArray.recycle();
                picker.colorPickerView = colorPickerView;
                layout.addView(picker.colorPickerView, params);
                builder.setView(layout);
                builder.setTitle("Choose color");
                // Only slot 0 gets a colour, so the first null is at index 1. Each index loop
                // below therefore ends with index 0.
                colors[0] = -16777216;
                // Overrides the renderer and density that were just taken from the attributes.
                picker.colorPickerView.setRenderer(RendererFactory.getRenderer(1));
                picker.colorPickerView.setDensity(12);
                // Two separate ColorPickerListener instances are registered, one for changed
                // colours and one for selected colours.
                colorPickerView.colorChangedListeners.add(new ColorPickerListener());
                colorPickerView.colorSelectedListeners.add(new ColorPickerListener());
                // OK hands the whole picker state, including its sliders and edit field once they
                // are set below, to ColorSelectListener along with SdkInitCallback(23).
                ColorSelectListener colorSelectListener = new ColorSelectListener(picker, new SdkInitCallback(23));
                builder.setPositiveButton("ok", colorSelectListener);


                // DialogDismissListener(0) does nothing on click, so cancel relies on the
                // AlertDialog closing itself when a button is pressed.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
                builder.setNegativeButton("cancel", dialogDismissListener);
                // Set to true after the view is built so that the hex field block near the end
                // runs.
                picker.hasEditText = true;
                colorPickerView.setColorEditTextColor(ContextCompat.getColor(activity, android.R.color.holo_blue_bright));
                Context context = builder.getContext();
                Integer selectedIndex = 0;
                int i3 = 0;
                // Counts the leading non-null colours and keeps half of that count. With only
                // colors[0] set, i3 becomes 1 and 1/2 = 0. With three colours set it would be 3/2
                // = 1. The same loop is repeated for each slider and for the edit field, so all of
                // them pick the same slot.
                while (i3 < 5 && colors[i3] != null) {
                    i3++;
                    selectedIndex = Integer.valueOf(i3 / 2);
                }
                colorPickerView.initialColors = colors;
                colorPickerView.colorSelection = selectedIndex.intValue();
                Integer num = colors[selectedIndex.intValue()];
                // A null slot falls back to -1 for selectColor. Here slot 0 is set, so the stored
                // colour is used.
                colorPickerView.selectColor(num == null ? -1 : num.intValue(), true);
                colorPickerView.setShowBorder(true);
                // Each slider is one dialog_spacing_small high, rounded to whole pixels, and spans
                // the full width.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, (int) (context.getResources().getDimension(R.dimen.dialog_spacing_small) + 0.5f));
                LightnessSlider lightnessSlider = new LightnessSlider(context);
                lightnessSlider.barPaint = (Paint) PaintFactory.newPaint().paint;
                lightnessSlider.solidPaint = (Paint) PaintFactory.newPaint().paint;
                PaintBuilder lightnessClearBuilder = PaintFactory.newPaint();
                lightnessClearBuilder.setColor(-1);
                // The CLEAR mode makes clearPaint erase pixels. The same mode object is reused for
                // the alpha slider's clearPaint.
                PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                lightnessClearBuilder.setPorterDuffMode(mode);
                lightnessSlider.clearPaint = (Paint) lightnessClearBuilder.paint;
                picker.lightnessSlider = lightnessSlider;
                picker.lightnessSlider.setLayoutParams(layoutParams2);
                layout.addView(picker.lightnessSlider);
                // The slider is added to the layout before it is linked to the picker view and
                // given the selected colour.
                colorPickerView.setLightnessSlider(picker.lightnessSlider);
                LightnessSlider lightnessSlider2 = picker.lightnessSlider;
                Integer lightnessIndex = 0;
                int k2 = 0;
                while (k2 < 5 && colors[k2] != null) {
                    k2++;
                    lightnessIndex = Integer.valueOf(k2 / 2);
                }
                // Unboxes colors[lightnessIndex]. The index is half the count of leading non-null
                // slots, which is always below that count when at least one colour is set, so the
                // slot read is not null.
                lightnessSlider2.setColor(colors[lightnessIndex.intValue()]);
                picker.lightnessSlider.setShowBorder(true);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, (int) (context.getResources().getDimension(R.dimen.dialog_spacing_small) + 0.5f));
                AlphaSlider alphaSlider = new AlphaSlider(context);
                alphaSlider.barPaint = (Paint) PaintFactory.newPaint().paint;
                alphaSlider.solidPaint = (Paint) PaintFactory.newPaint().paint;
                alphaSlider.patternPaint = (Paint) PaintFactory.newPaint().paint;
                PaintBuilder alphaClearBuilder = PaintFactory.newPaint();
                alphaClearBuilder.setColor(-1);
                alphaClearBuilder.setPorterDuffMode(mode);
                alphaSlider.clearPaint = (Paint) alphaClearBuilder.paint;
                alphaSlider.overlayPaint = (Paint) PaintFactory.newPaint().paint;
                picker.alphaSlider = alphaSlider;
                picker.alphaSlider.setLayoutParams(layoutParams3);
                layout.addView(picker.alphaSlider);

                // Uses the same pattern as the lightness slider: add to the layout, link to the
                // picker, then set the colour from the same index.
                colorPickerView.setAlphaSlider(picker.alphaSlider);
                AlphaSlider alphaSlider2 = picker.alphaSlider;
                Integer alphaIndex = 0;
                int k3 = 0;
                while (k3 < 5 && colors[k3] != null) {
                    k3++;
                    alphaIndex = Integer.valueOf(k3 / 2);
                }
                alphaSlider2.setColor(colors[alphaIndex.intValue()]);
                picker.alphaSlider.setShowBorder(true);
                if (picker.hasEditText) {
                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
                    // The edit field is inflated from the picker_edit layout and starts hidden
                    // (GONE).
                    picker.colorEdit = (EditText) View.inflate(context, R.layout.picker_edit, null);
                    picker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    picker.colorEdit.setSingleLine();
                    picker.colorEdit.setVisibility(View.GONE);
                    // This second setFilters replaces the first filter array. It keeps
                    // upper-casing and also caps input at 9 characters.
                    picker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(9)});
                    layout.addView(picker.colorEdit, layoutParams6);
                    EditText editText = picker.colorEdit;
                    Integer editIndex = 0;
                    int i = 0;
                    while (i < 5 && colors[i] != null) {
                        i++;
                        editIndex = Integer.valueOf(i / 2);
                    }
                    // The edit field is filled with the selected colour as hex text before it is
                    // linked to the picker view.
                    editText.setText(ColorFormat.toHexString(colors[editIndex.intValue()].intValue(), true));
                    colorPickerView.setColorEdit(picker.colorEdit);
                }
                // The dialog is created and shown only after every view has been added to the
                // layout.
                builder.create().show();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }

                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish() only asks for the activity to close, so the interstitial can still be
                // shown after it. The ad is shown only when isReady() reports a loaded ad;
                // otherwise the click just closes the screen.
                activity.finish();
                MaxInterstitialAd maxInterstitialAd = CreateActivity.interstitialAd;

                Intrinsics.checkNotNull(maxInterstitialAd);
                if (maxInterstitialAd.isReady()) {
                    MaxInterstitialAd maxInterstitialAd2 = CreateActivity.interstitialAd;
                    Intrinsics.checkNotNull(maxInterstitialAd2);
                    maxInterstitialAd2.showAd();
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RelativeLayout) activity.findViewById(R.id.create_bottom_menus)).setVisibility(View.GONE);
                MaxInterstitialAd maxInterstitialAd3 = CreateActivity.interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd3);
                if (maxInterstitialAd3.isReady()) {
                    MaxInterstitialAd maxInterstitialAd4 = CreateActivity.interstitialAd;
                    Intrinsics.checkNotNull(maxInterstitialAd4);
                    maxInterstitialAd4.showAd();
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each list branch clears the RecyclerView adapter before setting the new one.
                // Gradient logos set listMode 5 with LogoStore.selectedSet 2, and action 17 sets
                // listMode 5 with selectedSet 1, so listMode alone does not tell these two sets
                // apart.
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder  adapter3 = new ItemViewHolder (activity, LogoStore.GRADIENT_LOGOS, 2);
                EditorViews.getRecyclerView().setAdapter(adapter3);
                CreateActivity.listMode = 5;
                LogoStore.selectedSet = 2;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // getIntArray loads the my_colors resource, and ArraysKt.toList boxes it into the
                // List<Integer> that ColorAdapter takes.
                int[] iArrColorList5 = activity.getResources().getIntArray(R.array.my_colors);
                Intrinsics.checkNotNullExpressionValue(iArrColorList5, "resources.getIntArray(R.array.my_colors)");
                // Actions 5, 10, 14 and 18 and the default branch build the same colour adapter.
                // They differ only in the listMode they store: 4, or 6 in the default branch.
                List<Integer> arrayListColorList5 = ArraysKt.toList(iArrColorList5);
                EditorViews.getRecyclerView().setAdapter(null);
                ColorAdapter colorAdapter = new ColorAdapter(1, arrayListColorList5);
                EditorViews.getRecyclerView().setAdapter(colorAdapter);
                CreateActivity.listMode = 4;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Actions 6, 11, 16 and 19 only show the background settings menu again, which the
                // list branches hide.
                activity.getSettingsBgMenuLayout().setVisibility(View.VISIBLE);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder itemViewHolder2 = new ItemViewHolder(activity, LogoStore.ICON_LOGOS, 0);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder2);
                // listMode values set by each branch: icons 1, badges 2, shapes 3, frames 3,
                // colours 4, gradient and emblem sets 5, letters 6, and the default colour list 6.
                CreateActivity.listMode = 1;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder  itemViewHolder3 = new ItemViewHolder (activity, LogoStore.BADGE_LOGOS, 0);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder3);
                CreateActivity.listMode = 2;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder  itemViewHolder4 = new ItemViewHolder (activity, LogoStore.SHAPE_LOGOS, 0);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder4);
                CreateActivity.listMode = 3;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int[] iArrColorList4 = activity.getResources().getIntArray(R.array.my_colors);
                Intrinsics.checkNotNullExpressionValue(iArrColorList4, "resources.getIntArray(R.array.my_colors)");
                List<Integer> arrayListColorList4 = ArraysKt.toList(iArrColorList4);
                EditorViews.getRecyclerView().setAdapter(null);
                ColorAdapter colorAdapter2 = new ColorAdapter(1, arrayListColorList4);
                EditorViews.getRecyclerView().setAdapter(colorAdapter2);
                CreateActivity.listMode = 4;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getSettingsBgMenuLayout().setVisibility(View.VISIBLE);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens a text entry dialog using the platform AlertDialog, unlike the AppCompat
                // builder in action 0. TextEntryDialogListener reads this EditText when OK is
                // pressed.
                EditText editText = new EditText(activity);
                editText.setHint("Enter text");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle("Enter Text");
                dialogBuilder.setView(editText);
                dialogBuilder.setPositiveButton("OK", new TextEntryDialogListener(editText, activity));
                // Cancel uses DialogDismissListener(1), which null-checks the dialog and dismisses
                // it.
                dialogBuilder.setNegativeButton("Cancel", new DialogDismissListener(1));
                dialogBuilder.create().show();
                break;
            case 13:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                // Here the menu is hidden before the list is swapped, and listMode is not set, so
                // it keeps the value from whichever branch last set it.
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                ItemViewHolder itemViewHolder1 = new ItemViewHolder(activity, LogoStore.SYMBOL_LOGOS, 1);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder1);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int[] iArrColorList3 = activity.getResources().getIntArray(R.array.my_colors);
                Intrinsics.checkNotNullExpressionValue(iArrColorList3, "resources.getIntArray(R.array.my_colors)");
                List<Integer> arrayListColorList3 = ArraysKt.toList(iArrColorList3);
                EditorViews.getRecyclerView().setAdapter(null);
                ColorAdapter colorAdapter3 = new ColorAdapter(1, arrayListColorList3);
                EditorViews.getRecyclerView().setAdapter(colorAdapter3);
                CreateActivity.listMode = 4;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder  adapter = new ItemViewHolder (activity, LogoStore.FRAME_LOGOS, 3);
                EditorViews.getRecyclerView().setAdapter(adapter);
                // Frames share listMode 3 with shapes, so a reader of listMode cannot tell the two
                // lists apart.
                CreateActivity.listMode = 3;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getSettingsBgMenuLayout().setVisibility(View.VISIBLE);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder  itemViewHolder5 = new ItemViewHolder (activity, LogoStore.EMBLEM_LOGOS, 2);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder5);
                CreateActivity.listMode = 5;
                // Emblems set selectedSet 1, while gradients set 2 under the same listMode 5.
                LogoStore.selectedSet = 1;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int[] iArrColorList2 = activity.getResources().getIntArray(R.array.my_colors);
                Intrinsics.checkNotNullExpressionValue(iArrColorList2, "resources.getIntArray(R.array.my_colors)");
                List<Integer> arrayListColorList2 = ArraysKt.toList(iArrColorList2);
                EditorViews.getRecyclerView().setAdapter(null);
                ColorAdapter colorAdapter4 = new ColorAdapter(1, arrayListColorList2);
                EditorViews.getRecyclerView().setAdapter(colorAdapter4);
                CreateActivity.listMode = 4;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getSettingsBgMenuLayout().setVisibility(View.VISIBLE);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViews.getRecyclerView().setAdapter(null);
                ItemViewHolder itemViewHolder6 = new ItemViewHolder(activity, LogoStore.LETTER_LOGOS, 0);
                EditorViews.getRecyclerView().setAdapter(itemViewHolder6);
                // Letters share listMode 6 with the default colour branch.
                CreateActivity.listMode = 6;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int[] iArrColorList = activity.getResources().getIntArray(R.array.my_colors);
                Intrinsics.checkNotNullExpressionValue(iArrColorList, "resources.getIntArray(R.array.my_colors)");
                List<Integer> arrayListColorList = ArraysKt.toList(iArrColorList);
                EditorViews.getRecyclerView().setAdapter(null);
                ColorAdapter colorAdapter5 = new ColorAdapter(1, arrayListColorList);
                EditorViews.getRecyclerView().setAdapter(colorAdapter5);
                // Any action code above 20, or below 0, lands here.
                CreateActivity.listMode = 6;
                activity.getSettingsBgMenuLayout().setVisibility(View.GONE);
                break;
        }
    }
}
