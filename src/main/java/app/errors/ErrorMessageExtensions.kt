package app.errors

/** This text as a message shown as it is. */
fun String.toStr(): ErrorMessage = Str(this)

/** The string resource [resId] with this text as its formatting argument. */
fun String.toResId(resId: Int): ErrorMessage = ResId(resId, this)

/** The text of this message as the screens show it under a field. */
fun ErrorMessage.toMessage(context: android.content.Context): String = when (this) {
    is Str -> value
    is ResId -> if (param != null) context.getString(resId, param) else context.getString(resId)
    else -> context.getString(com.torletor.core.ui.R.string.infobar_default_error)
}
