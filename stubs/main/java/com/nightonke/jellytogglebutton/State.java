// Stand-in for the JellyToggleButton library (com.nightonke.jellytogglebutton), written for this
// project from its callers (fragment/ProfileFragment).
package com.nightonke.jellytogglebutton;

/** The side the toggle's thumb rests on: LEFT when unchecked, RIGHT when checked. */
public enum State {
    /**
     * The library also has LEFT_TO_RIGHT and RIGHT_TO_LEFT, for the slide.
     */
    LEFT,
    RIGHT
}
