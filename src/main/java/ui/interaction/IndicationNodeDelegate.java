/*
 * Draw modifier that forwards every draw call to the IndicationDrawer fixed at construction, so
 * that drawer alone decides what gets painted.
 */
package ui.interaction;

import draw.ContentDrawScope;
import modifier.DrawModifier;

public final class IndicationNodeDelegate implements DrawModifier {
    public final IndicationDrawer drawer;
    public IndicationNodeDelegate(IndicationDrawer drawer) {
        this.drawer = drawer;
    }

    public void draw(ContentDrawScope contentDrawScope) {
        drawer.drawIndication(contentDrawScope);
    }
}
