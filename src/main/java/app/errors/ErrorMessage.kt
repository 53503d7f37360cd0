package app.errors

import android.content.Context

/**
 * A message shown to the user: either literal text ([Str]) or a string resource with an optional
 * argument ([ResId]).
 */
sealed interface ErrorMessage {
    fun asString(context: Context): String = when (this) {
        is Str -> value
        is ResId -> if (param == null) context.getString(resId) else context.getString(resId, param)
    }

    /** [asString], under the name the account-info step calls. */
    fun resolve(context: Context): String = asString(context)
}
