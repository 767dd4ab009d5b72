// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.animations;

/**
 * The cut a ShapeReveal uses: show() reveals the text, hide() takes it away. The stand-in fades
 * instead of cutting, so the side is not used.
 */
public class SideCut {
    final boolean show;

    private SideCut(boolean show) {
        this.show = show;
    }

    public static SideCut show(int side) {
        return new SideCut(true);
    }

    public static SideCut hide(int side) {
        return new SideCut(false);
    }
}
