// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;

/** Starts all its steps at once and lasts as long as the longest of them. */
public class Parallel implements SurfaceAnimation {
    private final SurfaceAnimation[] animations;

    public Parallel(SurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        for (SurfaceAnimation animation : animations) {
            duration = Math.max(duration, animation.getDuration());
        }
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        for (SurfaceAnimation animation : animations) {
            animation.start(surface);
        }
    }
}
