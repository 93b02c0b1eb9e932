/*
 * Runs a suspending call on the SDK scope with the SDK configuration, then passes the result or
 * the error message to an optional callback on the UI scope. Exceptions are logged and reported to
 * the callback instead of being rethrown.
 */
package com.melmetix.common.clients

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class InternalMelmeTixProfileBaseClient(
    private val sdkConfigurationOnce: Once<SdkConfiguration>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope
) {

    fun <T> safeCallBack(melmeTixCallBack: ((T?, String?) -> Unit)? = null, call: suspend (SdkConfiguration) -> T) {
        sdkScope.launch {
            try {
                // The call runs only after this value is obtained, so a failure here also goes to
                // the catch block.
                val config = sdkConfigurationOnce()
                val result = call(config)
                uiScope.launch { melmeTixCallBack?.invoke(result, null) }
            } catch (e: Exception) {
                log(CoroutineScope::class.java, LogLevel.Error) { e.message }
                e.printStackTrace()
                // On failure the result is null and the message may also be null.
                uiScope.launch { melmeTixCallBack?.invoke(null, e.message) }
            }
        }
    }
}
