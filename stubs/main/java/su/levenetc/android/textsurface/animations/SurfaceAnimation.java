// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;

/**
 * A step a TextSurface plays: start() begins it on the surface and getDuration() says how long it
 * lasts, so Sequential and Parallel can chain steps.
 */
public interface SurfaceAnimation {
    long getDuration();

    void start(TextSurface surface);
}
