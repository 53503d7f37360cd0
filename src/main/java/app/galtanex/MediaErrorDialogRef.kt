/*
 * Wraps showMediaErrorDialog as a function of ApiError.TruthErrors, so each invocation passes the
 * error straight to the view model.
 */
package app.galtanex

import com.torletor.core.common.error.ApiError

internal class MediaErrorDialogRef(private val receiver: GaltaNexViewModel) :
    Function1<ApiError.TruthErrors, Unit> {
    fun showMediaError(p0: ApiError.TruthErrors) {
        receiver.showMediaErrorDialog(p0)
    }

    override fun invoke(p1: ApiError.TruthErrors) = showMediaError(p1)
}
