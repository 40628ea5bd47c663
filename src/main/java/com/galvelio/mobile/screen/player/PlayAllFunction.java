/*
 * Maps a single-argument callback onto one of the play-all dialog's three choices: with audio,
 * without audio or cancel. The argument is ignored and kotlin.Unit.INSTANCE is returned on every
 * path.
 */
package com.galvelio.mobile.screen.player;

public final class PlayAllFunction implements z10.l_2 {
    public final int kind;
    public final PlayAllDialogFragment fragment;

    public PlayAllFunction(PlayAllDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object unit) {
        switch (kind) {
            case 0:
                fragment.onWithAudioClicked();
                return kotlin.Unit.INSTANCE;
            case 1:
                fragment.onNoAudioClicked();
                return kotlin.Unit.INSTANCE;
            default:
                fragment.onCancelClicked();
                return kotlin.Unit.INSTANCE;
        }
    }
}
