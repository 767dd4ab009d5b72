// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;

/** Shows or hides a text over its duration, as its SideCut says; hideAtEnd takes it away after. */
public class ShapeReveal implements SurfaceAnimation {
    private final Text text;
    private final long duration;
    private final SideCut sideCut;
    private final boolean hideAtEnd;

    private ShapeReveal(Text text, long duration, SideCut sideCut, boolean hideAtEnd) {
        this.text = text;
        this.duration = duration;
        this.sideCut = sideCut;
        this.hideAtEnd = hideAtEnd;
    }

    public static ShapeReveal create(Text text, int duration, SideCut sideCut, boolean hideAtEnd) {
        return new ShapeReveal(text, duration, sideCut, hideAtEnd);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        surface.fade(text, sideCut.show ? 255 : 0, duration);
        if (hideAtEnd) {
            surface.postDelayed(() -> surface.fade(text, 0, 0), duration);
        }
    }
}
