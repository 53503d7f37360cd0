/*
 * Pairs a stream URL with the Long time at which it was minted.
 */
package app.compose.textfield

data class CachedUrl(val url: String, val mintedAt: Long)
