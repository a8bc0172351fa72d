// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the project's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * A navigator indicator (a View over the whole navigator) that marks the selected title.
 */
public interface IPagerIndicator {

    void onPageSelected(int position, List<View> titles);
}
