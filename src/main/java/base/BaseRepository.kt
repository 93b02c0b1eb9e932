package base

import config.RepositoryConfig

/**
 * Common base of the remote repositories: holds the RepositoryConfig and hands out the values
 * every API call sends (the subscription-key query parameter, the X-Tenant-App header and the
 * Cache-Control header).
 */
abstract class BaseRepository(val config: RepositoryConfig) {

    fun subscriptionKey(): String = config.subscriptionKey

    fun xTenantAppKey(): String = config.xTenantAppKey

    companion object {
        /**
         * forceRefresh asks the server for a fresh copy; otherwise a cached copy may be served.
         */
        fun cacheControl(forceRefresh: Boolean): String =
            if (forceRefresh) "no-cache" else "max-age=$CACHE_MAX_AGE_SECONDS"

        private const val CACHE_MAX_AGE_SECONDS = 300
    }
}
