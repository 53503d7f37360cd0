package com.torletor.core.common

/** An account handle as the screens show it under a name: "@" and the acct. */
fun formatUsername(username: String): String = "@$username"
