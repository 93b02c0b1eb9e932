/*
 * Receives the result of a task that produces a push token and, only on success, passes it to the
 * Marketing Cloud SDK's push message manager. Failed tasks are ignored, and the SDK instance is
 * reached through a callback.
 */
package app.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SfmcTokenListener : OnCompleteListener<String> {

    companion object {
        @JvmStatic
        fun HashSet<String>.addAll(first: String, second: String, third: String, fourth: String) {
            add(first)
            add(second)
            add(third)
            add(fourth)
        }
    }

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.setPushToken(task.result)
                }
            }
        }
    }
}
