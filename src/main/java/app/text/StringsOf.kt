package app.text

import android.content.Context
import app.compose.ui.PreferenceStrings

/** The settings texts of [context]. */
fun stringsOf(context: Context): PreferenceStrings = PreferenceStrings(context)
