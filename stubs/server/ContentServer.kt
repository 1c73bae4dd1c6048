// Stand-in for the content API's server and the search service (neither can be had): an HTTP server on
// localhost that serves the JSON of the data files in stubs/server/data. A string "@ID" in a data file stands
// for the article ID of articles.json, and "{{base}}" for this server's address. It pages and filters a
// section's articles (/seccion: seccion, size, from), finds an article by its URL (/articulo) and searches
// the articles (/search: query, endindex, batchsize, Queryly's answer shape); /img/NAME.png is a tiny PNG,
// /stream/am a second of silent WAV audio, /stream/fm an HLS playlist of one ADTS (AAC) segment, /stream/fm.aac.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.text.Normalizer
import java.util.Base64

class ContentServer(private val dataDir: File = File("stubs/server/data"), port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** While true, every request is answered with status 500. */
    @Volatile
    var failing = false

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    private val files = mapOf(
        "/portada" to "portada.json", "/portada/deportes" to "portada-deportes.json",
        "/portada/espectaculos" to "portada-espectaculos.json", "/cotizaciones" to "cotizaciones.json",
        "/clima" to "clima.json", "/am" to "am.json", "/am/feeds" to "am-feeds.json", "/fm" to "fm.json",
        "/fm/feeds" to "fm-feeds.json", "/fm/streaming" to "fm-streaming.json", "/tv/grilla" to "tv-grilla.json",
        "/tv/portada" to "tv-portada.json", "/tv/vivo" to "tv-vivo.json", "/tv/streaming" to "tv-streaming.json",
        "/am/streaming" to "am-streaming.json",
    )

    init {
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
    }

    fun start(): ContentServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = params(exchange.requestURI.rawQuery)
        val (status, body) = when {
            failing -> 500 to null
            path.startsWith("/img/") && path.endsWith(".png") -> {
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, PNG.size.toLong())
                exchange.responseBody.write(PNG)
                return
            }
            path == "/stream/am" -> {
                exchange.responseHeaders.add("Content-Type", "audio/wav")
                exchange.sendResponseHeaders(200, WAV.size.toLong())
                exchange.responseBody.write(WAV)
                return
            }
            path == "/stream/fm" || path == "/stream/fm.aac" -> {
                val data = if (path == "/stream/fm") FM_PLAYLIST.toByteArray() else ADTS
                exchange.sendResponseHeaders(200, data.size.toLong())
                exchange.responseBody.write(data)
                return
            }
            path in files -> 200 to resolve(read(files.getValue(path)))
            path == "/seccion" -> seccion(query)
            path == "/articulo" -> articulo(query["url"])
            path == "/search" -> search(query)
            else -> 404 to null
        }
        val bytes = body?.let { Gson().toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun seccion(query: Map<String, String>): Pair<Int, JsonElement?> {
        val seccion = query["seccion"] ?: return 400 to null
        val size = query["size"]?.toIntOrNull() ?: return 400 to null
        val from = query["from"]?.toIntOrNull() ?: return 400 to null
        val page = articles().filter { it.section() == seccion }.sortedByDescending { it.str("publish_date") }
            .drop(from).take(size)
        return 200 to JsonArray().apply { page.forEach { add(JsonObject().apply { add("article", it) }) } }
    }

    private fun articulo(url: String?): Pair<Int, JsonElement?> {
        val path = url?.let { runCatching { URI(it).path }.getOrNull() } ?: return 400 to null
        val article = articles().firstOrNull { it.str("website_url") == path } ?: return 404 to null
        return 200 to JsonObject().apply { add("article", article) }
    }

    private fun search(query: Map<String, String>): Pair<Int, JsonElement?> {
        val words = fold(query["query"] ?: "").split(Regex("\\W+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return 400 to null
        val start = query["endindex"]?.toIntOrNull() ?: 0
        val batch = query["batchsize"]?.toIntOrNull() ?: 10
        val found = articles().filter { a -> fold(a.text()).let { text -> words.all { it in text } } }
            .sortedByDescending { it.str("publish_date") }
        val items = JsonArray()
        found.drop(start).take(batch).forEachIndexed { i, a ->
            items.add(JsonObject().apply {
                addProperty("title", a.obj("headlines")?.str("basic"))
                addProperty("link", "https://www.newspaper.example" + a.str("website_url"))
                addProperty("description", a.obj("subheadlines")?.str("basic"))
                addProperty("pubdate", a.str("display_date"))
                addProperty("pubdateunix", java.time.Instant.parse(a.str("publish_date")).epochSecond)
                addProperty("promo_image", a.obj("promo_items")?.obj("basic")?.str("url")?.let { URI(it).path.removePrefix("/") })
                addProperty("index", start + i)
            })
        }
        return 200 to JsonObject().apply { add("items", items) }
    }

    private fun read(name: String): JsonElement =
        JsonParser.parseString(File(dataDir, name).readText().replace("{{base}}", url.trimEnd('/')))

    private fun articles(): List<JsonObject> = read("articles.json").asJsonArray.map { it.asJsonObject }

    /** Replaces each "@ID" string with the article ID. */
    private fun resolve(element: JsonElement, byId: Map<String?, JsonObject> = articles().associateBy { it.str("_id") }): JsonElement =
        when {
            element is JsonPrimitive && element.isString && element.asString.startsWith("@") ->
                byId[element.asString.substring(1)] ?: error("No article ${element.asString}")
            element is JsonArray -> JsonArray().apply { element.forEach { add(resolve(it, byId)) } }
            element is JsonObject -> JsonObject().apply { element.entrySet().forEach { (k, v) -> add(k, resolve(v, byId)) } }
            else -> element
        }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.section(): String? = obj("taxonomy")?.obj("primary_section")?.str("_id")
    private fun JsonObject.text(): String = listOfNotNull(obj("headlines")?.str("basic"), obj("subheadlines")?.str("basic"))
        .plus(get("content_elements")?.asJsonArray?.mapNotNull { it.asJsonObject.str("content") } ?: emptyList())
        .joinToString(" ")

    private fun fold(s: String) = Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { p -> p.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8") }

    companion object {
        private val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        )

        /** The AM stream: one second of silence, 8 kHz mono 16-bit PCM in a WAV file. */
        private val WAV: ByteArray = java.nio.ByteBuffer.allocate(44 + 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(36 + 16000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
                .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16000)
        }.array()
        private const val FM_PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:2.3,\nfm.aac\n#EXT-X-ENDLIST\n"
        /** 100 AAC-LC frames, 44.1 kHz mono, each an ADTS header and a silent raw block (13 bytes). */
        private val ADTS: ByteArray = ByteArray(1300) { i ->
            byteArrayOf(-1, -15, 0x50, 0x40, 0x01, -65, -4, 0x21, 0x10, 0x04, 0x60, -116, 0x1c)[i % 13]
        }
    }
}
