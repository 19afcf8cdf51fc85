/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * the view a MagicIndicator shows, told of the pager's scrolling and page changes.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called when the navigator is placed in a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
