/*
 * Adds a suspending dismiss extension to NavHandler that simply calls popBack.
 */
package app.mediaviewer

import app.navigation.NavHandler

internal suspend fun NavHandler.dismiss() {
  popBack()
}
