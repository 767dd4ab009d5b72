// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface;

import android.graphics.Canvas;
import android.graphics.Paint;

import su.levenetc.android.textsurface.contants.Align;

/**
 * One string drawn by a TextSurface with its own paint. Its place is worked out from the surface
 * size and, for Align.BOTTOM_OF, from its anchor text (centred below it).
 */
public class Text {
    private final String value;
    final Paint paint;
    private final int align;
    private final Text anchor;

    Text(String value, Paint paint, int align, Text anchor) {
        this.value = value;
        this.paint = paint;
        this.align = align;
        this.anchor = anchor;
    }

    float getWidth() {
        return paint.measureText(value);
    }

    float getHeight() {
        return paint.descent() - paint.ascent();
    }

    float getX(TextSurface surface) {
        if (align == Align.BOTTOM_OF && anchor != null) {
            return anchor.getX(surface) + (anchor.getWidth() - getWidth()) / 2;
        }
        return (surface.getWidth() - getWidth()) / 2;
    }

    float getY(TextSurface surface) {
        if (align == Align.BOTTOM_OF && anchor != null) {
            return anchor.getY(surface) + anchor.getHeight();
        }
        return (surface.getHeight() - getHeight()) / 2;
    }

    int getAlpha() {
        return paint.getAlpha();
    }

    void draw(Canvas canvas, TextSurface surface) {
        canvas.drawText(value, getX(surface), getY(surface) - paint.ascent(), paint);
    }
}
