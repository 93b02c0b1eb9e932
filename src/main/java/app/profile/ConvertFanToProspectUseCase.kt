/*
 * Holds the profile repository that ConvertFanToProspectCoroutine reaches through this object.
 */
package app.profile

import app.repositories.ProfileRepository

class ConvertFanToProspectUseCase(val profileRepository: ProfileRepository)
