/*
 * Sends the guest's selected tags and categories, together with the stored privacy-policy version
 * numbers and external entities, to the guest user endpoint. The stored guest's uuid selects the
 * remote record, and after a successful update the local guest record is removed.
 */
package app.repositories

import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto

class PutGuestUserContinuation(
	private val repository: GuestUserRepository,
	private val guestId: String,
	private val guestToken: String,
	private val selectedTags: List<String>,
	private val selectedCategories: List<String>) {

	@Throws(ApiException::class)
	suspend fun invoke() {
		val user = repository.guestLocalDataSource.fetchCount()
		val count = user?.majorVersionPrivacyPolicy
		val total = user?.minorVersionPrivacyPolicy
		val edit = repository.guestEditStore.getGuestEdit()
		val list = edit?.externalEntities
		// Missing local user or edit data leaves the matching fields null instead of stopping the
		// update.
		val dto = GuestEditDto(guestId, guestToken, selectedTags, selectedCategories, count, total, list)
		val uuid = user?.uuid
		// Without a stored user or with a null or blank uuid, the method returns quietly and sends
		// nothing.
		if (user == null || uuid == null || uuid.isBlank()) return
		val response = repository.msDspApi.putGuestUser(repository.xTenantAppKey(), uuid, dto)
		val body = response.body()
		if (!response.isSuccessful() || body == null) throw ApiException(response)
		val putGuestUserDto = body as GuestUserDto
		// The local guest record is removed only after the update succeeds with a body.
		repository.guestLocalDataSource.remove(user)
	}
}
