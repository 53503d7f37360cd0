/*
 * Acts as a function of P_2 that ignores its argument, passes null to the info bar manager's show
 * and then closes navigation.
 */
package com.torletor.app.features.timeline.details

import infobar.InfoBarManager
import navigation.NavHandler
import r2.P_2

class WithDefaultAction(
    private val infoBarManager: InfoBarManager,
    private val navHandler: NavHandler
) : (P_2) -> String {
    override fun invoke(scope: P_2): String {
        infoBarManager.show(null)
        navHandler.close()
        return ""
    }
}
