/*
 * Bundles the edit-history use cases into one holder built through its constructor; callers reach
 * the five public properties directly, while the UpdateGroupCache dependency is private to the
 * class.
 */
package app.edithistory

import app.edithistory2.EditHistoryClearer
import app.edithistory2.EditHistoryProvider
import app.edithistory2.FetchEditHistory
import app.edithistory2.FetchNextEditHistory
import app.edithistory2.GetEditHistoryList
import app.usecase.groups.UpdateGroupCache

class EditHistoryInteractor(
    val getEditHistoryList: GetEditHistoryList,
    val fetchEditHistory: FetchEditHistory,
    val fetchNextEditHistory: FetchNextEditHistory,
    val getNextPageUrl: EditHistoryProvider,
    val clearEditHistory: EditHistoryClearer,
    private val updateGroupCache: UpdateGroupCache,
)
