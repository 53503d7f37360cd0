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
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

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
 *               that text), `message:bob,alice,TEXT`).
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
@Config(sdk = [35], qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class StartApp {
    private var controller: ActivityController<out Activity>? = null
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
            runCatching { controller?.pause()?.stop()?.destroy() }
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
        // -Dsignin=name:password: that account is signed in on the device before the launch
        System.getProperty("signin")?.takeIf { ':' in it }?.let {
            AppServer.signIn(androidx.test.core.app.ApplicationProvider.getApplicationContext(), it.substringBefore(':'), it.substringAfter(':'))
            println("signed in: ${it.substringBefore(':')}")
        }
        println("launch: $name ${intent.action} ${intent.dataString ?: ""}".trimEnd())
        try {
            controller = Robolectric.buildActivity(cls, intent).setup()
        } catch (t: Throwable) {
            println("!!! launch failed: $t")
            t.printStackTrace(System.out)
            throw t
        }
        settle(settleMs)
        printScreen()
    }

    // ---- steps ----

    private fun runStep(step: String) {
        val verb = step.substringBefore(':').trim().lowercase()
        val arg = if (':' in step) step.substringAfter(':') else ""
        when (verb) {
            "tap" -> { tap(arg); settle(settleMs) }
            "press" -> { press(arg); settle(settleMs) }
            "swipe" -> { swipe(arg); settle(settleMs) }
            "type" -> { type(arg); settle(500) }
            "back" -> { back(); settle(settleMs) }
            "wait" -> settle(arg.trim().toLongOrNull() ?: 1000L)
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
            "server" -> { serverAct(arg); settle(settleMs) }
            else -> error("unknown step '$verb' (tap, press, swipe, type, back, wait, shot, print, open, share, push, notification, chooser, server)")
        }
        printScreen()
    }

    private fun tap(text: String) {
        val nodes = composeRoots().flatMap { mergedNodes(it.semanticsOwner.rootSemanticsNode) }
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val hit = pick(clickable, text)
            ?: pick(nodes, text)?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        if (hit != null) {
            hit.config[SemanticsActions.OnClick].action?.invoke()
            return
        }
        // Views outside Compose (dialogs, legacy screens)
        val view = rootViews().flatMap { allViews(it) }
            .firstOrNull { it.isShown && it.isClickable && labelOf(it)?.let { l -> matches(l, text) } == true }
            ?: rootViews().flatMap { allViews(it) }
                .firstOrNull { it.isShown && labelOf(it)?.let { l -> matches(l, text) } == true }
                ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
            ?: error("nothing to tap showing \"$text\"")
        view.performClick()
    }

    /** A long press on the node showing [text] (or the long-clickable around it), as a finger held on it. */
    private fun press(text: String) {
        val nodes = composeRoots().flatMap { mergedNodes(it.semanticsOwner.rootSemanticsNode) }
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
        val node = pick(composeRoots().flatMap { mergedNodes(it.semanticsOwner.rootSemanticsNode) }, text)
            ?: error("nothing to swipe showing \"$text\"")
        val view = controller?.get()?.window?.decorView ?: error("no activity")
        val y = node.boundsInWindow.center.y
        val from = view.width / 2f
        val to = from + view.width * fraction
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0))
        for (i in 1..12) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 16L, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 12, y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 13 * 16L, android.view.MotionEvent.ACTION_UP, to, y, 0))
    }

    private fun type(arg: String) {
        val label = if ('=' in arg) arg.substringBefore('=') else null
        val value = if ('=' in arg) arg.substringAfter('=') else arg
        val fields = composeRoots().flatMap { mergedNodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = if (label.isNullOrEmpty()) {
            fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
        } else {
            pick(fields, label)
        }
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

    private fun back() {
        val top = rootViews().lastOrNull() ?: error("no window")
        val now = SystemClock.uptimeMillis()
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    private fun newIntent(intent: Intent) {
        val c = controller ?: error("no activity")
        intent.setComponent(c.get().componentName)
        c.newIntent(intent)
    }

    // ---- screen ----

    /** Lets the app run: the main looper's clock moves on while background threads get real time. */
    private fun settle(ms: Long) {
        val slice = 50L
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(slice, TimeUnit.MILLISECONDS)
            Screen.layOut()
            left -= slice
        }
        ShadowLooper.idleMainLooper()
        Screen.layOut()
    }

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

    /** `VERB:ARGS`: what another account does on the stand-in, as the tests seed it. */
    private fun serverAct(arg: String) {
        val server = appServer?.server ?: error("no stand-in server (-DbaseUrl names another)")
        val verb = arg.substringBefore(':').trim()
        val args = arg.substringAfter(':').split(',').map { it.trim() }
        when (verb) {
            "follow" -> server.follow(args[0], args[1])
            "post" -> server.post(args[0], args.drop(1).joinToString(","))
            "like" -> server.like(args[0], server.store.statuses.values.last { it.text.contains(args.drop(1).joinToString(",")) }.id)
            "message" -> server.message(args[0], args[1], args.drop(2).joinToString(","))
            "group" -> server.group(args[0], args.drop(1).joinToString(","))
            else -> error("unknown server verb '$verb' (follow, post, like, message, group)")
        }
        println("server: $arg")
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
        val app = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        val sheet = generateSequence { app.nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_CHOOSER }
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
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
            .ifEmpty { listOfNotNull(controller?.get()?.window?.decorView) }
    }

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

    /** Exact label first (ignoring case), then a label containing the text. */
    private fun pick(nodes: List<SemanticsNode>, text: String): SemanticsNode? {
        val t = text.trim()
        return nodes.firstOrNull { n -> labelsOf(n).any { matches(it, t) } || labelsOf(n).joinToString(" ").trim().equals(t, true) }
            ?: nodes.firstOrNull { n -> labelsOf(n).any { it.contains(t, ignoreCase = true) } }
    }

    companion object {
        const val DEFAULT_ACTIVITY = "com.torletor.app.ts.TruthActivity"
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
