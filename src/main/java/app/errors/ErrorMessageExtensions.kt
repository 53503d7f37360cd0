package app.errors

/** This text as a message shown as it is. */
fun String.toStr(): ErrorMessage = Str(this)

/** The string resource [resId] with this text as its formatting argument. */
fun String.toResId(resId: Int): ErrorMessage = ResId(resId, this)
