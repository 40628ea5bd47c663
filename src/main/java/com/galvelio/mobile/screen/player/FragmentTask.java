/*
 * Wraps sixteen no-argument ModelPlayerFragment actions as Runnables bound to one fragment, so any
 * of them can be queued and run later. The action is fixed at construction by kind. Nothing else
 * is stored and run returns nothing, so every effect happens inside the fragment.
 */
package com.galvelio.mobile.screen.player;

// Selects one of several fragment tasks by kind.
public final class FragmentTask implements Runnable {
    public final int kind;
    public final ModelPlayerFragment fragment;

    public FragmentTask(ModelPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kinds 0 to 14 each map to one action. Similar names such as hideThumbnail2 and
        // hideThumbnailAction, or enableNextButton2 and disableNextButtonAction, are separate
        // handlers, so pick the kind by its case and not by its name.
        switch (kind) {
            case 0:
                ModelPlayerFragment.hideThumbnail2(fragment);
                break;
            case 1:
                ModelPlayerFragment.disablePrevButton2(fragment);
                break;
            case 2:
                ModelPlayerFragment.runPendingAction(fragment);
                break;
            case 3:
                ModelPlayerFragment.startNewAssemblyAction(fragment);
                break;
            case 4:
                // Kind 4 only forwards; any delay the handler name suggests lives in the fragment,
                // not here.
                ModelPlayerFragment.showHardwareNeededAfterDelay(fragment);
                break;
            case 5:
                ModelPlayerFragment.disableNextButtonAction(fragment);
                break;
            case 6:
                ModelPlayerFragment.hideThumbnailAction(fragment);
                break;
            case 7:
                ModelPlayerFragment.showAllViewsNested(fragment);
                break;
            case 8:
                ModelPlayerFragment.showAllViews2(fragment);
                break;
            case 9:
                ModelPlayerFragment.enableNextButton2(fragment);
                break;
            case 10:
                ModelPlayerFragment.applyStartValues(fragment);
                break;
            case 11:
                ModelPlayerFragment.enablePrevButton2(fragment);
                break;
            case 12:
                ModelPlayerFragment.updateDotIndicator(fragment);
                break;
            case 13:
                ModelPlayerFragment.hideLoader2(fragment);
                break;
            case 14:
                ModelPlayerFragment.openTutorialAction(fragment);
                break;
            // Kind 15 and any other unlisted value run showAllViewsAction.
            default:
                ModelPlayerFragment.showAllViewsAction(fragment);
                break;
        }
    }
}
