/*
 * Wraps ten no-argument calls behind z10.a_2, nine on ModelPlayerFragment and one on
 * TutorialActivity, and returns whatever the chosen call returns.
 */
package com.galvelio.mobile.screen.player;

// Selects one of several no-argument callbacks by kind.
public final class PlayerFragmentThunk implements z10.a_2 {
    public final int kind;
    /**
     * Typed as Object because the default kind needs a TutorialActivity while kinds 0 to 8 need a
     * ModelPlayerFragment.
     */
    public final Object target;

    public PlayerFragmentThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 cast the target to ModelPlayerFragment; every other value, including 9,
        // goes to TutorialActivity, so a fragment target with an unlisted kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ModelPlayerFragment.initPresenterAction((ModelPlayerFragment) target);
            case 1:
                return ModelPlayerFragment.forwardUpdateStepAccessoriesList((ModelPlayerFragment) target);
            case 2:
                return ModelPlayerFragment.createJumpingDelegate((ModelPlayerFragment) target);
            case 3:
                return ModelPlayerFragment.onShowPartPopup((ModelPlayerFragment) target);
            case 4:
                return ModelPlayerFragment.composeVoiceCommandsListItem((ModelPlayerFragment) target);
            case 5:
                return ModelPlayerFragment.composeStepAccessoriesButton((ModelPlayerFragment) target);
            case 6:
                return ModelPlayerFragment.initHardwareNeededButtonTap((ModelPlayerFragment) target);
            case 7:
                return ModelPlayerFragment.initVoiceCommandsTutorial2((ModelPlayerFragment) target);
            case 8:
                return ModelPlayerFragment.updateStepAccessoriesListItem((ModelPlayerFragment) target);
            default:
                return TutorialActivity.clearSelectionAction((TutorialActivity) target);
        }
    }
}
