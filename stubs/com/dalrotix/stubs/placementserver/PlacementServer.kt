// Stand-in for the ad placement server (not to be had here): serves the stored placement JSON
// stubs/placements/<packageName>.json over HTTP on 127.0.0.1.
package com.dalrotix.stubs.placementserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Answers GET <any path>/<packageName> with placementsDir/<packageName>.json (200), or 404 with a
 * JSON error body when it holds no file for that package. Port 0 takes a free port.
 */
class PlacementServer(private val port: Int = 0, private val placementsDir: File = File("stubs/placements")) {
    private var server: HttpServer? = null
    private var boundPort = port

    val baseUrl: String
        get() = "http://127.0.0.1:$boundPort/apps/"

    /** Starts serving and returns the bound port. */
    fun start(): Int {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        httpServer.createContext("/") { exchange -> answer(exchange) }
        httpServer.start()
        server = httpServer
        boundPort = httpServer.address.port
        return boundPort
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val packageName = exchange.requestURI.path.trimEnd('/').substringAfterLast('/')
        val file = File(placementsDir, "$packageName.json")
        val (status, body) = if (file.isFile) {
            200 to file.readBytes()
        } else {
            404 to """{"message":"No app found for $packageName"}""".toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

/** Starts a server on the port from -Dplacement.server.port (default 0), prints its baseUrl and serves until killed. */
fun main() {
    val server = PlacementServer(System.getProperty("placement.server.port", "0").toInt())
    server.start()
    println(server.baseUrl)
    Thread.currentThread().join()
}
