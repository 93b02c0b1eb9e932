/*
 * Pairs the shared repository configuration with the public miscellaneous API client, which
 * callers use directly.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import base.BaseRepository
import config.RepositoryConfig

class MiscellaneousRepository(
    repositoryConfig: RepositoryConfig,
    val msMiscellaneousApi: MsMiscellaneousApi,
) : BaseRepository(repositoryConfig)
