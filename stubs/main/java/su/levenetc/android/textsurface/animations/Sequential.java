// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;

/** Starts its steps one after another, each when the one before it has run its duration. */
public class Sequential implements SurfaceAnimation {
    private final SurfaceAnimation[] animations;

    public Sequential(SurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        for (SurfaceAnimation animation : animations) {
            duration += animation.getDuration();
        }
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        long delay = 0;
        for (SurfaceAnimation animation : animations) {
            surface.postDelayed(() -> animation.start(surface), delay);
            delay += animation.getDuration();
        }
    }
}
