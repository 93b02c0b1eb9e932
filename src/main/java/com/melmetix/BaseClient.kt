/*
 * Runs SDK work on sdkScope after resolving the SDK configuration and the current profile, then
 * passes the outcome back on uiScope. Both safeCallBack overloads follow the same
 * resolve-then-call path and catch any Exception so it never escapes the launched coroutine. One
 * overload reports through an optional callback; the other drops the result and only logs
 * failures.
 */
package com.melmetix

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseClient(
    val configurationOnce: Once<SdkConfiguration>,
    val currentProfileOnce: Once<MelmeTixProfile>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope
) {

    /**
     * Lazily builds a (profile, configuration) pair; the safeCallBack overloads resolve both Once
     * values themselves instead of using it.
     */
    val configurationProfilePairOnce = suspendLazy {
        val config = configurationOnce()
        val userProfile = currentProfileOnce()
        userProfile to config
    }

    /**
     * The callback gets (data, null) on success or (null, message) on failure, on uiScope; with a
     * null callback the call still runs.
     */
    fun <T> safeCallBack(
        melmeTixCallBack: ((T?, String?) -> Unit)? = null,
        call: suspend (pro: Pair<MelmeTixProfile, SdkConfiguration>) -> T
    ) {
        sdkScope.launch {
            log(LogLevel.Debug) { "safeCallback invoke start" }
            try {
                // A failure while resolving the configuration or the profile reaches the catch
                // block just as a failure inside call would.
                val config = configurationOnce()
                val userProfile = currentProfileOnce()
                val data = call(userProfile to config)
                uiScope.launch {
                    melmeTixCallBack?.invoke(data, null)
                }
            } catch (ex: Exception) {
                log(LogLevel.Error) { ex.message }
                uiScope.launch {
                    melmeTixCallBack?.invoke(null, ex.message)
                }
            }
            log(LogLevel.Debug) { "safeCallback invoke end" }
        }
    }

    /**
     * The result is discarded and errors are only logged, so callers get no signal of failure.
     */
    fun <T> safeCallBack(
        call: suspend (pro: Pair<MelmeTixProfile, SdkConfiguration>) -> T
    ) {
        sdkScope.launch {
            log(LogLevel.Debug) { "safeCallback invoke start" }
            try {
                val config = configurationOnce()
                val userProfile = currentProfileOnce()
                call(userProfile to config)
            } catch (ex: Exception) {
                log(LogLevel.Error) { ex.message }
            }
            log(LogLevel.Debug) { "safeCallback invoke end" }
        }
    }
}
