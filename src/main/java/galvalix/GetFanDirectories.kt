package galvalix

import app.repositories.MiscellaneousRepository

/**
 * Hands the fan-directory screen the repository its pager reads from.
 */
class GetFanDirectories(
    val repository: MiscellaneousRepository,
)
