/*
 * Adapts InfoBarManager to an (ErrorMessage, Int) -> Unit function, forwarding both arguments to
 * showErrorMessageOrGeneric.
 */
package com.torletor.app.features.alerts

import extension.ErrorMessage
import infobar.InfoBarManager

class ErrorMessageFunction(private val receiver: InfoBarManager) : (ErrorMessage, Int) -> Unit {
    override fun invoke(p1: ErrorMessage, p2: Int) {
        receiver.showErrorMessageOrGeneric(p1, p2)
    }
}
