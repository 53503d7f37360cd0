/*
 * Result of a text share: the possibly shortened text, with optional subject and title.
 */
package app.link

data class ShareText(val text: String, val subject: String?, val title: String?) :
    DeepLinkResult
