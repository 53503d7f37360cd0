/*
 * Watches account state and runs UnauthorizedStartupCollector for each new value. collectLatest
 * cancels the previous, still-suspended collection, so only the watcher for the latest state runs.
 */
package com.torletor.app.ts

import kotlinx.coroutines.flow.collectLatest

internal class UnauthorizedStatusListener(private val activity: TruthActivity) {
  suspend fun run() {
    val startupCollector = UnauthorizedStartupCollector(activity)
    activity.truthAppAuthStateManager
      .accountFlow()
      .collectLatest { startup -> startupCollector.run(startup) }
  }
}
