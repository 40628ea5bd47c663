/*
 * Wraps the given modifier in semantics, passing true and a SetupLambda built with 5 as its
 * configuration.
 */
package ui.interaction;

import app.setup.SetupLambda;
import modifier.ComposeModifier;
import semantics.SemanticsModifiers;

public abstract class ProgressSemanticsKt {
    public static ComposeModifier progressSemantics(ComposeModifier modifier) {
        return SemanticsModifiers.semantics(modifier, true, new SetupLambda(5));
    }
}
