/*
 * A function that ignores its argument and always returns null.
 */
package app.compose.bindings

object NoKeyLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
