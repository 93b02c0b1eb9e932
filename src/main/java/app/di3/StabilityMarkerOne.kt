/*
 * Empty Hilt singleton-component module; it contributes no bindings.
 */
package app.di3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public class StabilityMarkerOne
