package app.mediaviewer

import app.common.ApiFailureException
import app.errors.Str
import app.errors.toErrorMessage
import app.result.ApiFailure
import infobar.InfoBarController

/**
 * Shows why the viewer's media could not be loaded: the server's message when it gave one, else
 * the default error message of the info bar.
 */
internal fun handleError(error: ApiFailure, infoBarManager: InfoBarController) =
    infoBarManager.showError(error.toErrorMessage())

/** The same for a failed [Result]: an API failure inside it, else the exception's own text. */
internal fun handleError(error: Throwable, infoBarManager: InfoBarController) =
    (error as? ApiFailureException)?.let { handleError(it.failure, infoBarManager) }
        ?: infoBarManager.showError(error.message?.let(::Str))
