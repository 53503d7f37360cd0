/*
 * Result of a shortcut share: the shortcut ID as account ID, plus optional text.
 */
package app.link

data class ShareShortcut(val accountId: String, val message: String?) : DeepLinkResult
