/*
 * Pairs the text before and after an edit, unchanged.
 */
package app.galtanex

internal class TextChangePairer {

    suspend fun createTextPair(
        before: CharSequence,
        after: CharSequence
    ): Pair<CharSequence, CharSequence> = before to after
}
