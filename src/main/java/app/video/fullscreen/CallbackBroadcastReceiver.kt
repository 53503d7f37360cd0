/*
 * Wraps a callback in a broadcast receiver that runs it on every broadcast, whatever the context
 * or intent.
 */
package app.video.fullscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

public class CallbackBroadcastReceiver(
  private val onReceived: () -> Unit
) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    onReceived()
  }
}
