package magazine.usecase

import app.repositories.MagazineRepository

/**
 * Hands the magazine list the repository its pager reads from.
 */
class GetMagazinesUseCase(val magazineRepository: MagazineRepository)
