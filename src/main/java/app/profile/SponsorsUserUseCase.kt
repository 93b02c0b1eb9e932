/*
 * Holds the sponsors repository used by the getSponsorsUser extension.
 */
package app.profile

import app.repositories.SponsorsRepository

class SponsorsUserUseCase(val sponsorsRepository: SponsorsRepository) {
}
