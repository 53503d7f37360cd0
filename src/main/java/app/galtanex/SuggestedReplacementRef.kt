/*
 * Wraps suggestedReplacementSelected as a callback over SuggestedTextReplacement, so a chosen
 * suggestion passes unchanged to the view model.
 */
package app.galtanex

import com.torletor.core.data.models.SuggestedTextReplacement

internal class SuggestedReplacementRef(private val receiver: GaltaNexViewModel) :
    Function1<SuggestedTextReplacement, Unit> {
    fun selectSuggestedReplacement(p0: SuggestedTextReplacement) {
        receiver.suggestedReplacementSelected(p0)
    }

    override fun invoke(p1: SuggestedTextReplacement) = selectSuggestedReplacement(p1)
}
