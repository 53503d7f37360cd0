/*
 * Returns a no-argument function that reads this list's size when called.
 */
package app.profile

fun <T> List<T>.sizeReference(): () -> Int = this::size
