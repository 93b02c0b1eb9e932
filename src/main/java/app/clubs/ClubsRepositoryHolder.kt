package app.clubs

import app.repositories.ClubsRepository

/**
 * Exposes no members; the repository reference stays private.
 */
class ClubsRepositoryHolder(
    private val clubsRepository: ClubsRepository
)
