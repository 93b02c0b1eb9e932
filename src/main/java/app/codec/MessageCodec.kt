/*
 * Supplies small building blocks through the interfaces it implements: create gives a new empty
 * ArrayList, allocate a heap ByteBuffer of the requested size, serialize the JSONArray text of the
 * value, and value an Int read from eb_2. release does nothing, so returned buffers are not
 * pooled. The two companion instances are built the same way and hold no state.
 */
package app.codec

import app.buffers.BufferAllocator
import app.buffers.BufferConstants
import app.construction.InstanceFactory
import app.measurement.ValueRegistry
import app.measurement.ValueSource
import app.serialization.ValueSerializer
import com.google.android.gms.internal.measurement.eb_2
import org.json.JSONArray
import java.nio.ByteBuffer

class MessageCodec : Codec, InstanceFactory, ValueSource, ValueSerializer, BufferAllocator {

    companion object {
        val bufferCodec: app.codec.MessageCodec = app.codec.MessageCodec()

        val listCodec: app.codec.MessageCodec = app.codec.MessageCodec()
    }

    override fun release(instance: ByteBuffer) {}

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    override fun allocate(size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(

            size
        )
        // reads the shared buffer constant; the value itself is not used
        BufferConstants.buffer
        return buffer
    }

    override fun serialize(obj: Any?): String {
        // The value goes straight to org.json's JSONArray constructor, which builds the array and
        // renders it as compact JSON text.
        return JSONArray(obj).toString()
    }

    override fun value(): Any {
        // reads the registry list; the value itself is not used
        ValueRegistry.values
        // The chain is queried on every call; nothing is cached.
        return eb_2.e.zza().s().toInt()
    }

}
