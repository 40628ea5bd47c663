/*
 * Checks StringUtils.isEmailFormatValid on one well-formed address and two slips: a missing '@'
 * and a digit in the top-level domain.
 */
package app.result

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The e-mail check sign-up and registration rest on (StringUtils.isEmailFormatValid). */
class StringUtilsTest {
    @Test
    fun typingSlipsInTheAddressAreRefused() {
        assertTrue(StringUtils.isEmailFormatValid("ann@example.com"))
        assertFalse(StringUtils.isEmailFormatValid("ann.example.com"))
        assertFalse(StringUtils.isEmailFormatValid("ann@example.c0m"))
    }
}
