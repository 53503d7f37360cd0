/*
 * Wraps AiResultsViewModel.onSearch as a no-argument function that calls it once per invocation.
 */
package com.torletor.app.features.ai

import app.features.ai.AiResultsViewModel

private class OnSearchReference(
    private val receiver: AiResultsViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.onSearch()
    }
}
