// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;

/** A pause in a Sequential. */
public class Delay implements SurfaceAnimation {
    private final long duration;

    private Delay(long duration) {
        this.duration = duration;
    }

    public static Delay duration(int duration) {
        return new Delay(duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
    }
}
