/*
 * Wraps a suspend lambda as a PointerInputEventHandler and forwards each invocation to it.
 */
package app.compose.lambdas

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

class PointerHandlerAdapter(
    private val arity: Int,
    private val handler: suspend PointerInputScope.() -> Unit
) : PointerInputEventHandler, FunctionAdapter {
    override suspend fun PointerInputScope.invoke() {
        handler.invoke(this)
    }

    override fun getFunctionDelegate(): Function<*> = handler as Function<*>

    /**
     * Equality and hash come from the wrapped lambda alone, so adapters around the same lambda
     * compare equal even with a different arity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PointerInputEventHandler && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
