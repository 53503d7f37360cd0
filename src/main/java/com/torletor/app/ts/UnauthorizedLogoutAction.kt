/*
 * Logs the user out through the activity's auth state manager when run.
 */
package com.torletor.app.ts

internal class UnauthorizedLogoutAction(
  private val activity: TruthActivity,
) {
  suspend fun run() {
    activity.truthAppAuthStateManager.logout()
  }
}
