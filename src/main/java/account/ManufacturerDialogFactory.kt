/*
 * Builds a ManufacturerInfoDialog whose five text values travel in its arguments Bundle under
 * fixed ARGS_ keys, which the fragment framework keeps when the dialog is recreated. Code that
 * reads them must use the same key strings.
 */
package account

import android.os.Bundle

class ManufacturerDialogFactory {
    fun newInstance(
        manufacturerName: String,
        manufacturerPhone: String,
        manufacturerNote: String,
        serviceWebSite: String,
        serviceEmail: String,
    ): ManufacturerInfoDialog {
        val args = Bundle()
        args.putString("ARGS_MANUFACTURER_NAME", manufacturerName)
        args.putString("ARGS_MANUFACTURER_PHONE", manufacturerPhone)
        args.putString("ARGS_MANUFACTURER_NOTE", manufacturerNote)
        args.putString("ARGS_SERVICE_WEB_SITE", serviceWebSite)
        args.putString("ARGS_SERVICE_EMAIL", serviceEmail)
        val manufacturerInfoDialog = ManufacturerInfoDialog()
        manufacturerInfoDialog.arguments = args
        return manufacturerInfoDialog
    }

}
