/*
 * Wraps AiResultsViewModel.onQueryChanged as a one-argument function that forwards each query
 * string to it.
 */
package com.torletor.app.features.ai

import app.features.ai.AiResultsViewModel

private class OnQueryChangedReference(
    private val receiver: AiResultsViewModel
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.onQueryChanged(p0)
    }
}
