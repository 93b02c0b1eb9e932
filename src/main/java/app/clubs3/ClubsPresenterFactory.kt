/*
 * Wraps a given ClubsRepository in a new ClubsRepositoryHolder through a companion function that
 * Java code can call statically.
 */
package app.clubs3

import app.clubs.ClubsRepositoryHolder
import app.repositories.ClubsRepository
import app.di.ProviderFactory

class ClubsPresenterFactory : ProviderFactory {

    companion object {
        @JvmStatic
        fun create(clubsRepository: ClubsRepository): ClubsRepositoryHolder {
            return ClubsRepositoryHolder(clubsRepository)
        }
    }
}
