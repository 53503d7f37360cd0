package start

import android.app.Activity
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/**
 * The system's part of the splash screen (API 31 and later), which Robolectric leaves out: it
 * keeps the exit listener the app sets on its activity's splash screen, and once the app lets the
 * splash go (its keep-on-screen condition, read before a frame is drawn) it puts a splash view
 * over the app's window and hands it to that listener, as the system does after the first frame.
 */
class SystemSplash private constructor(private val activity: Activity) : SplashScreen {
    private var listener: SplashScreen.OnExitAnimationListener? = null
    private var theme = 0
    private var exited = false

    override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) { this.listener = listener }
    override fun clearOnExitAnimationListener() { listener = null }
    override fun setSplashScreenTheme(themeId: Int) { theme = themeId }

    /**
     * Hands the splash view to the app's exit listener if the app has one and lets the splash go
     * (no pre-draw listener, the splash library's keep-on-screen check among them, holds the frame).
     * True when it did.
     */
    fun exitIfReady(): Boolean {
        val l = listener ?: return false
        if (exited) return false
        val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return false
        if (content.viewTreeObserver.dispatchOnPreDraw()) return false
        exited = true
        val density = activity.resources.displayMetrics.density
        val view = SplashScreenView.Builder(activity)
            .setBackgroundColor(backgroundColor())
            .setCenterViewDrawable(activity.applicationInfo.loadIcon(activity.packageManager))
            .setIconSize((108 * density).toInt())
            .build()
        (activity.window.decorView as ViewGroup).addView(view)
        runCatching { view.attachHostWindow(activity.window) }
        l.onSplashScreenExit(view)
        return true
    }

    /** The splash background the starting theme names (windowSplashScreenBackground), else white. */
    private fun backgroundColor(): Int {
        val value = android.util.TypedValue()
        val id = activity.resources.getIdentifier("windowSplashScreenBackground", "attr", activity.packageName)
        return if (id != 0 && activity.theme.resolveAttribute(id, value, true) && value.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT) value.data
        else android.graphics.Color.WHITE
    }

    companion object {
        /** Takes the place of Robolectric's splash screen (which drops the listener) for [activity], before it is created. */
        fun install(activity: Activity): SystemSplash {
            val splash = SystemSplash(activity)
            val shadow = Shadow.extract<ShadowActivity>(activity)
            ShadowActivity::class.java.getDeclaredField("splashScreen").apply { isAccessible = true }.set(shadow, splash)
            return splash
        }
    }
}
