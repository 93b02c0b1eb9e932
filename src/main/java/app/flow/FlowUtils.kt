/*
 * Gathers helpers for flows, stack traces and a supplied value. fuseFlow works out a buffer size
 * and overflow policy for a flow and hands them to bv2. When the flow is a ChannelFlow whose
 * channel operators can be stripped, fuseFlow reuses that flow's own settings. launchCollect
 * starts a coroutine whose start mode depends on the sharing policy. trim shortens a stack trace
 * by capping repeated runs of frames, and get returns a value read through cd_2 after
 * MeasurementFlags has been touched.
 */
package app.flow

import com.google.android.gms.internal.ads.bv2
import com.google.android.gms.internal.measurement.cd_2
import com.google.android.gms.internal.measurement.dd_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.launch

import measurement.MeasurementFlags
import measurement.ValueSupplier

import stacktrace.StackTraceTrimmer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object FlowUtils : ValueSupplier, StackTraceTrimmer {

    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun <T> Flow<T>.fuseFlow(capacity: Int) = run {
        val defaultCapacity = Channel.CHANNEL_DEFAULT_CAPACITY
        // bufferCapacity is the gap between the requested capacity and the channel default, and
        // zero once capacity reaches it; with a default of 64, capacity 10 gives 54 and capacity
        // 80 gives 0.
        val bufferCapacity = (if (capacity >= defaultCapacity) capacity else defaultCapacity) - capacity
        val channelFlow = this@fuseFlow as? ChannelFlow<T>
        // When the receiver is not a ChannelFlow, or stripping its operators yields null, the else
        // branch wraps the flow itself with bufferCapacity, SUSPEND and an empty context.
        val upstream = channelFlow?.dropChannelOperators()
        if (channelFlow != null && upstream != null) {
            val overflow = channelFlow.onBufferOverflow
            // An explicit channel capacity is kept. A SUSPEND channel keeps 0 or falls back to
            // bufferCapacity. Any other overflow gets 1 only when the requested capacity is 0, and
            // 0 otherwise; a DROP_OLDEST channel with capacity -2 and requested capacity 0
            // therefore gets 1.
            val channelCapacity = channelFlow.capacity
            // -3 and -2 mark an optional and a default-buffered channel
            val sharedCapacity = if (channelCapacity != -3 && channelCapacity != -2 && channelCapacity != 0) {
                channelCapacity
            } else if (overflow == BufferOverflow.SUSPEND) {
                if (channelCapacity == 0) 0 else bufferCapacity
            } else if (capacity == 0) {
                1
            } else {
                0
            }
            bv2(sharedCapacity, upstream, overflow, channelFlow.context)
        } else {
            bv2(
                bufferCapacity,
                this@fuseFlow,
                BufferOverflow.SUSPEND,
                EmptyCoroutineContext
            )
        }
    }

    /**
     * Eagerly starts the coroutine dispatched as usual, while any other SharingStarted value
     * starts it UNDISPATCHED, so it runs on the caller's thread up to its first suspension; the
     * p0_2 block is cast so launch accepts it as a suspend lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> launchCollect(
        scope: CoroutineScope,
        spotCollect: CoroutineContext,
        upstream: Flow<T>,
        taskRunner: MutableSharedFlow<T>,
        dispatcher: SharingStarted,
        initialValue: T
    ): Job = scope.launch(
        spotCollect,
        if (dispatcher == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
        p0_2(dispatcher, upstream, taskRunner, initialValue, null) as suspend CoroutineScope.() -> Unit
    )

    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndices = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndices[element]
            var lastHandled = index
            // a frame seen before starts a repeat when the run since its last sighting follows again
            val repeatLength = if (previousIndex != null) index - previousIndex else 0
            // The whole candidate run must fit before the end and match; for A,B,A,B at index 2, A
            // was last seen at 0, so the run length is 2 and frames 0..1 equal frames 2..3.
            val isRepeat = previousIndex != null &&
                index + repeatLength <= elements.size &&
                (0 until repeatLength).all { elements[previousIndex + it] == elements[index + it] }
            if (isRepeat) {
                // repeats beyond the limit are skipped
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, size, repeatLength)
                    size += repeatLength
                    // repeatCount starts at 1 after each fresh frame and copies happen only below
                    // 10, so at most 9 repeated runs follow a fresh frame.
                    repeatCount++
                }
                lastHandled = repeatLength - 1 + index
            } else {
                trimmed[size] = elements[index]
                size++
                repeatCount = 1
            }
            lastIndices[element] = index
            index = lastHandled + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        // The input array itself comes back when nothing was dropped; otherwise result holds
        // exactly the size kept frames.
        return if (size < elements.size) result as Array<StackTraceElement> else elements
    }

    override fun get(): Any? {
        // reading the flag list makes sure its class is initialised first
        val flagList = MeasurementFlags.all
        // The cast throws ClassCastException if cd_2.e.d.zza() is not a dd_2.
        return (cd_2.e.d.zza() as dd_2).zza()
    }
}
