/*
 * Defines the single UI state variant of a birthday page: the loading flag, the page position,
 * whether Next is enabled, the chosen year, month and day, and the options each picker lists.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import com.torletor.app.features.authenticator.createaccount.Month
import app.common.base.UiState

sealed interface EnterBirthdayState : UiState {
    data class State(
        val isLoading: Boolean,
        val pageOf: PageOf,
        val nextButtonEnabled: Boolean,
        val year: Int,
        val monthOfYear: Month,
        val dayOfMonth: Int,
        val yearOptions: List<Int>,
        val monthOptions: List<Month>,
        val dayOptions: List<Int>,
    ): EnterBirthdayState
}
