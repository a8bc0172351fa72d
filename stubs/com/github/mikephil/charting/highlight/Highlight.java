// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), written from the project's callers.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value; the stand-in charts highlight nothing, so it carries no data.
 */
public class Highlight {
}
