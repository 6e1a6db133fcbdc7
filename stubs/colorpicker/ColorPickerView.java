// Stand-in for the colour-wheel picker library's wheel view (not served by any registry).
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import slider.AlphaSlider;
import slider.LightnessSlider;
import ui.ColorRenderer;

/**
 * A hue/saturation wheel: a touch picks the hue (the angle round the centre) and the saturation (the
 * distance from it); the lightness and alpha sliders set the rest of the selected colour.
 */
public class ColorPickerView extends View {
    /** Rings of dots on the wheel. */
    public int density;
    /** HSV value and alpha of the selected colour, 0..1. */
    public float lightness, alpha;
    /** The dialog's colour slots; the selected colour is kept in slot colorSelection. */
    public Integer[] initialColors;
    public int colorSelection;
    /** Paints of the selection mark (fill and ring) and of the wheel's dots. */
    public Paint fillPaint, strokePaint, basePaint;
    public List<OnColorChangedListener> colorChangedListeners;
    public List<OnColorSelectedListener> colorSelectedListeners;
    public ColorPickerDrawer drawer;
    /** Styled values: the dialog code reads initialColor back; the others it only stores. */
    public int initialColor, defaultColor, alphaSliderViewId, lightnessSliderViewId;

    float hue, saturation;
    boolean showBorder;
    ColorRenderer renderer;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private int colorEditTextColor;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /** Makes color the selected colour; with updateViews the sliders and hex field follow. */
    public void selectColor(int color, boolean updateViews) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        initialColors[colorSelection] = color;
        if (updateViews) {
            updateViews(color);
        }
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    /** The text colour of the hex field, applied when it is attached. */
    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
    }

    /** With a border the selection mark gets a ring. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setTextColor(colorEditTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as wide, unless the height is limited.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                drawer.pick(event.getX(), event.getY());
                colorChanged();
                return true;
            case MotionEvent.ACTION_UP:
                int color = getSelectedColor();
                for (OnColorSelectedListener listener : colorSelectedListeners) {
                    listener.onColorSelected(color);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps the new colour in its slot, tells the change listeners and brings the other views along;
     * the sliders call it after setting lightness or alpha.
     */
    public void colorChanged() {
        int color = getSelectedColor();
        initialColors[colorSelection] = color;
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
        updateViews(color);
        invalidate();
    }

    private void updateViews(int color) {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null) {
            colorEdit.setText(ColorFormat.toHexString(color, true));
        }
    }
}
