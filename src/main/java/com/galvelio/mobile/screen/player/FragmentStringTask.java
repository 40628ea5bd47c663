/*
 * Runnable that carries a fragment and a string and, when run, passes both to speakStepTextAction
 * for kind 0 or to onShowException for any other kind.
 */
package com.galvelio.mobile.screen.player;

public final class FragmentStringTask implements Runnable {
    public final int kind;
    public final ModelPlayerFragment fragment;
    public final String text;

    public FragmentStringTask(
            ModelPlayerFragment fragment,
            String text,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Only kind 0 is tested; every other value, negative or large, takes the onShowException
        // path.
        switch (this.kind) {
            case 0:
                ModelPlayerFragment.speakStepTextAction(this.fragment, this.text);
                break;
            default:
                ModelPlayerFragment.onShowException(this.fragment, this.text);
                break;
        }
    }
}
