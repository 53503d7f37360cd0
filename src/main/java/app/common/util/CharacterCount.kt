package app.common.util

/** The number of characters as a person counts them: code points, so an emoji counts once. */
fun CharSequence.characterCount(): Int = Character.codePointCount(this, 0, length)
