package ui.interaction;

import draw.ContentDrawScope;

/**
 * Draws an indication into a content draw scope.
 */
public interface IndicationDrawer {
    /**
     * IndicationNodeDelegate forwards each of its draw calls here.
     */
    public void drawIndication(ContentDrawScope contentDrawScope);
}
