/*
 * Checks, under Robolectric with a bare Application, that a token delivered to SfmcTokenListener
 * and a DisablePushOnReady request both reach the SFMC SDK's push state.
 */
package app.notify

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.messaging.SfmcTokenListener
import com.google.android.gms.tasks.Tasks
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingCloudListenersTest {
    @Test
    fun tokenAndOptOutReachThePushModule() {
        // The SDK is configured with an empty module config before any listener runs; the
        // requestSdk calls below depend on it.
        SFMCSdk.configure(ApplicationProvider.getApplicationContext(), SFMCSdkModuleConfig.Builder().build()) {}
        SfmcTokenListener().onComplete(Tasks.forResult("tok"))
        var reported: Boolean? = null
        // setFlag records what DisablePushOnReady reports back; the test expects false.
        SFMCSdk.requestSdk(DisablePushOnReady(setFlag = { reported = it }, flag = true))

        var state: Pair<String?, Boolean>? = null
        // The lambda given to sdk.mp reads the stored token and enabled state; the assertions
        // assume both requestSdk callbacks have run by then.
        SFMCSdk.requestSdk { sdk -> sdk.mp { state = it.pushMessageManager.pushToken to it.pushMessageManager.isPushEnabled } }
        assertEquals("tok" to false, state)
        assertEquals(false, reported)
    }
}
