/*
 * Renders FirebaseRemoteConfigScreen in a Compose rule with maintenance switched on through
 * remoteconfig system properties. It checks that the maintenance title text is shown.
 */
package app.maker.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.maintenance.MaintenanceConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseRemoteConfigScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Clears both properties so later tests start without them.
     */
    @After
    fun clear() {
        System.clearProperty("remoteconfig.ANDROID_IS_ACTIVE_MAINTENANCE_MODE")
        System.clearProperty("remoteconfig.ANDROID_MAINTENANCE_VERSION_LIMIT")
    }

    @Test
    fun maintenanceSetOnThisMachineBlocksVersionsBelowTheLimit() {
        // initializeApp throws if a default app already exists in this process, so it is called
        // only when none is registered.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            FirebaseApp.initializeApp(
                ApplicationProvider.getApplicationContext(),
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("maker").setApiKey("key").build()
            )
        }
        System.setProperty("remoteconfig.ANDROID_IS_ACTIVE_MAINTENANCE_MODE", "true")
        System.setProperty("remoteconfig.ANDROID_MAINTENANCE_VERSION_LIMIT", "9.0.0")
        val config = MaintenanceConfig()

        // The screen gets the MaintenanceConfig that was built after both properties were set.
        compose.setContent { FirebaseRemoteConfigScreen(firebaseRemoteConfig = config) }

        compose.onNodeWithText("Frc maintenance mode title").assertExists()
    }
}
