/*
 * Exercises the local data sources over an in-memory Room database, built for each test and closed
 * after it. The guest case shows that fetchCount gives null on an empty table and that remove
 * stores a changed guest back. The fan and token case runs insert, fetch, update and delete, and
 * checks that both tables end empty.
 */
package dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.AuthInfoEntity
import app.entity.FanEntity
import app.entity.GuestEntity
import app.sync.AuthLocalDataSource
import app.sync.FanLocalDataSource
import app.sync.GuestLocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun guestChangesAreWrittenBackByRemove() = runBlocking {
        val guests = GuestLocalDataSource(db.guestDao())
        assertNull(guests.fetchCount())
        db.guestDao().insert(GuestEntity(uuid = "g-1", isPrivacyPolicyAccepted = true))

        val guest = guests.fetchCount()
        guest.language = "es"
        guest.isAppRegistered = true
        // remove writes the edited guest back: the next fetch has the new language and
        // isAppRegistered, and the privacy flag kept from the insert.
        guests.remove(guest)

        assertEquals(GuestEntity(uuid = "g-1", language = "es", isAppRegistered = true, isPrivacyPolicyAccepted = true), guests.fetchCount())
    }

    @Test
    fun fanAndTokensRoundTripAndDelete() = runBlocking {
        val fans = FanLocalDataSource(db.userDao())
        val tokens = AuthLocalDataSource(db.authInfoDao())
        fans.insert(FanEntity(uuid = "f-1", name = "Ana", surname = "Ruiz", country = "ES", email = "a@b.c", avatar = "", noSendDataToThirds = true, userType = "prospects", prospectId = "p-9"))
        tokens.insert(AuthInfoEntity(0, "access", "refresh"))

        val fan = fans.fetchAll()
        assertEquals("p-9", fan.prospectId)
        assertEquals(true, fan.noSendDataToThirds)
        val auth = tokens.fetchAll()
        auth.authToken = "access-2"
        tokens.update(auth)
        // The expected entity reuses the fetched id, so the check does not depend on which id
        // value was stored.
        assertEquals(AuthInfoEntity(auth.id, "access-2", "refresh"), tokens.fetchAll())

        fans.delete(fan)
        tokens.delete(auth)
        // After delete, fetchAll gives null for both tables, just as fetchCount did for the empty
        // guest table.
        assertNull(fans.fetchAll())
        assertNull(tokens.fetchAll())
    }
}
