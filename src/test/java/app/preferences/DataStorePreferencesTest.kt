/*
 * Checks DataStorePreferences against a Robolectric application context: unset keys read as ""
 * through getString and null through readValue, and written values read back under the same key.
 */
package app.preferences

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStorePreferencesTest {
    @Test
    fun valuesRoundTripUnderTheirKeys() = runBlocking {
        val prefs = DataStorePreferences(ApplicationProvider.getApplicationContext())
        assertEquals("", prefs.getString("FAN_LOGIN_URL"))
        assertNull(prefs.readValue<Boolean>("IS_FIRST_TIME_APP"))

        prefs.putString("FAN_LOGIN_URL", "http://login")
        prefs.putBoolean("IS_FIRST_TIME_APP", false)

        assertEquals("http://login", prefs.getString("FAN_LOGIN_URL"))
        assertEquals(false, prefs.getBoolean("IS_FIRST_TIME_APP"))
        assertEquals(false, prefs.readValue<Boolean>("IS_FIRST_TIME_APP"))
        // readValue is typed: asking for a String under a key that holds a Boolean gives null
        // rather than a cast error.
        assertNull(prefs.readValue<String>("IS_FIRST_TIME_APP"))
    }
}
