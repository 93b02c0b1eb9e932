/*
 * Wraps two remote APIs, MsDspApi and MsSettingsApi, and three local stores behind suspend methods
 * for guest, profile, settings and wallet pass data. Each remote call passes subscriptionKey(),
 * and the favourites, interests and welcome calls also pass xTenantAppKey(). Most methods return a
 * successful response body and raise anything else as a retrofit HttpException. Some calls write
 * side results locally: login and account URLs go to druidUrlStore, and saveTokens updates or
 * inserts the token row in tokenStore. Access tokens reach the API either with "Bearer " added
 * here or unchanged, chosen by method variant or by an isBearerToken flag.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import app.entity.AuthInfoEntity
import app.sync.CountSource
import app.sync.ItemSink
import app.sync.ItemSource
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import config.RepositoryConfig
import app.entity.GuestEntity
import app.entity.FanEntity
import base.BaseRepository
import app.preferences.DataStorePreferences
import retrofit2.HttpException

/**
 * Keeps no state of its own: config is handed only to BaseRepository, and every method works
 * through the injected APIs and stores.
 */
class ProfileRepository(
	config: RepositoryConfig,
	val dspApi: MsDspApi,
	val settingsApi: MsSettingsApi,
	val druidUrlStore: DataStorePreferences,
	private val identityStore: CountSource,
	val profileStore: ItemSink,
	val tokenStore: ItemSource
) : BaseRepository(config) {

	// region: Guest

	/** The stored fan, guest and tokens; null when none is stored. */
	suspend fun getFan(): FanEntity? = profileStore.fetchAll()

	suspend fun getGuest(): GuestEntity? = identityStore.fetchCount()

	suspend fun getAuth(): AuthInfoEntity? = tokenStore.fetchAll()

	/**
	 * A null access or refresh token in the reply is stored as an empty string. When a row exists
	 * it is changed in place and written back with update; otherwise a new entity with 0 as its
	 * first argument is inserted. Either way, the entity written is returned.
	 */
	suspend fun saveTokens(tokenUser: TokenUserDto): AuthInfoEntity {
		// Updates the stored tokens when present, otherwise stores a new entry
		val authInfo =
			tokenStore.fetchAll()?.apply {
				this.authToken = tokenUser.accessToken.orEmpty()
				this.refreshToken = tokenUser.refreshToken.orEmpty()
				tokenStore.update(this)
			} ?: AuthInfoEntity(
				0,
				authToken = tokenUser.accessToken.orEmpty(),
				refreshToken = tokenUser.refreshToken.orEmpty()
			).also { tokenStore.insert(it) }

		return authInfo
	}

	suspend fun convertFanToProspect(druidAccessToken: String, guestId: String): IdDto {
		val either = dspApi.convertFanToProspect(subscriptionKey(), druidAccessToken, UserGuestIdDto(guestId))
		// A success with a null body does not return here: it falls out of the if and is thrown as
		// an HttpException built from that successful response. The same holds for the other
		// methods below that use this pattern.
		if (either.isSuccessful)
			either.body()?.also { return it }

		throw HttpException(either)
	}

	suspend fun deleteDruidRefreshToken(refreshToken: String): IdDto {
		val either = dspApi.deleteDruidRefreshToken(subscriptionKey(), RefreshTokenUserRequestDto(refreshToken))
		if (either.isSuccessful)
			either.body()?.also { return it }

		throw HttpException(either)
	}

	// endregion

	// region: Profile

	suspend fun getCountries(): CountriesInfoDto {
		val either = dspApi.getCountries(subscriptionKey())
		if (either.isSuccessful)
			either.body()?.also { return it }

		throw HttpException(either)
	}

	suspend fun getExternalIdentities(druidUserId: String): ExternalIdentitiesDto {
		val either = dspApi.getExternalIdentities(subscriptionKey(), druidUserId)
		if (either.isSuccessful) {
			either.body()?.also { responseDto ->

				var att = ""
				var clientDspId = ""

				// Names are matched case-insensitively, so "ClientDspId" and "ATT" both count. If
				// a name appears twice, the later value wins, and a missing name or a null list
				// leaves that value as an empty string.
				responseDto.identities?.forEach { value ->
					when (value.name?.lowercase()) {
						"clientdspid" -> clientDspId = value.value.orEmpty()
						"att" -> att = value.value.orEmpty()
					}
				}

				// The extracted values are handed to saveExternalIdentities before the unchanged
				// response is returned.
				saveExternalIdentities(att, clientDspId)

				return responseDto
			}
		}
        throw HttpException(either)
	}

	/**
	 * Prefixes the token with "Bearer ", so "abc" is sent as "Bearer abc". getFavouritesDruid
	 * below sends the same request with the token exactly as given.
	 */
	suspend fun getFavourites(accessToken: String): FavouritesDto {
		val either = settingsApi.getFavourites(
			authorization = "Bearer $accessToken",
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey()
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	suspend fun getFavouritesDruid(accessToken: String): FavouritesDto {
		val either = settingsApi.getFavourites(
			authorization = accessToken,
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey()
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	/**
	 * Interests follow the same pair as favourites: this one adds "Bearer ", and getInterestsDruid
	 * sends the token unchanged.
	 */
	suspend fun getInterests(accessToken: String): InterestsDto {
		val either = settingsApi.getInterests(
			authorization = "Bearer $accessToken",
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey()
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	suspend fun getInterestsDruid(accessToken: String): InterestsDto {
		val either = settingsApi.getInterests(
			authorization = accessToken,
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey()
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	/**
	 * isRegister picks the Druid login URL endpoint instead of the plain one. Either way, a failed
	 * call or an empty body throws before anything is stored.
	 */
	suspend fun getLoginUrl(isRegister: Boolean): LoginUrlDto {
		val either =
			if (isRegister) dspApi.getDruIdLoginUrl(subscriptionKey())
			else dspApi.getLoginUrl(subscriptionKey())

		val loginUrl: LoginUrlDto
		if (either.isSuccessful)
			loginUrl = either.body() ?: throw HttpException(either)
		else throw HttpException(either)

		// Only reached with a non-null body, so the value written here always comes from the same
		// DTO that is returned to the caller.
		druidUrlStore.putString("FAN_LOGIN_URL", "${loginUrl.url}")

		return loginUrl
	}

	suspend fun getProfileUrl(druidAccessToken: String): AccountsUrlDto {
		val either = dspApi.getDruIdUrls(subscriptionKey(), druidAccessToken)
		if (either.isSuccessful) {
			// The URLs are saved before returning, so an exception from saveDruidUrls propagates
			// and the caller gets no result.
			either.body()?.also {
				saveDruidUrls(it)
				return it
			}
		}

		throw HttpException(either)
	}

	suspend fun getWelcome(): WelcomeDto {
		val either = settingsApi.getWelcome(subscriptionKey(), xTenantAppKey())
		if (either.isSuccessful)
			either.body()?.also { return it }

		throw HttpException(either)
	}

	/**
	 * Writes the edit, unsubscribe and logout URLs under three separate keys, one putString call
	 * each, in that order.
	 */
	private suspend fun saveDruidUrls(accountUrls: AccountsUrlDto) {
		druidUrlStore.putString(
			"DRUID_PROFILE_URL",
			"${accountUrls.editUrl}"
		)

		druidUrlStore.putString(
			"DRUID_UNSUBSCRIBE_URL",
			"${accountUrls.unsubscribeUrl}"
		)

		druidUrlStore.putString(
			"DRUID_LOGOUT_URL",
			"${accountUrls.logoutUrl}"
		)
	}

	private suspend fun saveExternalIdentities(xAtt: String, clientDspId: String) {
		identityStore.fetchCount()?.apply {
			this.externalIdentitiesAtt = xAtt
			this.clientDspId = clientDspId
		}?.also { entity ->
			identityStore.remove(entity)
		}
	}

	// endregion

	// region: Settings

	suspend fun saveFavourites(accessToken: String, favouritesDto: FavouritesDto): FavouritesDto {
		// Same bearer rule as getFavourites: "Bearer " is added here, while saveFavouritesDruid
		// sends the token as given.
		val either = settingsApi.saveFavourites(
			authorization = "Bearer $accessToken",
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey(),
			favourites = favouritesDto
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	suspend fun saveFavouritesDruid(accessToken: String, favouritesDto: FavouritesDto): FavouritesDto {
		val either = settingsApi.saveFavourites(
			authorization = accessToken,
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey(),
			favourites = favouritesDto
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	suspend fun saveInterests(accessToken: String, interestsDto: InterestsDto, isBearerToken: Boolean): InterestsDto {
		// isBearerToken true sends the token unchanged, and false prepends the scheme. For
		// example, false with "abc" sends "Bearer abc".
		val token = if (!isBearerToken) "Bearer $accessToken" else accessToken
		val either = settingsApi.saveInterests(
			authorization = token,
			subscriptionKey = subscriptionKey(),
			tenantApp = xTenantAppKey(),
			interests = interestsDto
		)

		if (either.isSuccessful) {
			either.body()?.also { return it }
		}

		throw HttpException(either)
	}

	// endregion

	// region: Wallet passes

	// As in saveInterests, a Druid token is sent as given and any other token gets "Bearer ".
	private fun walletToken(isBearerToken: Boolean, accessToken: String) =
		if (!isBearerToken) "Bearer $accessToken" else accessToken

	/**
	 * Wallet pass calls send subscriptionKey() but no tenant app key, unlike the favourites and
	 * interests calls.
	 */
	suspend fun getRalriVelById(isBearerToken: Boolean, accessToken: String, id: String): RalriVelDto {
		val either = settingsApi.getRalriVelById(walletToken(isBearerToken, accessToken), id, subscriptionKey())
		if (either.isSuccessful) {
			either.body()?.also { return it }
		}
		throw HttpException(either)
	}

	suspend fun newRalriVel(
		authToken: String,
		alias: String,
		owner: String,
		type: String,
		isBearerToken: Boolean,
		number: String
	): RalriVelGeneralResponseDto {
		// alias travels as the pass code, the same field that editRalriVel fills from the PIN.
		val either = settingsApi.newRalriVel(
			walletToken(isBearerToken, authToken),
			subscriptionKey(),
			// The use case hands the form's document number in as type: it is stored as the holder's document.
			RalriVelDto(id = null, number = number, holderName = owner, code = alias, documentNumber = type)
		)
		if (either.isSuccessful) {
			either.body()?.also { return it }
		}
		throw HttpException(either)
	}

	suspend fun editRalriVel(
		isBearerToken: Boolean,
		accessToken: String,
		id: String,
		name: String,
		number: String,
		pin: String,
		documentNumber: String
	): Boolean {
		// The form edits what a new pass is created with, under the same fields; an empty PIN
		// (not retyped) is left out, so the stored one stays.
		val either = settingsApi.editRalriVel(
			walletToken(isBearerToken, accessToken),
			id,
			subscriptionKey(),
			RalriVelDto(
				id = id,
				number = number,
				holderName = name,
				code = pin.ifEmpty { null },
				documentNumber = documentNumber
			)
		)
		// The Boolean is the body itself, so a successful call whose body is false still returns
		// false rather than throwing; only a null body throws.
		if (either.isSuccessful) {
			either.body()?.also { return it }
		}
		throw HttpException(either)
	}

	suspend fun deleteRalriVel(isBearerToken: Boolean, accessToken: String, id: String): Any? {
		val either = settingsApi.deleteRalriVel(walletToken(isBearerToken, accessToken), id, subscriptionKey())
		// Unlike the other calls, a successful response with a null body is returned as null
		// instead of thrown.
		if (either.isSuccessful) return either.body()
		throw HttpException(either)
	}

	suspend fun downloadRalriVel(isBearerToken: Boolean, accessToken: String, id: String): RalriVelDownloadResponseDto {
		// Uses the same walletToken rule and subscription key as the other pass calls, and a null
		// body on success throws.
		val either = settingsApi.downloadRalriVel(walletToken(isBearerToken, accessToken), id, subscriptionKey())
		if (either.isSuccessful) {
			either.body()?.also { return it }
		}
		throw HttpException(either)
	}

	// endregion
}
