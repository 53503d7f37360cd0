/*
 * Result for a refused intent: a readable reason and the carrying action.
 */
package app.link

data class Rejected(val reason: String, val action: String?) : DeepLinkResult
