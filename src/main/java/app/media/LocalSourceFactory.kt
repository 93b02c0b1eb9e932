package app.media

import app.di3.StabilityMarkerThree
import app.domain.profile.GetLocalGuestUseCase
import app.sync.CountSource as UserProfileDatasource
import app.di.ProviderFactory

class LocalSourceFactory : ProviderFactory {

    companion object {
        // The module is only checked for null; the use case is built from the data source alone.
        @JvmStatic
        fun getUserProfileUseCase(
            module: StabilityMarkerThree,
            localDataSource: UserProfileDatasource
        ): GetLocalGuestUseCase {
            // Each call builds a new use case; nothing is cached or shared between calls.
            return GetLocalGuestUseCase(localDataSource)
        }
    }
}
