/*
 * Wraps AiResultsViewModel.onBackPressed as a no-argument function and returns its Boolean result
 * unchanged.
 */
package com.torletor.app.features.ai

import app.features.ai.AiResultsViewModel

private class OnBackPressedReference(
    private val receiver: AiResultsViewModel
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return receiver.onBackPressed()
    }
}
