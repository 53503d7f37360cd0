package app.text

import app.formatting.formatAccountHandle

/** This account name as a handle (with its leading @). */
fun String.formatAcct(): String = formatAccountHandle(this)
