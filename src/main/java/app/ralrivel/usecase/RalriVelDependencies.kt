/*
 * Bundles the session and profile repository into one value to pass around.
 */
package app.ralrivel.usecase

import app.model.AppSession
import app.repositories.ProfileRepository

class RalriVelDependencies(
    val session: AppSession,
    val profileRepository: ProfileRepository
)
