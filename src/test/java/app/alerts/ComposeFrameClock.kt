package app.alerts

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose keeps one main-thread dispatcher per process. When a test ends while that dispatcher
 * waits for a frame, Robolectric drops the frame with the test's looper, and the dispatcher keeps
 * waiting: in a JVM shared by several real-app tests the later apps never get a frame and never
 * recompose. This asks the current Choreographer for the frame the dispatcher waits for.
 */
object ComposeFrameClock {
    fun attachToThisTest() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val current = Choreographer.getInstance()
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        if (main.choreographer !== current) field("choreographer").set(main, current)
        synchronized(field("lock").get(main)!!) {
            if (field("scheduledFrameDispatch").getBoolean(main)) {
                current.postFrameCallback(field("dispatchCallback").get(main) as Choreographer.FrameCallback)
            }
        }
    }
}
