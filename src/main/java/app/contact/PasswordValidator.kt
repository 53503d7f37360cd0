/*
 * Reports which password rules hold (at least 8 characters, an uppercase letter, a lowercase
 * letter) without combining them, so the caller decides what counts as passing.
 */
package app.contact

abstract class PasswordValidator {
    companion object {
        fun validate(password: String): Result {
            val has8Chars = password.length >= 8

            var hasCapitalChar = false
            var hasLowercaseChar = false
            password.forEach { char ->
                when {
                    !hasCapitalChar && char.isUpperCase() -> hasCapitalChar = true

                    !hasLowercaseChar && char.isLowerCase() -> hasLowercaseChar = true

                    // return@forEach only ends the lambda for the current character, so the loop
                    // still visits every character.
                    hasCapitalChar && hasLowercaseChar -> return@forEach
                }
            }

            return Result(
                has8Chars = has8Chars,
                hasCapitalChar = hasCapitalChar,
                hasLowercaseChar = hasLowercaseChar,
            )
        }
    }

    data class Result(
        val has8Chars: Boolean,
        val hasCapitalChar: Boolean,
        val hasLowercaseChar: Boolean,
    )
}
