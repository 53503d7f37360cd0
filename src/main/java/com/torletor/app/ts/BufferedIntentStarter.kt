/*
 * Collects every intent from the activity's deep-link bus and hands each to
 * BufferedIntentCollector.
 */
package com.torletor.app.ts

internal class BufferedIntentStarter(private val activity: TruthActivity) {
  suspend fun run() {
    activity.deepLinkIntentBus.collect(BufferedIntentCollector(activity))
  }
}
