/*
 * Checks an email loosely: text, at sign, text, dot, text.
 */
package app.contact

import java.util.regex.Pattern

abstract class EmailValidator {
    companion object {
        fun isValidEmail(email: String): Boolean = Pattern.matches(".+@.+\\..+", email)
    }
}
