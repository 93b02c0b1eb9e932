/*
 * Checks that MaintenanceConfig starts from its XML defaults and takes values set through
 * remoteconfig system properties. It also checks that its flows update after a later fetch.
 */
package app.maintenance

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceConfigTest {
    /**
     * Clears both properties after each test so their values do not leak into other tests in the
     * same JVM.
     */
    @After
    fun clear() {
        System.clearProperty("remoteconfig.ANDROID_IS_ACTIVE_MAINTENANCE_MODE")
        System.clearProperty("remoteconfig.ANDROID_UPDATE_TYPE")
    }

    @Test
    fun defaultsFromXmlThenValuesSetOnThisMachineAndUpdates() {
        // Started by FirebaseInitProvider from the manifest; returns the running default app.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<android.content.Context>())
        System.setProperty("remoteconfig.ANDROID_IS_ACTIVE_MAINTENANCE_MODE", "true")
        val config = MaintenanceConfig()
        // Drains the tasks queued on the main looper, so work posted there by MaintenanceConfig
        // has run before any value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(config.maintenanceMode.value)
        // No property was set for the update type, so this value comes from the defaults.
        assertEquals("notAnnounce", config.getRemoteConfig().getString("ANDROID_UPDATE_TYPE"))
        assertEquals(UpdateType.NOT_ANNOUNCE, config.updateType.value)

        // A later change reaches the flows through the real-time listener.
        System.setProperty("remoteconfig.ANDROID_UPDATE_TYPE", "mandatory")
        config.getRemoteConfig().fetch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateType.MANDATORY, config.updateType.value)
    }
}
