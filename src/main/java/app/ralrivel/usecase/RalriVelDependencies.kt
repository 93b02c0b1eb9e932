package app.ralrivel.usecase

import app.model.AppSession
import app.repositories.ProfileRepository

/**
 * Carries the session and repository together as a single holder.
 */
internal class RalriVelDependencies(
    internal val session: AppSession,
    internal val profileRepository: ProfileRepository
)
