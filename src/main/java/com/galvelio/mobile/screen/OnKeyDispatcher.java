/*
 * Lets one View.OnKeyListener serve three key handlers. The int type passed to the constructor
 * picks the handler, and the stored fragment is cast to the class that handler needs. Types 0 and
 * 1 go to static methods on the onboarding pager fragment and the NPS fragment. Any other type
 * treats the fragment as a receipt rename dialog and handles the back key inline.
 */
package com.galvelio.mobile.screen;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.receipts2.ReceiptRenameDialog;
import app.receipts2.ReceiptRenameDialogFactory;

import com.galvelio.mobile.screen.nps.NPSFragment;

public final class OnKeyDispatcher implements View.OnKeyListener {
    /**
     * The fragment must be of the class its type expects. Otherwise the cast in onKey throws
     * ClassCastException at the first key press, not at construction.
     */
    public final int type;
    public final Fragment fragment;

    public OnKeyDispatcher(Fragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   // Routes the key event to the handler selected by type.
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
      switch(this.type) {
      case 0:
         return OnboardingPagerFragment.onViewKey((OnboardingPagerFragment)this.fragment, view, keyCode, event);
      case 1:
         return NPSFragment.onKeyPressed((NPSFragment)this.fragment, view, keyCode, event);
      // Every type other than 0 and 1 lands here, including negative values.
      default:
         DialogFragment dialog = (ReceiptRenameDialog)this.fragment;
         ReceiptRenameDialogFactory companion = ReceiptRenameDialog.Companion;
         // Back key (4) on ACTION_DOWN (0) closes the dialog.
         if (keyCode == 4 && event.getAction() == 0) {
            dialog.dismiss();
            // Returning true consumes the back press so nothing else handles it. Other keys, and
            // the key-up of back, return false and pass on.
            return true;
         }
         return false;
      }
   }
}
