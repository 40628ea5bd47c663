/*
 * Handles two buttons of the manufacturer info dialog: actionType 0 opens the phone dialer with
 * the manufacturer's number, and any other value dismisses the dialog. The dial path first asks
 * the package manager whether any activity can take the intent. It starts the intent only if one
 * exists and otherwise shows a short toast.
 */
package account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.crashreport.BiltLoggers;
import com.galvelio.mobile.R;

import java.util.List;

public final class DialPhoneClickListener implements View.OnClickListener {
    public final int actionType;

    public final ManufacturerInfoDialog fragment;

    public DialPhoneClickListener(ManufacturerInfoDialog manufacturerInfoDialog, int i) {
        actionType = i;
        fragment = manufacturerInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // A manufacturerPhone of 5551234 becomes the URI tel:5551234; the DIAL action
                    // only pre-fills the number and places no call.
                    intent.setData(Uri.parse("tel:" + fragment.manufacturerPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context = fragment.getContext();
                    PackageManager packageManager;
                    List<ResolveInfo> list;
                    // A missing context or package manager leaves list null, which takes the toast
                    // branch just as an empty result does.
                    if (context != null && (packageManager = context.getPackageManager()) != null) {
                        list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    } else {
                        list = null;
                    }
                    if (list != null && !list.isEmpty()) {
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.getContext(), R.string.common_error_no_call_software_found, Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException unused) {
                    // Reached if startActivity still finds no handler after the query. The failure
                    // is only logged at debug level, prefixed with the dialog's class name.
                    String canonicalName = ManufacturerInfoDialog.class.getCanonicalName();
                    if (canonicalName != null) {
                        BiltLoggers.getBiltLogger().d(canonicalName.concat(" ActivityNotFoundException call intent"));
                    }
                }
                return;
            default:
                fragment.dismiss();
                return;
        }
    }
}
