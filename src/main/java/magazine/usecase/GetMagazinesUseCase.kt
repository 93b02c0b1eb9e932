package magazine.usecase

import app.repositories.MagazineRepository

/**
 * Declares no members; it only keeps the repository reference.
 */
class GetMagazinesUseCase(private val magazineRepository: MagazineRepository) {

}
