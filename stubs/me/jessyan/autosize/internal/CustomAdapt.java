// Stand-in for AndroidAutoSize's internal.CustomAdapt (me.jessyan:autosize), written from the project's callers.
package me.jessyan.autosize.internal;

/**
 * Lets a screen state its design size. Nothing here rescales the screen, so the values are
 * only reported.
 */
public interface CustomAdapt {

    /** True to scale by screen width, false by height. */
    boolean isBaseOnWidth();

    /** Design size in dp along the chosen side. */
    float getSizeInDp();
}
