// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface;

import android.graphics.Paint;

public class TextBuilder {
    private final String value;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float size = 12f;
    private int alpha = 255;
    private int color = 0xFF000000;
    private int align;
    private Text anchor;

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String value) {
        return new TextBuilder(value);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public TextBuilder setPosition(int align) {
        return setPosition(align, null);
    }

    public TextBuilder setPosition(int align, Text anchor) {
        this.align = align;
        this.anchor = anchor;
        return this;
    }

    /**
     * Each text gets its own copy of the paint; the alpha is applied after the colour, which would
     * otherwise reset it.
     */
    public Text build() {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return new Text(value, textPaint, align, anchor);
    }
}
