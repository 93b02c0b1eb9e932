package app.clubs

import app.repositories.ClubsRepository

/**
 * Empty body; the repository is held as a private field.
 */
class ClubsDataSourceSelector(private val clubsRepository: ClubsRepository) {

}
