// Stand-in for the club's radio streams, which are not served: each station of the data set (radioStations) as a short WAV tone.
package backend

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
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
        Resp(200, null, headers = mapOf("Content-Type" to "audio/wav"), bytes = wav(station.get("tone").asDouble, station.get("seconds").asInt, station.get("sampleRate").asInt))
    }
}

/** A mono 16-bit PCM WAV file of a sine tone. */
private fun wav(tone: Double, seconds: Int, rate: Int): ByteArray {
    val samples = seconds * rate
    val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    repeat(samples) { i -> data.putShort((sin(2 * PI * tone * i / rate) * Short.MAX_VALUE / 4).toInt().toShort()) }
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(samples * 2)
    return ByteArrayOutputStream().apply { write(header.array()); write(data.array()) }.toByteArray()
}
