/*
 * Binds PutProspectUseCase in the singleton component, built from the injected ConsentsRepository;
 * the provider is unscoped, so each injection site receives its own instance.
 */
package app.di3

import app.repositories.ConsentsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import profile.usecase.PutProspectUseCase

@Module
@InstallIn(SingletonComponent::class)
class ConsentsInfoProvider {

    @Provides
    fun provideConsentsInfo(consentsRepository: ConsentsRepository) =
        PutProspectUseCase(consentsRepository = consentsRepository)
}
