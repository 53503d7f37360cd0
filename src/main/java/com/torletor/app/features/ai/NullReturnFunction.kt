/*
 * Shared function object that ignores its argument and always returns null.
 */
package com.torletor.app.features.ai

object NullReturnFunction : Function1<Any?, Nothing?> {
    override fun invoke(p: Any?): Nothing? = null
}
