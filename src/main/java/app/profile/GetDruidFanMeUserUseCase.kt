package app.profile

import app.repositories.ProfileRepository

/**
 * Only exposes the repository; GetDruidFanMeUserCoroutine calls it directly.
 */
class GetDruidFanMeUserUseCase(val profileRepository: ProfileRepository)
