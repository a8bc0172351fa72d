/*
 * Converts dp to pixels rounded by adding 0.5: 10dp at density 2.75 gives 27.5 plus 0.5, cast to
 * 28.
 */
package com.elranor.jnb.publics.utli;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
