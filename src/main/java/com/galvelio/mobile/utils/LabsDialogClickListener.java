/*
 * Forwards each dialog click, with its dialog and button index, to
 * LabsModeModuleImpl.dismissDialog unchanged.
 */
package com.galvelio.mobile.utils;

import android.content.DialogInterface;

public final class LabsDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LabsModeModuleImpl.dismissDialog(dialog, which);
    }
}
