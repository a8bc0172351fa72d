// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the project's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A navigator title (a View) that shows whether its page is the current one.
 */
public interface IPagerTitleView {

    void onSelected(int index);

    void onDeselected(int index);
}
