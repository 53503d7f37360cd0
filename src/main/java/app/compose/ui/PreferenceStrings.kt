package app.compose.ui

import android.content.Context
import androidx.annotation.StringRes

/** The texts of the settings rows, read from the resources of [context]. */
class PreferenceStrings(private val context: Context) {
    operator fun get(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
