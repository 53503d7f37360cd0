/*
 * Calls the suspending block with type and suspends until it returns.
 */
package app.predictions2

suspend fun suspendInvoker(type: String, block: suspend (String) -> Unit) {
	block.invoke(type)
}
