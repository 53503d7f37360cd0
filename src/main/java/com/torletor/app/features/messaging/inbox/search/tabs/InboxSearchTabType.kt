/*
 * Lists the inbox search tabs, each paired with a fixed index.
 */
package com.torletor.app.features.messaging.inbox.search.tabs

enum class InboxSearchTabType(val index: Int) {
  ALL(0),
  PEOPLE(1),
  MESSAGES(2)
}
