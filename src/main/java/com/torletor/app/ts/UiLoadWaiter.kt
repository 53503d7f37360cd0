/*
 * Suspends the caller for 1000 ms without blocking its thread.
 */
package com.torletor.app.ts

import kotlinx.coroutines.delay

class UiLoadWaiter {

    suspend operator fun invoke() {
        delay(1000L)
    }
}
