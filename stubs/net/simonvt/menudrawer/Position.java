/*
 * Stand-in for menudrawer's net.simonvt.menudrawer.Position (the served aar lacks
 * DraggableDrawer.setMenuSizeWithoutRefresh, which the code calls): the edge a drawer opens from.
 */
package net.simonvt.menudrawer;

public enum Position {
    /**
     * Only TOP here; the library also has LEFT, RIGHT and BOTTOM.
     */
    TOP
}
