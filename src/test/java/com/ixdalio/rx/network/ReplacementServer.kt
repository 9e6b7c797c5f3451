package com.ixdalio.rx.network

import android.os.Looper
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.nio.file.Files

/**
 * Starts the replacement server for each test and points the app's requests at it (rx.server),
 * with [config] and a fresh cache. [asDevice]: on a device Retrofit answers on the main thread; it
 * does so here only when it takes the VM for Android's, so the VM name says so while the test runs
 * (in a sandbox of its own, where Retrofit is loaded afresh).
 */
class ReplacementServer @JvmOverloads constructor(
    private val config: NetworkConfig = NetworkConfig(),
    private val asDevice: Boolean = false
) : ExternalResource() {
    lateinit var server: AppServer
    private val vmName = System.getProperty("java.vm.name")

    override fun before() {
        if (asDevice) System.setProperty("java.vm.name", "Dalvik")
        server = AppServer.start()
        System.setProperty("rx.server", server.url())
        val cache = Files.createTempDirectory("api").toFile()
        Network.networkConfig = config.apply { setCacheFile { cache } }
    }

    override fun after() {
        // Answers still on their way (a screen's background loads) reach the app before the server
        // stops, so none is handed to the next test's screens.
        val client = Network::class.java.getDeclaredField("client").apply { isAccessible = true }.get(Network) as OkHttpClient
        waitUntil { client.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        System.setProperty("java.vm.name", vmName)
        System.clearProperty("rx.server")
        server.stop()
    }
}
