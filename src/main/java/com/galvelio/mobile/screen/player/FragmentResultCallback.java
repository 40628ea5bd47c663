/*
 * Serves as an i.c_2 result callback for one fragment, handing each delivered result to one of
 * three ModelPlayerFragment handlers chosen by kind. Kind 1 expects a Boolean, while kind 0 and
 * every other kind expect an ActivityResult.
 */
package com.galvelio.mobile.screen.player;

import androidx.activity.result.ActivityResult;

public final class FragmentResultCallback implements i.c_2 {
    public final int kind;
    public final ModelPlayerFragment fragment;

    public FragmentResultCallback(ModelPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 goes to handleNpsResult and unlisted kinds fall to handleOnCreateResult, so which
        // ActivityResult handler runs depends only on the kind chosen at construction.
        switch (kind) {
            case 0:
                ModelPlayerFragment.handleNpsResult(fragment, (ActivityResult) result);
                break;
            case 1:
                ModelPlayerFragment.handlePermissionResult(fragment, (Boolean) result);
                break;
            default:
                ModelPlayerFragment.handleOnCreateResult(fragment, (ActivityResult) result);
                break;
        }
    }
}
