package com.melmetix

import backend.StandInBackend
import com.melmetix.common.profile
import com.melmetix.engagementsdk.MelmeTixProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A profile's new nickname and custom data are what the next read of the profile returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileClientTest {
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun aNewNicknameAndCustomDataAreReadBack() {
        StandInBackend.start()
        val tokens = StoredToken()
        fun sdk() = standInUser(tokens = tokens)
        val profiles = sdk().profile()

        assertEquals("Ultra", await<MelmeTixProfile> { profiles.updateChatNickname("Ultra", it) }.first!!.nickname)
        assertEquals(null, await<MelmeTixProfile> { profiles.updateUserCustomData("""{"seat":"B12"}""", it) }.second)
        // Another instance with the stored token reads the profile from the server.
        val read = await<MelmeTixProfile> { sdk().profile().getCurrentUserDetails(it) }.first!!
        assertEquals("Ultra" to """{"seat":"B12"}""", read.nickname to read.customData)
    }
}
