/*
 * Runs three client areas against StandInBackend, started before and stopped after each test, with
 * every user made by standInUser on one shared coroutine scope. The digital goods and video
 * clients are built through getInstance from the user's configuration and current-profile
 * functions, the scope passed twice, and the user's network client. The social graph client comes
 * straight from the user. Each SDK call answers a callback that await turns into a (value, error)
 * pair.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.GetRedemptionKeyRequestOptions
import com.melmetix.engagementsdk.gamification.MelmeTixDigitalGoodsClient
import com.melmetix.engagementsdk.gamification.RedemptionKey
import com.melmetix.engagementsdk.gamification.RedemptionKeyStatus
import com.melmetix.engagementsdk.gamification.models.UnassignRedemptionKeyOptions
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.video.CreateVideoRoomRequest
import com.melmetix.engagementsdk.video.MelmeTixVideoClient
import com.melmetix.engagementsdk.video.model.VideoRoom
import com.melmetix.mobile.social.models.CreateProfileRelationshipRequestParams
import com.melmetix.mobile.social.models.DeleteProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.GetProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.ProfileRelationship
import com.melmetix.mobile.social.models.ProfileRelationshipType
import com.melmetix.mobile.social.socialGraphClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A profile's redemption keys, its relationships with other profiles and its video rooms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoodsSocialVideoTest {
    @Before
    fun start() { StandInBackend.start() }

    @After
    fun stop() = StandInBackend.stop()

    /**
     * Runs on Dispatchers.Default and is shared by every user and client in these tests.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun user() = standInUser(scope = scope)

    @Test
    fun aKeyIsRedeemedOnceAndIsTheProfilesUntilUnassigned() {
        val sdk = user()
        // sdkConfigurationOnce and currentProfileOnce are passed uncalled, as functions, not as
        // their results.
        val goods = MelmeTixDigitalGoodsClient.getInstance(sdk.sdkConfigurationOnce, sdk.profile().currentProfileOnce, scope, scope, sdk.networkClient)

        // Redeeming by code must mark the key REDEEMED and record this profile as redeemedBy.
        val scarf = await<RedemptionKey> { goods.redeemKeyWithCode("WELD-SCARF-26", it) }.first!!
        assertEquals(RedemptionKeyStatus.REDEEMED to sdk.profileId(), scarf.status to scarf.redeemedBy)
        // Redeeming the same key again, this time by id, must fail with an error saying it was
        // already redeemed.
        assertTrue(await<RedemptionKey> { goods.redeemKeyWithId(scarf.id, it) }.second!!.contains("redemption key redeemed"))
        // An unknown code must answer an error containing not_found.
        assertTrue(await<RedemptionKey> { goods.redeemKeyWithCode("WELD-NONE", it) }.second!!.contains("not_found"))
        // A second key, redeemed by id, so the profile now holds two keys.
        await<RedemptionKey> { goods.redeemKeyWithId("rk-wallpaper", it) }.first!!
        val active = GetRedemptionKeyRequestOptions(RedemptionKeyStatus.ACTIVE)
        // With the ACTIVE filter the list is empty, because both keys were redeemed.
        assertEquals(emptyList<RedemptionKey>(), await<List<RedemptionKey>> { goods.getRedemptionKeys(MelmeTixPagination.FIRST, active, it) }.first)

        // Unassigning answers the scarf key with assignedTo null.
        assertEquals(null, await<RedemptionKey> { goods.unassignRedemptionKey(UnassignRedemptionKeyOptions(scarf.id), it) }.first!!.assignedTo)
        // Without a filter only rk-wallpaper is left, so the unassigned key no longer counts among
        // the profile's keys.
        assertEquals(listOf("rk-wallpaper"), await<List<RedemptionKey>> { goods.getRedemptionKeys(MelmeTixPagination.FIRST, it) }.first!!.map { it.id })
    }

    @Test
    fun aProfileFollowsAnotherUntilItDeletesTheRelationship() {
        // Two users: fan makes the calls and other is the target.
        val (fan, other) = user() to user()
        val social = fan.socialGraphClient()
        val types = await<List<ProfileRelationshipType>> { social.getProfileRelationshipTypes(MelmeTixPagination.FIRST, it) }.first!!
        // Exactly two relationship types are expected, follow and friend, in this order.
        assertEquals(listOf("follow", "friend"), types.map { it.key })
        // The unknown type key rival is refused with an error naming relationship_type_key.
        assertTrue(await<ProfileRelationship> {
            social.createProfileRelationship(CreateProfileRelationshipRequestParams(fan.profileId(), "rival", other.profileId()), it)
        }.second!!.contains("relationship_type_key"))

        val follows = await<ProfileRelationship> {
            social.createProfileRelationship(CreateProfileRelationshipRequestParams(fan.profileId(), "follow", other.profileId()), it)
        }.first!!
        // Made through other's own client, from other to fan, so the query below must leave it
        // out.
        await<ProfileRelationship> {
            other.socialGraphClient().createProfileRelationship(CreateProfileRelationshipRequestParams(other.profileId(), "friend", fan.profileId()), it)
        }.first!!
        // Filtered by target other, only fan's follow matches; other's friend relationship points
        // at fan.
        val found = await<List<ProfileRelationship>> {
            social.getProfileRelationships(GetProfileRelationshipsRequestParams(toProfileId = other.profileId()), MelmeTixPagination.FIRST, it)
        }.first!!
        assertEquals(listOf(Triple(fan.profileId(), "follow", other.profileId())), found.map { Triple(it.fromProfile.id, it.profileRelationshipType.key, it.toProfile.id) })

        // The same id serves both to delete and to read back, and after deletion the read must
        // answer not_found.
        val byId = DeleteProfileRelationshipsRequestParams(follows.id)
        await<MelmeTixEmptyResponse> { social.deleteProfileRelationship(byId, it) }.first!!
        assertTrue(await<ProfileRelationship> { social.getProfileRelationship(byId, it) }.second!!.contains("not_found"))
    }

    @Test
    fun aVideoRoomIsReadBackAsCreated() {
        val sdk = user()
        val video = MelmeTixVideoClient.getInstance(sdk.sdkConfigurationOnce, sdk.profile().currentProfileOnce, scope, scope, sdk.networkClient)

        // The created room must name the creating profile as createdBy.
        val room = await<VideoRoom> { video.createVideoRoom(CreateVideoRoomRequest("Half-time talk", "With the coach"), it) }.first!!
        assertEquals(sdk.profileId(), room.createdBy)
        // Reading the room by id must give a VideoRoom equal to the one creation answered.
        assertEquals(room, await<VideoRoom> { video.getVideoRoom(room.id, it) }.first)
        // An unknown room id must answer an error containing not_found.
        assertTrue(await<VideoRoom> { video.getVideoRoom("no-such-room", it) }.second!!.contains("not_found"))
    }
}
