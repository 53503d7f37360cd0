/*
 * Lists the calendar months with 1-based numbers and localized labels so they can be shown through
 * LabelProvider, for example in pickers, and looked up by their number.
 */
package com.torletor.app.features.authenticator.createaccount

import android.content.Context
import androidx.annotation.StringRes
import app.ui.basic.LabelProvider
import resources.R.string as ErrorStrings

enum class Month(
    val value: Int,
    @StringRes private val stringRes: Int
) : LabelProvider {
    January(value = 1, stringRes = ErrorStrings.january),
    February(value = 2, stringRes = ErrorStrings.february),
    March(value = 3, stringRes = ErrorStrings.march),
    April(value = 4, stringRes = ErrorStrings.april),
    May(value = 5, stringRes = ErrorStrings.may),
    June(value = 6, stringRes = ErrorStrings.june),
    July(value = 7, stringRes = ErrorStrings.july),
    August(value = 8, stringRes = ErrorStrings.august),
    September(value = 9, stringRes = ErrorStrings.september),
    October(value = 10, stringRes = ErrorStrings.october),
    November(value = 11, stringRes = ErrorStrings.november),
    December(value = 12, stringRes = ErrorStrings.december);

    /**
     * The string resource is resolved on each call, so the label follows the locale of the Context
     * that is passed in.
     */
    override fun label(context: Context): String = context.getString(stringRes)

    companion object {
        // Uses first, so a value outside 1 to 12, such as 0 or 13, throws NoSuchElementException
        // instead of returning null.
        fun findByValue(value: Int) = entries.first { it.value == value }

        /** [findByValue], under the name the schedule picker calls it by. */
        fun fromValue(value: Int) = findByValue(value)
    }
}
