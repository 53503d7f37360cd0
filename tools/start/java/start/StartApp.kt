package start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer
import stubs.server.channel
import stubs.server.sponsor
import stubs.server.emailOutbox
import stubs.server.failUpload
import stubs.server.holdUpload
import stubs.server.releaseUpload
import stubs.server.market
import stubs.server.postWithMedia
import stubs.server.postInGroupWithMedia
import stubs.server.settingsOf
import stubs.server.tvDevices

/**
 * The start command: runs the app's Application (the one the manifest names) and its launcher
 * activity under Robolectric, prints the visible text of the screen, writes a PNG of it, and then
 * takes the steps given in `-Dsteps` one by one, printing the screen after each.
 *
 *     mvn -B -o -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *         -Dsteps='tap:Sign in;type:Email=me@example.com;back;wait:2000;shot:after-back'
 *
 * Properties (all optional):
 * - `steps`     `;`-separated steps: `tap:TEXT` (a clickable showing TEXT, or its content
 *               description), `press:TEXT` (a long press on it), `swipe:TEXT=FRACTION` (a finger
 *               across its row by FRACTION of the width, negative toward the start), `type:LABEL=VALUE` (the field whose label/placeholder/text is LABEL;
 *               `type:VALUE` types into the focused or first field), `back`, `wait[:ms]`,
 *               `shot[:name]`, `print`, `open:URI` (a VIEW intent to the running activity),
 *               `share:TEXT` (a SEND text intent to the running activity), `push:KEY=VALUE&...` (a push
 *               message with that data reaches the app's messaging service; a value `@name` is that
 *               account's id on the stand-in, a value `/path` that page of the server), `notification`
 *               (tap the last notification posted), `chooser:LABEL` (tap the app's own action LABEL on
 *               the share sheet the app opened), `server:VERB:ARGS` (another account acts on the
 *               stand-in: `follow:bob,alice`, `post:bob,TEXT`, `like:bob,TEXT` (the latest truth with
 *               that text), `message:bob,alice,TEXT`, and see [serverAct]), `drag:TEXT=DP` (a finger held on
 *               the handle of that row, moved DP down), `pull:TEXT[=DP]` (a finger on the list where it shows TEXT,
 *               moved DP down, 200 by default, and lifted: pull to refresh), `touch:X,Y` (a finger at that point, in dp), `restart` (the app left and come back to),
 *               `picker:image|video|cancel` (the system picker the app opened answers). `TEXT#N`
 *               names the Nth of the controls showing TEXT; a `type:` value `@code:NAME`, `@totp:NAME` or
 *               `@tv` is what a person reads on another device (see [read]). A step ends after its time.
 * - `baseUrl`   the server the app talks to; without it the runner starts the stand-in server of
 *               `stubs/server/java` on loopback (`-Dport` to fix its port).
 * - `tls`       `false` talks plain HTTP to the stand-in; by default it is reached through HTTPS on
 *               loopback ([LoopbackTls]), as the app only accepts an https base URL.
 * - `seed`      accounts to create on the stand-in first: `name:password,name2:password2`.
 * - `signin`    `name:password`: sign that account in on the device before the launch (as the
 *               app's sign-in leaves it), so the app starts signed in.
 * - `requests`  `true` prints the requests the stand-in served, at the end.
 * - `activity`  the activity to launch (default `com.torletor.app.ts.TruthActivity`).
 * - `data`      launch with a VIEW intent for this URI instead of the launcher intent;
 *               `share` launch with a SEND intent of this text.
 * - `settle`    ms to let the app run after launch and after taps (default 3000).
 * - `qualifiers` Robolectric device qualifiers (default a 411x891 dp phone, e.g. `+night`).
 * - `shots`     folder for the PNGs (default `target/start`, or `<buildDir>/start`).
 *
 * It runs only when named (`-Dtest=StartApp`): surefire's default includes match `*Test` names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(sdk = [35], qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class, shadows = [RoomyStorage::class])
class StartApp {
    /** The app's activities as started, the launched one first: the last is the one on top. */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val controller: ActivityController<out Activity>? get() = stack.lastOrNull()
    /** The intent each activity the app started was started with, for the result it hands back. */
    private val startedWith = HashMap<ActivityController<out Activity>, Intent>()
    /** What the app opened outside itself (pickers, share sheets, browsers), newest last, and from which activity. */
    private val outside = ArrayList<Pair<Activity, Intent>>()
    private var shotCount = 0
    private val shotsDir: File by lazy {
        val dir = System.getProperty("shots")?.let(::File)
            ?: File(System.getProperty("buildDir") ?: "target", "start")
        dir.also { it.mkdirs() }
    }
    private val settleMs = System.getProperty("settle")?.toLongOrNull() ?: 3000L

    @Test
    fun start() {
        try {
            launch()
            shot("start")
            val steps = System.getProperty("steps").orEmpty()
                .split(';').map { it.trim() }.filter { it.isNotEmpty() }
            for (step in steps) {
                println("\n>>> $step")
                try {
                    runStep(step)
                } catch (t: Throwable) {
                    println("!!! step failed: $t")
                    t.printStackTrace(System.out)
                }
            }
        } finally {
            stack.reversed().forEach { c -> runCatching { if (c === controller) c.pause().stop().destroy() else c.destroy() } }
            appServer?.server?.let { s ->
                if (System.getProperty("requests") == "true") s.recentRequests.forEach { println("request: $it") }
            }
        }
    }

    // ---- server and launch ----

    private fun launch() {
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: DEFAULT_ACTIVITY
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val pkg = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().packageName
        val intent = when {
            System.getProperty("data") != null ->
                Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("data")))
            System.getProperty("share") != null ->
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, System.getProperty("share"))
            else -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        }.setComponent(ComponentName(pkg, name))
        System.getProperty("qualifiers")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
        AppServer.prepareDevice(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        online()
        // -Dsignin=name:password: that account is signed in on the device before the launch
        System.getProperty("signin")?.takeIf { ':' in it }?.let {
            AppServer.signIn(androidx.test.core.app.ApplicationProvider.getApplicationContext(), it.substringBefore(':'), it.substringAfter(':'))
            println("signed in: ${it.substringBefore(':')}")
        }
        // -Dsignup=name:password: that account has just been made through the app's sign-up, which
        // leaves it signed in with its onboarding due (the sign-up's integrity step refuses here).
        val signup = System.getProperty("signup")?.takeIf { ':' in it }?.also {
            // a new account, as the sign-up leaves it on the server: it has not seen the group reactions tip
            appServer?.server?.store?.let { store -> synchronized(store) { store.byName(it.substringBefore(':'))?.let { a -> store.settingsOf(a).values["group_reactions_onboarded"] = "false" } } }
            AppServer.signIn(androidx.test.core.app.ApplicationProvider.getApplicationContext(), it.substringBefore(':'), it.substringAfter(':'))
            println("signed up: ${it.substringBefore(':')}")
        }
        println("launch: $name ${intent.action} ${intent.dataString ?: ""}".trimEnd())
        try {
            val built = Robolectric.buildActivity(cls, intent)
            splash = SystemSplash.install(built.get())
            stack.add(setUp(built))
            // the sign-up's mark that the onboarding is due, as it stores it before the host opens
            if (signup != null) (built.get() as? com.torletor.app.ts.TruthActivity)?.shouldOnBoardManager?.setShouldOnBoard(true)
        } catch (t: Throwable) {
            println("!!! launch failed: $t")
            t.printStackTrace(System.out)
            throw t
        }
        settle(settleMs)
        // the system takes its splash screen away once the app lets it go
        if (splash?.exitIfReady() == true) settle(settleMs)
        followActivities()
        printScreen()
    }

    private var splash: SystemSplash? = null

    /** The device is online, as a phone with a connection (Robolectric's network has no capabilities). */
    private fun online() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java) ?: return
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    // ---- steps ----

    private fun runStep(step: String) {
        val verb = step.substringBefore(':').trim().lowercase()
        val arg = if (':' in step) step.substringAfter(':') else ""
        when (verb) {
            "tap" -> { tap(arg); settle(settleMs) }
            "press" -> { press(arg); settle(settleMs) }
            "swipe" -> { swipe(arg); settle(settleMs) }
            "drag" -> { drag(arg); settle(settleMs) }
            "pull" -> { pull(arg); settle(settleMs) }
            "touch" -> { touch(arg); settle(settleMs) }
            "type" -> { type(arg); settle(500) }
            "enter" -> { enter(); settle(settleMs) }
            "back" -> { back(); settle(settleMs) }
            "wait" -> settle(arg.trim().toLongOrNull() ?: 1000L)
            "restart" -> { restart(); settle(settleMs) }
            "shot", "screenshot" -> { shot(arg.ifBlank { null }); return }
            "print" -> {}
            "open" -> { newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg.trim()))); settle(settleMs) }
            "share" -> {
                newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg))
                settle(settleMs)
            }
            "push" -> { push(arg); settle(settleMs) }
            "notification" -> { openNotification(); settle(settleMs) }
            "chooser" -> { chooser(arg); settle(settleMs) }
            "picker" -> { picker(arg.trim().ifEmpty { "image" }); settle(settleMs) }
            "server" -> { serverAct(arg); settle(settleMs) }
            else -> error("unknown step '$verb' (tap, press, swipe, drag, pull, touch, type, enter, back, wait, restart, shot, print, open, share, push, notification, chooser, picker, server)")
        }
        followActivities()
        readInbox()
        printScreen()
    }

    /** The compose nodes of the top activity's windows, in order. */
    private fun allNodes(): List<SemanticsNode> = composeRoots().flatMap { mergedNodes(it.semanticsOwner.rootSemanticsNode) }

    /**
     * The nodes a finger can reach: those drawn (at least in part) inside their window. A closed
     * drawer's items, laid out beside the window, are not among them.
     */
    private fun reachableNodes(): List<SemanticsNode> = composeRoots().flatMap { root ->
        val width = root.view.width.toFloat()
        val height = root.view.height.toFloat()
        mergedNodes(root.semanticsOwner.rootSemanticsNode).filter { n ->
            val b = n.boundsInWindow
            b.width > 0f && b.height > 0f && b.right > 0f && b.bottom > 0f && b.left < width && b.top < height
        }
    }

    private fun tap(text: String) {
        val nodes = reachableNodes()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val hit = pick(clickable, text)
            ?: pick(nodes, text)?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        if (hit != null) {
            // A finger on a control drawn disabled does nothing.
            if (SemanticsProperties.Disabled in hit.config) { println("(\"$text\" is disabled: the tap does nothing)"); return }
            hit.config[SemanticsActions.OnClick].action?.invoke()
            return
        }
        // Views outside Compose (dialogs, legacy screens)
        val (label, nth) = nthOf(text)
        val views = rootViews().flatMap { allViews(it) }
        val view = views.filter { it.isShown && it.isClickable && labelOf(it)?.let { l -> matches(l, label) } == true }.getOrNull(nth - 1)
            ?: views.filter { it.isShown && labelOf(it)?.let { l -> matches(l, label) } == true }.getOrNull(nth - 1)
                ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
            ?: error("nothing to tap showing \"$text\"")
        if (!view.isEnabled) { println("(\"$text\" is disabled: the tap does nothing)"); return }
        view.performClick()
    }

    /** A long press on the node showing [text] (or the long-clickable around it), as a finger held on it. */
    private fun press(text: String) {
        val nodes = reachableNodes()
        val hit = pick(nodes.filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null }, text)
            ?: pick(nodes, text)?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null } }
            ?: error("nothing to long-press showing \"$text\"")
        hit.config[SemanticsActions.OnLongClick].action?.invoke()
    }

    /**
     * `TEXT=FRACTION`: a finger across the row showing TEXT, from the window's middle by FRACTION of
     * its width (negative: toward the start), as a user swipes a row.
     */
    private fun swipe(arg: String) {
        val text = arg.substringBeforeLast('=')
        val fraction = arg.substringAfterLast('=').trim().toFloat()
        val node = pick(reachableNodes(), text) ?: error("nothing to swipe showing \"$text\"")
        val view = controller?.get()?.window?.decorView ?: error("no activity")
        val y = node.boundsInWindow.center.y
        val from = view.width / 2f
        val to = from + view.width * fraction
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0))
        for (i in 1..12) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 16L, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 12, y, 0))
            runMain(16)
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 13 * 16L, android.view.MotionEvent.ACTION_UP, to, y, 0))
    }

    /**
     * `TEXT=DP`: a finger held on the drag handle of the row showing TEXT (at the row's end, where a
     * list's handle sits) until it is a long press, then moved DP down (negative: up) and lifted, as a
     * user reorders a list by its handle.
     */
    private fun drag(arg: String) {
        val text = arg.substringBeforeLast('=')
        val dp = arg.substringAfterLast('=').trim().toFloat()
        val node = pick(reachableNodes(), text) ?: error("nothing to drag showing \"$text\"")
        val view = controller?.get()?.window?.decorView ?: error("no activity")
        val density = view.resources.displayMetrics.density
        // The row: the nearest node around the text that is wider than it.
        val row = generateSequence(node.parent) { it.parent }
            .firstOrNull { it.boundsInWindow.width > node.boundsInWindow.width + 1 }?.boundsInWindow ?: node.boundsInWindow
        val x = row.right - 24 * density
        val y = node.boundsInWindow.center.y
        val to = y + dp * density
        var t = SystemClock.uptimeMillis()
        val down = t
        fun send(action: Int, atY: Float) = view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, action, x, atY, 0))
        send(android.view.MotionEvent.ACTION_DOWN, y)
        // held still past the long-press time; Compose times the long press with a coroutine delay
        // that runs on real time, not on the main looper's clock, so the hold lasts in real time too
        repeat(40) { runMain(16); Thread.sleep(16); t += 16; send(android.view.MotionEvent.ACTION_MOVE, y) }
        val steps = 30
        for (i in 1..steps) {
            runMain(16); t += 16
            send(android.view.MotionEvent.ACTION_MOVE, y + (to - y) * i / steps)
        }
        runMain(16); t += 16
        send(android.view.MotionEvent.ACTION_UP, to)
    }

    /**
     * `TEXT[=DP]`: a finger put on the list where it shows TEXT, moved DP down (default 200) and
     * lifted, as a user pulls a list down to refresh it.
     */
    private fun pull(arg: String) {
        val text = if ('=' in arg) arg.substringBeforeLast('=') else arg
        val dp = if ('=' in arg) arg.substringAfterLast('=').trim().toFloat() else 200f
        val node = pick(allNodes(), text) ?: error("nothing to pull showing \"$text\"")
        val view = controller?.get()?.window?.decorView ?: error("no activity")
        val x = node.boundsInWindow.center.x
        val y = node.boundsInWindow.center.y
        val to = y + dp * view.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) {
            runMain(16)
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 16L, android.view.MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 20, 0))
        }
        runMain(16)
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 21 * 16L, android.view.MotionEvent.ACTION_UP, x, to, 0))
    }

    /**
     * `X,Y`: a finger put down and lifted at that point of the window, in dp from its top left, for a
     * control that shows no text or description (the create-profile step's avatar circle).
     */
    private fun touch(arg: String) {
        val view = controller?.get()?.window?.decorView ?: error("no activity")
        val density = view.resources.displayMetrics.density
        val x = arg.substringBefore(',').trim().toFloat() * density
        val y = arg.substringAfter(',').trim().toFloat() * density
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        runMain(16)
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun type(arg: String) {
        val label = if ('=' in arg) arg.substringBefore('=') else null
        val value = read(if ('=' in arg) arg.substringAfter('=') else arg)
        val fields = allNodes()
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = if (label.isNullOrEmpty()) {
            fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
        } else {
            pick(fields, label)
        }
        if (value != (if ('=' in arg) arg.substringAfter('=') else arg)) println("(types \"$value\")")
        if (field != null) {
            field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            return
        }
        val edit = rootViews().flatMap { allViews(it) }.filterIsInstance<EditText>().filter { it.isShown }
            .let { list -> if (label.isNullOrEmpty()) list.firstOrNull { it.hasFocus() } ?: list.firstOrNull() else list.firstOrNull { e -> listOfNotNull(e.hint?.toString(), e.contentDescription?.toString(), e.text?.toString()).any { matches(it, label) } } }
            ?: error("no field" + (label?.let { " labelled \"$it\"" } ?: ""))
        edit.requestFocus()
        edit.setText(value)
    }

    /** The keyboard's action key (Search, Send, Done) on the focused field. */
    private fun enter() {
        val fields = allNodes().filter { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            ?: error("no field with a keyboard action")
        field.config[SemanticsActions.OnImeAction].action?.invoke()
    }

    private fun back() {
        val top = rootViews().lastOrNull() ?: error("no window")
        val now = SystemClock.uptimeMillis()
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    /** An intent from outside the app (a link, a share, a notification): the activity it names or resolves to takes it. */
    private fun newIntent(intent: Intent) {
        val c = controller ?: error("no activity")
        if (intent.component == null) intent.setComponent(ownActivity(intent)?.let { ComponentName(c.get(), it) } ?: stack.first().get().componentName)
        startOwn(intent, from = null)
    }

    /**
     * The user leaves the app and comes back to it: the top activity is paused and stopped, the
     * app runs a moment in the background, then it is started and resumed again.
     */
    private fun restart() {
        val c = controller ?: error("no activity")
        c.pause().saveInstanceState(android.os.Bundle()).stop()
        settle(1000)
        c.restart().resume().topActivityResumed(true)
    }

    // ---- the app's activities ----

    /** The class name of the app's own activity [intent] names or resolves to, or null. */
    private fun ownActivity(intent: Intent): String? {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        intent.component?.let { return it.className.takeIf { _ -> it.packageName == app.packageName } }
        return app.packageManager.queryIntentActivities(Intent(intent).setPackage(app.packageName), 0)
            .firstOrNull()?.activityInfo?.name
    }

    /**
     * Starts the app's own activity for [intent] (explicit) as the system would: a `singleTask`
     * one already running takes it as a new intent, with those above it finished; else a new one
     * opens on top and the one below stops.
     */
    private fun startOwn(intent: Intent, from: Activity?) {
        val name = intent.component!!.className
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            // a new task in place of the old one: every activity of the app finishes
            stack.forEach { it.get().finish() }
        }
        var running = stack.lastOrNull { it.get().javaClass.name == name && !it.get().isFinishing }
        if (running != null && flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && info.launchMode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE &&
            flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0
        ) {
            // cleared to it and started again
            stack.subList(stack.indexOf(running), stack.size).forEach { it.get().finish() }
            running = null
        }
        if (running != null && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK ||
                info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
                (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && running === controller))
        ) {
            stack.subList(stack.indexOf(running) + 1, stack.size).forEach { it.get().finish() }
            popFinished()
            running.newIntent(intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        println("(the app opens ${cls.simpleName})")
        val below = controller
        below?.pause()
        val c = setUp(Robolectric.buildActivity(cls, intent))
        below?.saveInstanceState(android.os.Bundle())?.stop()
        stack.add(c)
        if (from != null) startedWith[c] = intent
    }

    /**
     * Brings [c] up as Robolectric's `setup()` does (created, started, resumed, its window added and
     * shown, top resumed), but without running the main looper until it has nothing left to do:
     * a screen that animates without end (the welcome screen) never would. The steps' settling
     * lets it run for a bounded time.
     */
    private fun <T : Activity> setUp(c: ActivityController<T>): ActivityController<T> {
        c.create().start().postCreate(null).resume()
        val activity = c.get()
        activity.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        Activity::class.java.getDeclaredField("mDecor").apply { isAccessible = true }.set(activity, activity.window.decorView)
        Activity::class.java.getDeclaredMethod("makeVisible").apply { isAccessible = true }.invoke(activity)
        return c.topActivityResumed(true)
    }

    /**
     * Follows what the app started during the step: its own activities open on top (the runner
     * prints, draws and taps the top one); what it opened outside itself is noted for the steps
     * that answer it (`picker`, `chooser`). Activities that finished leave, the one below comes back
     * and gets the result of the one that left.
     */
    private fun followActivities() {
        val app = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat(10) {
            var moved = false
            while (true) {
                val intent = app.nextStartedActivity ?: break
                val from = controller?.get() ?: break
                val own = ownActivity(intent)
                if (own != null) {
                    startOwn(Intent(intent).setComponent(ComponentName(from, own)), from)
                } else {
                    outside.add(from to intent)
                    println("(the app opens outside itself: ${describe(intent)})")
                }
                moved = true
            }
            // an activity that started another and finished is gone once the new one is on top
            if (popFinished()) moved = true
            if (!moved) return
            settle(settleMs)
        }
    }

    /** Takes finished activities off the stack; true when any left. */
    private fun popFinished(): Boolean {
        var any = false
        while (stack.isNotEmpty()) {
            val gone = stack.lastOrNull { it.get().isFinishing } ?: break
            any = true
            val wasTop = gone === controller
            runCatching { if (wasTop) gone.pause().stop().destroy() else gone.destroy() }
            stack.remove(gone)
            println("(${gone.get().javaClass.simpleName} closed)")
            val top = controller
            if (wasTop && top != null) {
                startedWith.remove(gone)?.let { request ->
                    val shadow = org.robolectric.Shadows.shadowOf(gone.get())
                    runCatching { org.robolectric.Shadows.shadowOf(top.get()).receiveResult(request, shadow.resultCode, shadow.resultIntent) }
                }
                top.restart().resume().topActivityResumed(true)
            }
        }
        if (any && stack.isEmpty()) println("(the app closed)")
        return any
    }

    private fun describe(intent: Intent): String =
        listOfNotNull(intent.action, intent.type, intent.dataString, (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))?.let { "[" + describe(it) + "]" })
            .joinToString(" ")

    /**
     * `image` or `video`: the system picker the app opened last (photo picker, content or document
     * picker) answers with a small file of that kind the runner makes; `cancel`: the user backs out.
     * A camera the app opened (a capture request) writes the file where the request asks, as a
     * camera app does, and answers OK.
     */
    private fun picker(kind: String) {
        val captures = setOf(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, android.provider.MediaStore.ACTION_VIDEO_CAPTURE)
        val pickers = setOf(
            android.provider.MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT,
            Intent.ACTION_PICK, "androidx.activity.result.contract.action.PICK_IMAGES",
        ) + captures
        val (activity, request) = outside.lastOrNull { it.second.action in pickers } ?: error("no picker open")
        outside.remove(activity to request)
        if (kind == "cancel") {
            org.robolectric.Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
            return
        }
        val uri = PickedFiles.make(activity, kind)
        if (request.action in captures) {
            val output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java) ?: error("the camera was given no place for its file")
            activity.contentResolver.openOutputStream(output)!!.use { out -> activity.contentResolver.openInputStream(uri)!!.use { it.copyTo(out) } }
            println("(the camera took a ${if (kind == "video") "video" else "photo"} into $output)")
            org.robolectric.Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(output).takeIf { kind == "video" })
            return
        }
        val result = Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        result.clipData = android.content.ClipData.newRawUri(null, uri)
        println("(picked $uri)")
        org.robolectric.Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    // ---- screen ----

    /**
     * Lets the app run for [ms]: the main looper's clock moves on in slices while background threads
     * get real time. A step ends after its time whatever the screen does: a screen that keeps the
     * main thread busy (an endless animation asking for frames) gets a bounded share of it. Windows
     * that asked to be redrawn are drawn after each slice, as a device draws its frames (a picture
     * whose size is taken from its first draw, and a cross-fade timed from its draws, need them).
     */
    private fun settle(ms: Long) {
        val slice = 50L
        var left = ms
        // Real time keeps pace with the app's clock, as on a device: what times itself on the wall
        // (an info bar's seconds) is not outrun by the step's time.
        val wallStart = System.nanoTime()
        while (left > 0) {
            Thread.sleep(maxOf(10L, ms - left - (System.nanoTime() - wallStart) / 1_000_000))
            runMain(slice)
            Screen.layOut()
            drawFrames()
            left -= slice
        }
        runMain(0)
        Screen.layOut()
        drawFrames()
    }

    private var frame: Bitmap? = null

    /** Draws each window that is due a redraw, off screen. */
    private fun drawFrames() {
        for (root in rootViews()) {
            if (root.width == 0 || root.height == 0 || !root.isDirty) continue
            val bitmap = frame?.takeIf { it.width >= root.width && it.height >= root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            // a draw lays out what changed: what it throws is the app's crash, and the step reports it
            root.draw(Canvas(bitmap))
        }
    }

    /**
     * Runs the main looper's tasks due within [ms] from now, in time order (the clock moves to each),
     * then moves the clock to the end; tasks that keep posting tasks get [MAIN_SLICE_WALL_MS] of real
     * time per call, no more.
     */
    private fun runMain(ms: Long) {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        val wallEnd = System.nanoTime() + MAIN_SLICE_WALL_MS * 1_000_000
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            if (System.nanoTime() > wallEnd) {
                if (!busyNoted) println("(the screen keeps the main thread busy; the runner moves on)")
                busyNoted = true
                break
            }
            looper.runOneTask()
        }
        val now = SystemClock.uptimeMillis()
        if (now < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - now))
    }

    private var busyNoted = false

    private fun printScreen() {
        val act = controller?.get()
        println("=== screen" + (if (act?.isFinishing == true) " (activity finishing)" else "") + " ===")
        for (root in rootViews()) {
            val compose = composeRootsIn(root)
            for (r in compose) {
                for (n in mergedNodes(r.semanticsOwner.rootSemanticsNode)) lineOf(n)?.let { println(it) }
            }
            for (v in allViews(root)) {
                if (v is ViewRootForTest || !v.isShown) continue
                // Robolectric's web view draws no page: the address it loads stands for it
                if (v is android.webkit.WebView) println("(web page: " + org.robolectric.Shadows.shadowOf(v).lastLoadedUrl + ")")
                if (v is TextView && !v.text.isNullOrEmpty()) {
                    val kind = if (v is EditText) "[field] " else if (v.isClickable) "[tap] " else ""
                    println(kind + v.text)
                }
            }
        }
        println("=== end ===")
    }

    private fun lineOf(n: SemanticsNode): String? {
        val c = n.config
        if (n.size.width == 0 || n.size.height == 0) return null
        // off the window (a closed drawer's items): not seen
        if (n.boundsInWindow.width <= 0f || n.boundsInWindow.height <= 0f) return null
        val text = c.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        val desc = c.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ")
        val isField = c.getOrNull(SemanticsActions.SetText) != null
        val isTap = c.getOrNull(SemanticsActions.OnClick) != null
        if (text.isEmpty() && edit.isNullOrEmpty() && desc.isEmpty() && !isField) return null
        val sb = StringBuilder()
        if (isField) sb.append("[field] ") else if (isTap) sb.append("[tap] ")
        if (text.isNotEmpty()) sb.append(text)
        if (isField) sb.append(if (text.isNotEmpty()) ": " else "").append('"').append(edit.orEmpty()).append('"')
        if (desc.isNotEmpty()) sb.append(if (sb.endsWith("] ") || sb.isEmpty()) "" else " ").append("(").append(desc).append(")")
        if (c.getOrNull(SemanticsProperties.Selected) == true) sb.append(" [selected]")
        if (SemanticsProperties.Disabled in c) sb.append(" [disabled]")
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { sb.append(" [").append(it.name.lowercase()).append("]") }
        return sb.toString()
    }

    /** Writes the screen (every window, in order) to `<shots>/NN-name.png`. */
    private fun shot(name: String?) {
        val roots = rootViews()
        val base = roots.firstOrNull() ?: run { println("(no window to draw)"); return }
        val w = base.width.coerceAtLeast(1)
        val h = base.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            if (root.width == 0 || root.height == 0) continue
            val loc = IntArray(2)
            root.getLocationOnScreen(loc)
            // A device's window manager moves a window that may not extend past the screen (a popup
            // that clips, as Compose's do by default) back onto it; Robolectric places it as asked.
            val flags = (root.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0
            if (root !== base && flags and android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS == 0) {
                loc[0] = loc[0].coerceAtMost(w - root.width).coerceAtLeast(0)
                loc[1] = loc[1].coerceAtMost(h - root.height).coerceAtLeast(0)
            }
            canvas.save()
            canvas.translate(loc[0].toFloat(), loc[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        shotCount++
        val file = File(shotsDir, "%02d-%s.png".format(shotCount, (name ?: "screen").replace(Regex("[^A-Za-z0-9._-]"), "_")))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    // ---- other accounts ----

    /** [text] with each word that starts with `/` as the address of that page of the server (`/@bob`: bob's profile). */
    private fun pages(text: String): String =
        text.split(' ').joinToString(" ") { if (it.startsWith("/")) appServer!!.baseUrl.trimEnd('/') + it else it }

    /**
     * `VERB:ARGS`: what another account, or the server's operator, does on the stand-in, as the
     * tests seed it.
     */
    private fun serverAct(arg: String) {
        val server = appServer?.server ?: error("no stand-in server (-DbaseUrl names another)")
        val verb = arg.substringBefore(':').trim()
        val args = arg.substringAfter(':').split(',').map { it.trim() }
        val store = server.store
        when (verb) {
            "follow" -> server.follow(args[0], args[1])
            "post" -> server.post(args[0], pages(args.drop(1).joinToString(",")))
            "poll" -> args.drop(1).partition { it == "multiple" }.let { (flags, rest) ->
                val text = rest.joinToString(",")
                synchronized(store) {
                    store.createStatus(server.account(args[0]), text.substringBefore('='), poll = mapOf("expires_in" to 86_400,
                        "options" to text.substringAfter('=').split('|'), "multiple" to ("multiple" in flags)))
                }
            }
            "ad" -> server.sponsor(args[0], pages(args.drop(1).joinToString(",")), native = false)
            "picture" -> server.postWithMedia(args[0], args.drop(1).joinToString(","), "image")
            "video" -> server.postWithMedia(args[0], args.drop(1).joinToString(","), "video")
            "like" -> server.like(args[0], server.store.statuses.values.last { it.text.contains(args.drop(1).joinToString(",")) }.id)
            "retruth" -> server.reblog(args[0], server.store.statuses.values.last { it.text.contains(args.drop(1).joinToString(",")) }.id)
            "reply" -> args.drop(1).joinToString(",").let { text ->
                server.post(args[0], pages(text.substringAfter('=')), inReplyTo = server.store.statuses.values.last { it.text.contains(text.substringBefore('=')) }.id)
            }
            "quote" -> args.drop(1).joinToString(",").let { text ->
                server.post(args[0], pages(text.substringAfter('=')), quote = server.store.statuses.values.last { it.text.contains(text.substringBefore('=')) }.id)
            }
            "message" -> server.message(args[0], args[1], args.drop(2).joinToString(","))
            "group" -> args.drop(1).partition { it == "private" || it == "locked" || it.startsWith("category=") }.let { (flags, name) ->
                server.group(args[0], name.joinToString(","), locked = "private" in flags || "locked" in flags, membersOnly = "private" in flags,
                    category = flags.firstOrNull { it.startsWith("category=") }?.substringAfter('='))
            }
            "join" -> server.join(args[0], synchronized(store) { store.groups.values.last { it.name == args.drop(1).joinToString(",") }.id })
            "grouppost", "grouppicture" -> args.drop(1).joinToString(",").let { text ->
                val group = synchronized(store) { store.groups.values.last { it.name == text.substringBefore('=') }.id }
                if (verb == "grouppost") server.postInGroup(args[0], group, text.substringAfter('='))
                else server.postInGroupWithMedia(args[0], group, text.substringAfter('='), "image")
            }
            "market" -> server.market(args[1], args.getOrElse(2) { "politics" }, "local", "Yes" to "0.50").group =
                synchronized(store) { store.groups.values.last { it.name == args[0] } }
            "channel" -> server.channel(args[0].toInt(), args.getOrElse(1) { "Channel ${args[0]}" }, args.getOrElse(2) { "Live" })
            "version" -> synchronized(store) {
                store.minAndroidVersion = args[0].toInt()
                store.forcedUpdate = args.getOrNull(1) == "forced"
                val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
                println("(the app's version code is ${app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode})")
            }
            "phone" -> synchronized(store) { server.account(args[0]).phone = args[1].filter { it.isDigit() || it == '+' } }
            "mfa" -> synchronized(store) {
                val a = server.account(args[0])
                a.mfaSecret = store.newMfaSecret()
                a.backupCodes.clear()
                repeat(8) { a.backupCodes.add(store.digits(8)) }
                println("(${a.username}'s authenticator key ${a.mfaSecret}, backup codes ${a.backupCodes.joinToString(" ")})")
            }
            "unverified" -> server.unverifiedEmail(args[0])
            "verified" -> synchronized(store) { server.account(args[0]).verified = true }
            "newdevices" -> server.checkNewDevices(args[0])
            "hold" -> synchronized(store) { store.holdUpload(server.account(args[0])) }
            "release" -> synchronized(store) { store.releaseUpload(server.account(args[0])) }
            "fail" -> synchronized(store) { store.failUpload(server.account(args[0])) }
            "tv" -> synchronized(store) {
                val code = args[0].ifEmpty { store.secret(3).uppercase() }
                store.tvDevices[code] = null
                tvCode = code
                println("(a TV shows the linking code $code)")
            }
            else -> error("unknown server verb '$verb' (follow, post, picture, video, like, retruth, reply, quote, message, group, join, grouppost, grouppicture, market, channel, version, phone, mfa, unverified, verified, newdevices, hold, release, fail, tv)")
        }
        println("server: $arg")
    }

    // ---- what a person reads outside the app ----

    /** The last code a TV showed (`server:tv`). */
    private var tvCode: String? = null
    /** The mail and texts the stand-in sent, newest last: address and message. */
    private val inbox = ArrayList<Pair<String, String>>()
    private val inboxRead = HashMap<String, Int>()

    /** Takes in (and prints) what the stand-in emailed or texted since the last look. */
    private fun readInbox() {
        val store = appServer?.server?.store ?: return
        synchronized(store) {
            fun look(kind: String, box: Map<String, List<String>>) = box.forEach { (address, messages) ->
                val key = "$kind $address"
                messages.drop(inboxRead[key] ?: 0).forEach {
                    inbox.add(address to it)
                    println("(${if (kind == "sms") "text" else "email"} to $address: $it)")
                }
                inboxRead[key] = messages.size
            }
            look("mail", store.mailOutbox)
            look("code", store.emailOutbox)
            look("sms", store.smsOutbox)
        }
    }

    /**
     * A value as a person reads it off another device: `@code:WHO` the code in the newest email or
     * text to WHO (an account: its email address, phone, or the address it is changing to; or an
     * address or number), `@totp:NAME` the code an authenticator shows now for NAME's two-factor key
     * (the one the app showed while it is being set up), `@tv` the code the TV showed. Else [v].
     */
    private fun read(v: String): String {
        val store = appServer?.server?.store ?: return v
        return when {
            v.startsWith("@code:") -> {
                readInbox()
                val who = v.removePrefix("@code:").trim()
                val addresses = synchronized(store) {
                    store.byName(who)?.let { a -> listOfNotNull(a.email, a.phone, store.settingsOf(a).emailCodeFor) } ?: listOf(who)
                }
                val message = inbox.lastOrNull { (to, _) -> addresses.any { it.equals(to, ignoreCase = true) } }?.second
                    ?: error("nothing was sent to $who")
                Regex("\\b\\d{4,8}\\b").findAll(message).lastOrNull()?.value ?: error("the newest message to $who has no code: $message")
            }
            v.startsWith("@totp:") -> synchronized(store) {
                val a = store.byName(v.removePrefix("@totp:").trim()) ?: error("no account ${v.removePrefix("@totp:")}")
                store.totp(store.settingsOf(a).pendingMfaSecret ?: a.mfaSecret ?: error("${a.username} has no two-factor key"))
            }
            v == "@tv" -> tvCode ?: error("no TV showed a code (server:tv)")
            else -> v
        }
    }

    // ---- push messages ----

    private val notificationManager get() = org.robolectric.Shadows.shadowOf(
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.app.NotificationManager::class.java),
    )

    /** Delivers a push message to the messaging service the manifest declares, as FCM would. */
    private fun push(arg: String) {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val data = arg.split('&').filter { '=' in it }.associate { pair ->
            val value = pair.substringAfter('=')
            pair.substringBefore('=').trim() to when {
                value.startsWith("@") -> appServer?.server?.store?.accounts?.values?.firstOrNull { it.username == value.drop(1) }?.id ?: value
                value.startsWith("/") -> appServer!!.baseUrl.trimEnd('/') + value
                else -> value
            }
        }
        Robolectric.buildService(com.torletor.app.ts.common.push.TruthFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm").setData(data).build())
        settle(1000)
        notificationManager.allNotifications.forEach {
            println("notification: ${it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}")
        }
    }

    /** Taps the last notification posted: its intent reaches the running activity. */
    private fun openNotification() {
        val notification = notificationManager.allNotifications.lastOrNull() ?: error("no notification posted")
        newIntent(org.robolectric.Shadows.shadowOf(notification.contentIntent).savedIntent)
    }

    /**
     * Taps [label] among the app's own actions on the system share sheet the app opened last
     * (Robolectric shows no share sheet; the action's broadcast goes to the app as the sheet sends it).
     */
    private fun chooser(label: String) {
        val sheet = outside.lastOrNull { it.second.action == Intent.ACTION_CHOOSER }?.also { outside.remove(it) }?.second
            ?: error("no share sheet open")
        val actions = sheet.getParcelableArrayExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS, android.service.chooser.ChooserAction::class.java).orEmpty()
        val action = actions.firstOrNull { matches(it.label.toString(), label) }
            ?: error("the share sheet offers ${actions.map { it.label }}")
        action.action.send()
    }

    // ---- trees ----

    /** The root views of all windows (activity first, then dialogs and popups), as attached. */
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(global) as List<View>).toList()
        val top = controller?.get()
        // the windows of the top activity (its own, its dialogs and popups), not those of the ones below
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
            .filter { v -> ownerOf(v).let { it == null || it === top } }
            .ifEmpty { listOfNotNull(top?.window?.decorView) }
    }

    /** The activity a window belongs to (an activity's own window has a context of its own, not the activity). */
    private fun ownerOf(root: View): Activity? =
        stack.firstOrNull { it.get().window?.peekDecorView() === root }?.get() ?: activityOf(root.context)

    private fun activityOf(context: android.content.Context?): Activity? =
        generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    private fun composeRoots(): List<ViewRootForTest> = rootViews().flatMap { composeRootsIn(it) }

    private fun composeRootsIn(v: View): List<ViewRootForTest> = allViews(v).filterIsInstance<ViewRootForTest>()
        .filter { (it as View).isShown }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun mergedNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { mergedNodes(it) }

    private fun labelsOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text, n.config.getOrNull(SemanticsProperties.TestTag))

    private fun labelOf(v: View): String? = (v as? TextView)?.text?.toString() ?: v.contentDescription?.toString()

    private fun matches(label: String, wanted: String) = label.trim().equals(wanted.trim(), ignoreCase = true)

    /**
     * Exact label first (ignoring case), then a label containing the text. `TEXT#N` takes the Nth of
     * the controls that match (in screen order), e.g. the second of several "Sign out".
     */
    private fun pick(nodes: List<SemanticsNode>, text: String): SemanticsNode? {
        val (t, nth) = nthOf(text)
        return nodes.filter { n -> labelsOf(n).any { matches(it, t) } || labelsOf(n).joinToString(" ").trim().equals(t, true) }
            .getOrNull(nth - 1)
            ?: nodes.filter { n -> labelsOf(n).any { it.contains(t, ignoreCase = true) } }.getOrNull(nth - 1)
    }

    /** `TEXT#N`: TEXT and N (1 when no `#N` ends it). */
    private fun nthOf(text: String): Pair<String, Int> =
        Regex("^(.*\\S)#(\\d+)$").find(text.trim())?.let { it.groupValues[1] to it.groupValues[2].toInt() } ?: (text.trim() to 1)

    companion object {
        const val DEFAULT_ACTIVITY = "com.torletor.app.ts.TruthActivity"
        /** Real time the main thread's tasks may take in one slice of settling. */
        const val MAIN_SLICE_WALL_MS = 2000L
        /** The setting AppBuildInfo reads its base URL from. */
        const val BASE_URL_PROPERTY = AppServer.BASE_URL_PROPERTY

        private var appServer: AppServer? = null

        /**
         * Before the Application starts (it builds its singletons, AppBuildInfo among them, from the
         * settings): points the app at `-DbaseUrl`, or starts the stand-in server
         * (`stubs/server/java`) on loopback behind TLS, seeded with the accounts of `-Dseed`
         * (`name:password,...`).
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val seed = System.getProperty("seed").orEmpty().split(',').map { it.trim() }.filter { ':' in it }
                .map { it.substringBefore(':') to it.substringAfter(':') }
            appServer = AppServer.start(
                baseUrl = System.getProperty("baseUrl")?.takeIf { it.isNotBlank() },
                seed = seed,
                tls = System.getProperty("tls") != "false",
                port = System.getProperty("port")?.toIntOrNull() ?: 0,
            )
            // -DpremiumFeatures=EDITS,...: features the stand-in keeps for Truth+ (a free account sees them off).
            System.getProperty("premiumFeatures")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { features ->
                appServer!!.server?.let { s -> synchronized(s.store) { s.store.premiumFeatures += features } }
            }
            // -Dtv: every account has the tv feature (the Following feed's live content carousel).
            if (System.getProperty("tv") != null) appServer!!.server?.let { s -> synchronized(s.store) { s.store.tv = true } }
            seed.forEach { println("seeded account: ${it.first}") }
            println("server: ${appServer!!.baseUrl}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            appServer?.close()
        }
    }
}
