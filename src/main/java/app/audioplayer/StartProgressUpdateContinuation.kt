/*
 * Holds the suspended state of a startProgressUpdate call on an AudioPlayerServiceHandler; on
 * resume it stores the incoming result, flags its label and calls that method again with itself.
 */
package app.audioplayer

import com.weldaria.maker.common.components.audioplayer.AudioPlayerServiceHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.weldaria.maker.common.components.audioplayer.AudioPlayerServiceHandler", f = "AudioPlayerServiceHandler.kt", l = [85], m = "startProgressUpdate")
class StartProgressUpdateContinuation(val owner: AudioPlayerServiceHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var handler: AudioPlayerServiceHandler? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as being resumed, while the lower bits
        // stay unchanged.
        label = label or Int.MIN_VALUE
        return owner.startProgressUpdate(this)
    }
}
