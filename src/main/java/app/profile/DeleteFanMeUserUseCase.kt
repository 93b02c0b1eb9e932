/*
 * Holds the profile repository that DeleteFanMeUserCoroutine reaches through this object.
 */
package app.profile

import app.repositories.ProfileRepository

class DeleteFanMeUserUseCase(val profileRepository: ProfileRepository)
