/*
 * Binds a RegistrationViewHolder to an inflated item_registration row and reads back its two
 * RegisteredFieldView slots. The first slot shows the serial number when there is one; otherwise
 * it shows the DATE_CODE field with its label changed. The second slot shows the unknown-value
 * string when there is no MODEL_NUMBER field. The row is inflated once per test instance, and
 * first and second are looked up again on every read.
 */
package app.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.registration2.RegistrationFieldDTO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.widget.RegisteredFieldView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A registered product's row: serial number, else the date code (relabelled), else the unknown label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewHolderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Inflates with the app theme applied over the application context and with no parent, so no
     * root layout params are attached.
     */
    private val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        .inflate(R.layout.item_registration, null, false)
    private val first get() = view.findViewById<RegisteredFieldView>(R.id.rfvFirstField)
    private val second get() = view.findViewById<RegisteredFieldView>(R.id.rfvSecondField)

    @Test fun dateCodeStandsInForAMissingSerialNumber() {
        RegistrationViewHolder(view).bindData(
            RegistrationDBO(registrationField = listOf(RegistrationFieldDTO(name = "DATE_CODE", value = "2024-07")))
        )
        // Child 0 of the field view holds its label; in the date-code case that label becomes
        // "Date code".
        assertEquals("Date code", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("2024-07", first.getValue())
        // No MODEL_NUMBER field: the model number shows the unknown label.
        assertEquals(context.getString(R.string.screen_registration_unknown_value), second.getValue())
    }

    /**
     * When a record has both a serial number and a DATE_CODE field, the serial number takes the
     * first slot.
     */
    @Test fun serialNumberWins() {
        RegistrationViewHolder(view).bindData(
            RegistrationDBO(serialNumber = "SN-1", registrationField = listOf(RegistrationFieldDTO(name = "DATE_CODE", value = "2024-07")))
        )
        assertEquals("SN-1", first.getValue())
    }
}
