// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;

/**
 * Moves the surface's camera over its duration so the text comes to the middle of the view. The
 * stand-in always centres the text, whatever the pivot.
 */
public class TransSurface implements SurfaceAnimation {
    private final long duration;
    private final Text text;

    public TransSurface(int duration, Text text, int pivot) {
        this.duration = duration;
        this.text = text;
    }

    public static TransSurface toCenter(Text text, int duration) {
        return new TransSurface(duration, text, 0);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        surface.moveTo(text, duration);
    }
}
