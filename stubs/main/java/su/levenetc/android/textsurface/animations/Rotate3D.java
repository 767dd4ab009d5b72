// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;

/**
 * Brings a text in over its duration. The stand-in has no 3D turn: it fades the text in, so the
 * direction, axis and side are not used.
 */
public class Rotate3D implements SurfaceAnimation {
    private final Text text;
    private final long duration;

    private Rotate3D(Text text, long duration) {
        this.text = text;
        this.duration = duration;
    }

    public static Rotate3D showFromCenter(Text text, int duration, int direction, int axis) {
        return new Rotate3D(text, duration);
    }

    public static Rotate3D showFromSide(Text text, int duration, int side) {
        return new Rotate3D(text, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        surface.fade(text, 255, duration);
    }
}
