/*
 * Holds a magnifier node and an index, and answers a zero-argument call by doing one of three
 * things on that node. The index is fixed at construction, so each instance always runs the same
 * branch.
 */
package ui.interaction;

import core.Unit;
import functions.Factory;
import geometry.Offset;
import layout.LayoutCoordinates;
import layout.LayoutPositions;

/**
 * Zero-argument callbacks on a magnifier node, selected by index.
 */
public final class PositionProvider implements Factory {

    public final int $procedurallyAnnotatedProvider;
    public final MagnifierNode owner;
    public PositionProvider(MagnifierNode owner, int $procedurallyAnnotatedProvider) {
        this.$procedurallyAnnotatedProvider = $procedurallyAnnotatedProvider;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Index 0 refreshes the magnifier and returns Unit, index 1 returns the boxed anchor
        // offset, and any other index falls through to the default branch.
        switch ($procedurallyAnnotatedProvider) {
            case 0:
                MagnifierNode owner$dirty = owner;
                (owner$dirty).updateMagnifier();
                return Unit.INSTANCE;
            case 1:
                MagnifierNode owner$dirty1 = owner;
                return Offset.box_impl(owner$dirty1.anchorOffset);
            default:
                MagnifierNode owner = this.owner;
                LayoutCoordinates coordinates = (LayoutCoordinates) owner.layoutCoordinates.getValue();
                // If no layout coordinates are set yet, the unspecified offset is returned instead
                // of a position in root.
                return Offset.box_impl(
                        coordinates != null ? LayoutPositions.positionInRoot(coordinates) : Offset.Companion.getUnspecified_F1C5BW0());
        }
    }
}
