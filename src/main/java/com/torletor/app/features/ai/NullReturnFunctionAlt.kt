/*
 * Single function instance whose every call returns null, whatever the input.
 */
package com.torletor.app.features.ai

object NullReturnFunctionAlt : Function1<Any?, Nothing?> {
    override fun invoke(p: Any?): Nothing? = null
}
