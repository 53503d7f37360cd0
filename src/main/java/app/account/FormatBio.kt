package app.account

import androidx.core.text.HtmlCompat

/** An account's bio (note) as plain text: its HTML markup dropped, surrounding blanks trimmed. */
fun String.formatBio(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
