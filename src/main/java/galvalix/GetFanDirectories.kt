package galvalix

import app.repositories.MiscellaneousRepository

/**
 * Holds a MiscellaneousRepository and declares no members.
 */
class GetFanDirectories(
    private val fanRepository: MiscellaneousRepository,
) {
}
