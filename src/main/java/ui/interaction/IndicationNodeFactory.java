/*
 * Indication variant that builds a delegatable node from an interaction source and redeclares
 * hashCode.
 */
package ui.interaction;

import interaction.InteractionSource;
import node.DelegatableNode;

public interface IndicationNodeFactory extends Indication {
    DelegatableNode create(InteractionSource interactionSource);

    @Override
    int hashCode();
}
