package start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): boots the app under Robolectric as Android would, against
 * the local server, then plays a user's actions from the file named by -Dactions (one a line):
 *
 *     tap <text or content description>
 *     tap at <x> <y>          (a point of the screenshot, in pixels)
 *     type <field label> = <text>
 *     scroll down | scroll up
 *     drag <x1> <y1> <x2> <y2>  (a finger drawn between two points of the screenshot)
 *     back
 *     push title=<text>; body=<text>; <data key>=<value>   (a push from the messaging server)
 *     open notification      (a tap on the newest notification)
 *     token <value>          (the messaging server gives this device a new token)
 *     wait <seconds>
 *     restart                (the app closed and opened again from the launcher)
 *     publish content        (the server publishes new content: its content file, next version)
 *
 * After the start and after each action it prints the texts on screen and saves a screenshot in
 * target/start (or -Dshots=dir). Lines starting with # are skipped. Its name keeps it out of the
 * normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val actionsFile = System.getProperty("actions")?.takeIf { it.isNotBlank() }?.let { File(it) }
        val shots = File(System.getProperty("shots") ?: "target/start")
        val server = LocalBackend.start()
        try {
            var screen = Screen.launch()
            screen.settle(3_000)
            show(screen, 0, "start", shots)
            actions(actionsFile).forEachIndexed { index, action ->
                if (action == "restart") screen = screen.restart() else perform(screen, action)
                screen.settle()
                show(screen, index + 1, action, shots)
            }
        } finally {
            server()
        }
    }

    /** The file's actions; with -Dfollow=true it waits for lines added later until a line "quit". */
    private fun actions(file: File?): Sequence<String> = sequence {
        if (file == null) return@sequence
        val follow = System.getProperty("follow") == "true"
        var done = 0
        while (true) {
            val lines = file.readLines().drop(done)
            done += lines.size
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                if (line == "quit") return@sequence
                yield(line)
            }
            if (!follow) return@sequence
            Thread.sleep(500)
        }
    }

    private fun perform(screen: Screen, action: String) {
        val verb = action.substringBefore(' ').lowercase()
        val rest = action.substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> screen.tap(rest)
            "type" -> screen.type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
            "scroll" -> screen.scroll(rest.ifEmpty { "down" })
            "drag" -> rest.split(" ").map { it.toFloat() }.let { (x1, y1, x2, y2) -> screen.drag(x1, y1, x2, y2) }
            "back" -> screen.back()
            "push" -> screen.push(rest.split(";").associate { it.substringBefore("=").trim() to it.substringAfter("=", "").trim() })
            "token" -> screen.newToken(rest)
            "open" -> if (rest == "notification") screen.openNotification() else error("open what? (open notification)")
            "wait" -> screen.settle((rest.toDoubleOrNull() ?: 1.0).times(1000).toLong())
            "publish" -> if (rest == "content") LocalBackend.server!!.publishContent() else error("publish what? (publish content)")
            else -> error("unknown action \"$action\" (tap, type, scroll, drag, back, push, open, token, wait, restart, publish)")
        }
    }

    private fun show(screen: Screen, step: Int, action: String, shots: File) {
        val file = File(shots, "%02d.png".format(step))
        screen.screenshot(file)
        println("== $step: $action")
        screen.texts().forEach { println("   $it") }
        println("   [screenshot ${file.path}]")
    }
}
