/*
 * Closed set of three values, so a `when` over them can be exhaustive.
 */
package com.torletor.app.features.messaging.inbox.screens

enum class ActiveSearchTab {
    All,
    Accounts,
    Messages
}
