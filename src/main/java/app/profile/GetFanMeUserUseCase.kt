/*
 * Holds the profile repository that GetFanMeUserCoroutine reaches through this object.
 */
package app.profile

import app.repositories.ProfileRepository

class GetFanMeUserUseCase(val profileRepository: ProfileRepository)
