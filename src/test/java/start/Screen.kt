package start

import android.app.Activity
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hostkeystore.AndroidKeyStoreStandIn
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * The device for the start command and the app-start test: it launches the app's launcher activity
 * as Android does (Robolectric has already made the manifest's application), and is then only its
 * screen and touchscreen: texts read from the Compose semantics of every window, taps and swipes
 * as touch events, typing into a focused field, the back key, screenshots.
 */
class Screen private constructor(private val controller: ActivityController<Activity>) {

    val activity: Activity get() = controller.get()

    /** A node on screen: its texts and where it sits in its window. */
    private class Item(val node: SemanticsNode, val root: View, val texts: List<String>) {
        val bounds: Rect get() = node.boundsInWindow
    }

    /** Every text on screen (in view), top to bottom, window by window. */
    fun texts(): List<String> = items().flatMap { it.texts }

    fun tap(target: String) {
        // "at <x> <y>": a point of the screenshot, for what shows no text (e.g. an icon)
        Regex("""at (\d+) (\d+)""").matchEntire(target)?.let { point ->
            val (x, y) = point.destructured
            val root = roots().last()
            return touch(root, x.toFloat() - frame(root).left, y.toFloat() - frame(root).top)
        }
        val item = find(target) ?: error("nothing on screen reads \"$target\"")
        touch(item.root, item.bounds.center.x, item.bounds.center.y)
    }

    /**
     * A push from the messaging server: a notification payload (title, body) and data, handed to
     * the manifest's messaging service as Firebase Messaging hands it on.
     */
    fun push(fields: Map<String, String>) {
        val service = messagingService()
        val message = RemoteMessage.Builder("local@fcm.googleapis.com").addData("gcm.n.e", "1")
        fields.forEach { (key, value) -> message.addData(if (key == "title" || key == "body") "gcm.n.$key" else key, value) }
        service.onMessageReceived(message.build())
        idle(16)
    }

    /** A new messaging token for this device, handed to the manifest's messaging service. */
    fun newToken(token: String) {
        messagingService().onNewToken(token)
        idle(16)
    }

    private fun messagingService(): FirebaseMessagingService {
        val context = activity.applicationContext
        val info = context.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(context.packageName), 0)
            .firstOrNull()?.serviceInfo ?: error("the manifest declares no messaging service")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
    }

    /** A tap on the newest notification: its intent reaches the activity on top, which asks for single top. */
    fun openNotification() {
        val manager = activity.getSystemService(NotificationManager::class.java)
        val newest = manager.activeNotifications.maxByOrNull { it.postTime }?.notification ?: error("no notification")
        val intent = shadowOf(newest.contentIntent).savedIntent
        check(intent.component?.className == activity.javaClass.name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            "the notification opens $intent, not the activity on top"
        }
        Instrumentation().callActivityOnNewIntent(activity, intent)
        idle(16)
    }

    /**
     * Types into the field whose label (its own text, or the nearest text above it) is [label]:
     * the field is tapped to focus it, then the text goes in as the keyboard would enter it.
     */
    fun type(label: String, text: String) {
        val fields = items(touchable()).filter { SemanticsActions.SetText in it.node.config }
        val field = fields.firstOrNull { item -> item.texts.any { it.contains(label, ignoreCase = true) } }
            ?: find(label)?.let { labelItem ->
                fields.filter { it.bounds.top >= labelItem.bounds.top }.minByOrNull { it.bounds.top - labelItem.bounds.top }
            }
            ?: error("no field labelled \"$label\"")
        touch(field.root, field.bounds.center.x, field.bounds.center.y)
        settle(300)
        field.node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    /** A finger swipe over the middle of the top window: "down" moves the content up. */
    fun scroll(direction: String) {
        val root = roots().last()
        val from = root.height * if (direction == "up") 0.3f else 0.7f
        val to = root.height * if (direction == "up") 0.7f else 0.3f
        val frame = frame(root)
        drag(frame.left + root.width / 2f, frame.top + from, frame.left + root.width / 2f, frame.top + to)
    }

    /** A finger drawn from one point of the screenshot to another (e.g. to turn a wheel). */
    fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val root = roots().last()
        val (x1, y1) = fromX - frame(root).left to fromY - frame(root).top
        val (x2, y2) = toX - frame(root).left to toY - frame(root).top
        val down = SystemClock.uptimeMillis()
        dispatch(root, down, MotionEvent.ACTION_DOWN, x1, y1)
        for (step in 1..10) {
            idle(16)
            dispatch(root, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10)
        }
        dispatch(root, down, MotionEvent.ACTION_UP, x2, y2)
    }

    /** The back key, sent to the top window (a dialog if one shows, else the activity). */
    fun back() {
        val root = roots().last()
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * The user closes the app (its activity finishes) and opens it again from the launcher; the
     * process stays, with what the app stored.
     */
    fun restart(): Screen {
        close()
        return launch()
    }

    /** The activity finishes and is destroyed, and its compositions and their animations with it. */
    fun close() {
        activity.finish()
        controller.pause().stop().destroy()
    }

    /** Lets the app run for [millis] of its clock, with real time for its background work. */
    fun settle(millis: Long = 2_000) {
        var left = millis
        while (left > 0) {
            idle(50)
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Runs the app until [condition] holds, or fails after [millis] of real time. */
    fun waitFor(millis: Long = 60_000, condition: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition(texts())) {
            check(System.currentTimeMillis() < end) { "still showing ${texts()}" }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Draws every window of the app, the activity first, into a PNG. */
    fun screenshot(file: File) {
        val roots = roots()
        val base = activity.window.decorView
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (root in roots) {
            // A dialog's window sits where its gravity puts it over the activity, dimmed behind.
            val params = root.layoutParams as? WindowManager.LayoutParams
            val frame = frame(root)
            if (root !== base && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Where a window sits in the screenshot: a dialog's where its gravity puts it over the activity. */
    private fun frame(root: View): android.graphics.Rect {
        val base = activity.window.decorView
        val params = root.layoutParams as? WindowManager.LayoutParams
        val frame = android.graphics.Rect(0, 0, root.width, root.height)
        if (root !== base && params != null) {
            Gravity.apply(params.gravity, root.width, root.height, android.graphics.Rect(0, 0, base.width, base.height), params.x, params.y, frame)
        }
        return frame
    }

    /**
     * The first item that reads [target] in a window that a touch reaches; "text #2" picks the
     * second of several that read the same.
     */
    private fun find(target: String): Item? {
        val all = items(touchable())
        val nth = Regex("(.*) #(\\d+)$").matchEntire(target)
        val text = nth?.groupValues?.get(1) ?: target
        val index = nth?.groupValues?.get(2)?.toInt()?.minus(1) ?: 0
        return all.filter { item -> item.texts.any { it.equals(text, ignoreCase = true) } }.getOrNull(index)
            ?: all.filter { item -> item.texts.any { it.contains(text, ignoreCase = true) } }.getOrNull(index)
    }

    private fun items(roots: List<View> = roots()): List<Item> = roots.flatMap { root ->
        composeRoots(root).flatMap { compose ->
            val out = mutableListOf<Item>()
            fun visit(node: SemanticsNode) {
                val config = node.config
                val texts = buildList {
                    config.getOrNull(SemanticsProperties.ContentDescription)?.let { addAll(it) }
                    config.getOrNull(SemanticsProperties.Text)?.let { list -> addAll(list.map { it.text }) }
                    config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
                }.filter { it.isNotBlank() }
                val bounds = node.boundsInWindow
                val onScreen = bounds.width > 0f && bounds.height > 0f && bounds.right > 0f && bounds.bottom > 0f &&
                    bounds.left < root.width && bounds.top < root.height
                if (onScreen && (texts.isNotEmpty() || SemanticsActions.SetText in config)) out += Item(node, root, texts)
                node.children.forEach { visit(it) }
            }
            // As a frame would: lay out what changed since, so the bounds are current.
            compose.measureAndLayoutForTest()
            visit(compose.semanticsOwner.rootSemanticsNode)
            out
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The windows' root views, bottom to top, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }.ifEmpty { listOf(activity.window.decorView) }
    }

    /**
     * The windows that a touch reaches, as on a touchscreen: the top one that takes touches and
     * focus (a dialog's, not the page behind it), and those above it that take no focus (a popup);
     * none that takes no touch (a toast).
     */
    private fun touchable(): List<View> {
        val roots = roots()
        fun flags(root: View) = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        val passing = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        val top = roots.indexOfLast { flags(it) and (passing or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 }
        return roots.drop(top.coerceAtLeast(0)).filter { flags(it) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
    }

    private fun touch(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        dispatch(root, down, MotionEvent.ACTION_DOWN, x, y)
        idle(50)
        dispatch(root, down, MotionEvent.ACTION_UP, x, y)
    }

    private fun dispatch(root: View, downTime: Long, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        idle(16)
    }

    /**
     * Lets [millis] of the clock pass, running what falls due, as a phone would; an endless
     * animation may keep work due without the clock moving, so the run takes at most half a second.
     * Each frame that the app asks for moves the clock by a frame's time (Robolectric's choreographer),
     * so no task starts in the last frame's time: the clock never passes the end.
     */
    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        val last = end - ShadowChoreographer.getFrameDelay().toMillis()
        val stop = System.nanoTime() + 500_000_000
        while (System.nanoTime() < stop && SystemClock.uptimeMillis() <= last) {
            if (looper.isIdle) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (next == 0L || next > last) break
                ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
            }
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    companion object {
        private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

        /**
         * Starts the app as the launcher does: the host's keystore stand-in goes in first (the app
         * keeps its session in EncryptedSharedPreferences), then the manifest's launcher activity
         * is created, started and resumed.
         */
        fun launch(): Screen {
            AndroidKeyStoreStandIn.install()
            val context: Context = RuntimeEnvironment.getApplication()
            // Android creates the manifest's content providers when the process starts (Firebase's
            // default app comes from one); Robolectric creates them only when first asked for.
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
            // Compose's UI dispatcher is one per process, as is the Application on Android; here the
            // tests of a JVM share it, and Robolectric empties the main looper between them. A
            // dispatch an earlier test left queued there is lost while the dispatcher still counts
            // it as scheduled, so nothing dispatched to it would run again (no recomposition: a
            // blank splash). Posting its callback again lets it run, as in a new process.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
            fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
            (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
            (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest declares no launcher activity")
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            return Screen(Robolectric.buildActivity(launcher, intent).setup())
        }
    }
}
