/*
 * Marks the splash screen as synced and then starts the splash and icon animators together when
 * the helper runs the synced-animation block.
 */
package com.torletor.app.ts

import android.view.ViewPropertyAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashAnimationRunner(
    private val activity: TruthActivity,
    private val splashScreenViewAnimator: ViewPropertyAnimator,
    private val iconViewAnimator: ViewPropertyAnimator,
) {

    suspend fun run() {
        activity.splashScreenHelper.markSynced()
        // The animators start only inside this block, which is entered after markSynced has been
        // called.
        activity.splashScreenHelper.awaitForSyncedAnimation {
            // Animators must be started on the main thread.
            withContext(Dispatchers.Main) {
                splashScreenViewAnimator.start()
                iconViewAnimator.start()
            }
        }
    }
}
