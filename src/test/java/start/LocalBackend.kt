package start

/**
 * The local server of stubs/server, which the app reaches through the system property
 * mhf.server.url (read by constructRoute). Returns what stops it, or null while the server is not
 * part of the build, in which case the app keeps its own hosts.
 */
object LocalBackend {
    fun start(): (() -> Unit)? = null
}
