package start

import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import stubs.server.LocalServer

/**
 * The local server of stubs/server, which the app reaches through the system property
 * mhf.server.url (read by constructRoute). Returns what stops it and unsets the property.
 */
object LocalBackend {
    /** The server now running (the start command has it publish new content). */
    var server: LocalServer? = null
        private set

    fun start(): () -> Unit {
        val server = LocalServer.start().also { server = it }
        System.setProperty("mhf.server.url", server.url)
        return {
            System.clearProperty("mhf.server.url")
            server.stop()
        }
    }

    /** Copies what the app's HTTP client and the local server print into [log], as well as to [out]. */
    fun capture(log: MutableList<String>, out: PrintStream) {
        System.setOut(object : PrintStream(out, true) {
            override fun println(x: Any?) = println(x.toString())
            override fun println(x: String?) {
                synchronized(log) { log += x.orEmpty() }
                super.println(x)
            }
        })
    }

    /** An account made through the server's own register call, as another device would. */
    fun register(serverUrl: String, email: String, password: String) {
        val connection = URL("$serverUrl/api/mhf/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"email_address":"$email","password":"$password","password_confirmation":"$password","age":30,"activation_code":""}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }
}
