package app.clubs

import app.repositories.ClubsRepository

/**
 * Holds the clubs repository for the clubs list, which builds its teams pager from it.
 */
class ClubsRepositoryHolder(
    val clubsRepository: ClubsRepository
)
