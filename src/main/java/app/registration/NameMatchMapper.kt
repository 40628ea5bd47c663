package app.registration

import com.galvelio.mobile.screen.base.InstructionPresenter
import registration.form.RegistrationFieldState

// Mode 0 maps the field state with a matching name, mode 1 passes an error on to the presenter,
// any other mode calls back with the text.
class NameMatchMapper : (Any?) -> Any? {
    private val mode: Int
    private val expectedName: String
    private val callback: (Any?) -> Any?

    constructor(expectedName: String, callback: (Any?) -> Any?) {
        mode = 0
        this.expectedName = expectedName
        this.callback = callback
    }

    constructor(callback: (Any?) -> Any?, expectedName: String, mode: Int) {
        this.mode = mode
        this.callback = callback
        this.expectedName = expectedName
    }

    /**
     * Mode 0 returns the callback's result only for the field named expectedName and passes other
     * fields through. Other modes need a Throwable, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> (value as RegistrationFieldState).let {
            if (it.name == expectedName) callback(it) as RegistrationFieldState else it
        }

        1 -> InstructionPresenter.handleError(callback, expectedName, value as Throwable)

        else -> {
            // The error is only type-checked; the callback gets expectedName, and Unit is
            // returned.
            value as Throwable
            callback(expectedName)
            Unit
        }
    }
}
