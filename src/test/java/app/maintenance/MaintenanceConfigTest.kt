package app.maintenance

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceConfigTest {

    @After
    fun clear() {
        System.clearProperty("ANDROID_IS_ACTIVE_MAINTENANCE_MODE")
        System.clearProperty("ANDROID_UPDATE_TYPE")
    }

    @Test
    fun keysOfTheXmlDefaultsTakeTheValuesSetOnThisMachine() {
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            FirebaseApp.initializeApp(
                ApplicationProvider.getApplicationContext(),
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("maker").setApiKey("key").build()
            )
        }
        System.setProperty("ANDROID_IS_ACTIVE_MAINTENANCE_MODE", "true")
        System.setProperty("ANDROID_UPDATE_TYPE", "mandatory")

        val config = MaintenanceConfig()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, config.maintenanceModeFlow.value)
        assertEquals(UpdateType.MANDATORY, config.updateTypeFlow.value)
    }
}
