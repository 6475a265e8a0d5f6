// The update server's stand-in: a small working replacement for the maker's firmware update server, on this
// machine's loopback (127.0.0.1, a free port). It answers the app's latest-version and search-version calls
// from the firmware packages in the folder it is given, and serves those packages at the file_url it reports.
// Each package is a zip with a properties file of the same name beside it: version, version_name, notes, date.
// deliverDownloads plays Android's DownloadManager, which downloads nothing under Robolectric.
package com.pridavel.dth

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.util.Properties
import org.robolectric.Shadows.shadowOf

class UpdateServer(private val folder: File) : AutoCloseable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to give the app (ConfigUtils reads it from the system property "dth.apiUrl"). */
    val url get() = "http://127.0.0.1:${http.address.port}/"

    init {
        val api = "/wp-json/lanjie-updata-vesion/v1/"
        http.createContext(api + "latest-version") { ex ->
            val latest = packages().maxWithOrNull(compareBy<Map<String, String>, String>(numbers) { it["version"]!! })
            if (latest == null) answer(ex, false, "no firmware package") else answer(ex, true, "ok", latest)
        }
        http.createContext(api + "search-version") { ex ->
            val q = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            if (q["version"].isNullOrEmpty()) answer(ex, false, "version missing")
            else {
                val found = packages().firstOrNull { it["version"] == q["version"] && (q["version_name"].isNullOrEmpty() || it["version_name"] == q["version_name"]) }
                answer(ex, true, "ok", mapOf("success" to (found != null), "data" to found))
            }
        }
        http.createContext("/firmware/") { ex ->
            val file = File(folder, ex.requestURI.path.removePrefix("/firmware/"))
            if (file.parentFile != folder || !file.name.endsWith(".zip") || !file.isFile) send(ex, 404, "application/json", """{"success":false,"desc":"not found"}""".toByteArray())
            else send(ex, 200, "application/zip", file.readBytes())
        }
        http.start()
    }

    /** Each package's answer (Data's fields), read from the properties files beside the zips. */
    private fun packages() = (folder.listFiles() ?: emptyArray()).filter { it.name.endsWith(".properties") }
        .filter { File(folder, it.nameWithoutExtension + ".zip").isFile }.map { f ->
            val p = Properties().apply { f.reader(Charsets.UTF_8).use { load(it) } }
            mapOf("id" to f.nameWithoutExtension, "version" to p.getProperty("version"), "version_name" to p.getProperty("version_name"),
                "update_notes" to p.getProperty("notes"), "created_at" to p.getProperty("date"), "file_url" to "${url}firmware/${f.nameWithoutExtension}.zip")
        }

    private fun answer(ex: HttpExchange, success: Boolean, desc: String, data: Any? = null) =
        send(ex, 200, "application/json", Gson().toJson(mapOf("success" to success, "desc" to desc, "data" to data)).toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    override fun close() = http.stop(0)

    companion object {
        /** Orders versions by their numbers ("1.10.0" after "1.9.2"). */
        private val numbers = Comparator<String> { a, b ->
            val x = Regex("\\d+").findAll(a).map { it.value.toInt() }.toList()
            val y = Regex("\\d+").findAll(b).map { it.value.toInt() }.toList()
            (x.zip(y).map { it.first.compareTo(it.second) }.firstOrNull { it != 0 } ?: x.size.compareTo(y.size))
        }
    }
}

/**
 * Plays Android's DownloadManager for what the app enqueued: fetches each pending request's file from its URI,
 * writes it to the request's destination, marks the download successful and sends ACTION_DOWNLOAD_COMPLETE.
 */
fun deliverDownloads(context: Context) {
    val manager = context.getSystemService(DownloadManager::class.java)
    // Downloads happen only when this is called, one by one on the calling thread; DownloadManager
    // fetches in its own process without being asked.
    manager.query(DownloadManager.Query()).use { c ->
        while (c.moveToNext()) {
            val id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            val request = shadowOf(shadowOf(manager).getRequest(id))
            if (request.status == DownloadManager.STATUS_SUCCESSFUL) continue
            // A fetch that fails throws out of this function and leaves the request pending, where
            // DownloadManager would mark it STATUS_FAILED with a reason.
            val bytes = URL(request.uri.toString()).readBytes()
            // A request with no destination set fails here; DownloadManager would store such a
            // file in its own download cache.
            File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }
}
