/*
 * A click listener for a dialog button. Type 0 defers to BaseNewFragment.onOpenAppSettingsClick
 * with the activity, dialog and view. Any other type opens the app's system details settings
 * screen itself and then dismisses the dialog.
 */
package com.galvelio.mobile.screen.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.receipt2.ReceiptCameraFragment;
import app.receipt2.ReceiptFragmentFactory;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int type;
    public final FragmentActivity activity;
    public final DialogInterface dialog;

    public SettingsDialogClickListener(FragmentActivity activity, DialogInterface dialog, int type) {
      this.type = type;
      this.activity = activity;
      this.dialog = dialog;
   }

    public final void onClick(View view) {
      switch(this.type) {
      case 0:
         BaseNewFragment.onOpenAppSettingsClick(this.activity, this.dialog, view);
         break;
      default:
         ReceiptFragmentFactory companion = ReceiptCameraFragment.Companion;
         // Opens this app's system settings page.
         this.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName())), 241);
         // The activity's onActivityResult receives request code 241 when the settings screen
         // closes. The dialog is dismissed right after the launch, so it does not stay behind the
         // settings page.
         this.dialog.dismiss();
      }

   }
}
