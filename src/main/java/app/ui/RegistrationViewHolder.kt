/*
 * Fills a registration row's three labelled fields from a RegistrationDBO: an identifier, the
 * model number and the registration date. The first field prefers the serial number and falls back
 * to a DATE_CODE registration field. It shows the unknown text when neither supplies a value. The
 * third field is formatted with the date pattern for the default locale.
 */
package app.ui

import android.view.View
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DateTimeUtils
import com.galvelio.mobile.widget.RegisteredFieldView
import java.text.SimpleDateFormat
import java.util.Locale

class RegistrationViewHolder(view: View) : BindableViewHolder<RegistrationDBO>(view) {

    private val firstField = view.findViewById<RegisteredFieldView>(R.id.rfvFirstField)
    private val secondField = view.findViewById<RegisteredFieldView>(R.id.rfvSecondField)
    private val thirdField = view.findViewById<RegisteredFieldView>(R.id.rfvThirdField)

    override fun bindData(dbo: RegistrationDBO) {
        val context = itemView.context ?: return
        // first field.
        firstField.setNameValue(context.getString(R.string.screen_registration_serial_number))

        when {
            !dbo.serialNumber.isNullOrEmpty() -> {
                firstField.setValue(dbo.serialNumber)
            }
            // This branch is reached only when the serial number is null or empty. Without a
            // DATE_CODE entry, the label stays serial number.
            !dbo.getRegistrationFields().isNullOrEmpty() -> {
                val dateCodeField =
                    dbo.getRegistrationFields().find { it.name == "DATE_CODE" }
                if (dateCodeField != null) {
                    firstField.setNameValue(context.getString(R.string.screen_registration_date_code))
                    firstField.setValue(dateCodeField.value)
                }
            }
        }

        // Applies when the value is still null or empty here, for example when no DATE_CODE field
        // exists or its value is empty.
        if (firstField.getValue().isNullOrEmpty()) {
            firstField.setValue(context.getString(R.string.screen_registration_unknown_value))
        }

        // second field.
        val modelNumber = dbo.getFieldValue("MODEL_NUMBER")
        secondField.setNameValue(context.getString(R.string.screen_registration_model_number))
        // An empty model number shows the unknown text in place of a blank.
        secondField.setValue(if (modelNumber.isEmpty()) context.getString(R.string.screen_registration_unknown_value) else modelNumber)

        // date of reg.
        thirdField.setNameValue(context.getString(R.string.screen_registration_date_of_registration))
        val currentLocale = Locale.getDefault()

        // The pattern is chosen for the default locale, and the formatter also uses that locale
        // for month and day names.
        var sdf = SimpleDateFormat(DateTimeUtils.getDateFormatByLocale(currentLocale), Locale.getDefault())

        // registrationProductDate takes precedence over date. When both are null, no value is set
        // on the third field.
        val date = dbo.registrationProductDate ?: dbo.date
        sdf.let {
            date?.let {
                thirdField.setValue(sdf.format(it))
            }
        }
    }
}
