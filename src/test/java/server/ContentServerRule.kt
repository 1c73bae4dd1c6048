package server

import injection.AppModule
import org.junit.rules.ExternalResource

/** Runs the stand-in content server around a test class, with the app's API settings pointed at it. */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        server = ContentServer().start()
        System.setProperty(AppModule.BASE_URL, server.url)
        System.setProperty(AppModule.SEARCH_URL, server.url + "search")
    }

    override fun after() = server.stop()
}
