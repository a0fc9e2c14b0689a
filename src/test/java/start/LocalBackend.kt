package start

import stubs.server.LocalServer

/**
 * The local server of stubs/server, which the app reaches through the system property
 * mhf.server.url (read by constructRoute). Returns what stops it and unsets the property.
 */
object LocalBackend {
    fun start(): () -> Unit {
        val server = LocalServer.start()
        System.setProperty("mhf.server.url", server.url)
        return {
            System.clearProperty("mhf.server.url")
            server.stop()
        }
    }
}
