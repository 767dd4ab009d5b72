// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface.contants;

/**
 * Where a text sits: in the middle of the surface, or just below its anchor text.
 */
public class Align {
    public static final int SURFACE_CENTER = 1;
    public static final int BOTTOM_OF = 2;
}
