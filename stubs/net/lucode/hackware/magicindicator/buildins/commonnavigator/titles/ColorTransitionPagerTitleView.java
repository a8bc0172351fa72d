// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the project's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * The title the screens use; it switches colour on selection like SimplePagerTitleView.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
