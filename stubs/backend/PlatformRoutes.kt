// Stand-in for the club's radio streams, which are not served: each station of the data set (radioStations) as a live WAV tone.
package backend

import com.google.gson.JsonObject
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

private const val RADIO = "radio"

/** A CTA audio button of the data set names its station as "radio:<id>"; it is pointed at the station's stream here. */
fun Store.pointStationsHere() {
    fun walk(item: JsonObject) {
        item.getAsJsonObject("info")?.getAsJsonObject("button")?.let { b ->
            b.str("url")?.takeIf { it.startsWith("$RADIO:") }?.let { b.addProperty("url", "$baseUrl$RADIO/${it.substringAfter(':')}.wav") }
        }
        item.entrySet().forEach { (_, v) ->
            if (v.isJsonObject) walk(v.asJsonObject)
            if (v.isJsonArray) v.asJsonArray.filter { it.isJsonObject }.forEach { walk(it.asJsonObject) }
        }
    }
    list("pages").forEach(::walk)
}

fun Router.platformRoutes(store: Store) {
    get("$RADIO/{station}") { req ->
        val station = store.list("radioStations").byId(req["station"].removeSuffix(".wav")) ?: return@get notFound("station ${req["station"]}")
        Resp(200, null, headers = mapOf("Content-Type" to "audio/wav"), stream = { out -> liveWav(out, station.get("tone").asDouble, station.get("sampleRate").asInt) })
    }
}

/** A live mono 16-bit PCM WAV stream of a sine tone: its length is unknown (0xFFFFFFFF), and it runs until the listener hangs up. */
private fun liveWav(out: OutputStream, tone: Double, rate: Int) {
    out.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(-1).put("WAVE".toByteArray())
        .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(-1).array())
    val chunk = ByteBuffer.allocate(rate / 10 * 2).order(ByteOrder.LITTLE_ENDIAN)
    var i = 0L
    while (true) {
        chunk.clear()
        repeat(rate / 10) { chunk.putShort((sin(2 * PI * tone * i++ / rate) * Short.MAX_VALUE / 4).toInt().toShort()) }
        out.write(chunk.array()); out.flush()
    }
}
