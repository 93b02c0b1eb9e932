package app.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// Modules handed to the providers in app/forms, app/video/detail and favteam; they declare no
// bindings of their own and only install into the singleton component.

@Module
@InstallIn(SingletonComponent::class)
public class PrivacyPolicyModule

@Module
@InstallIn(SingletonComponent::class)
public class RepositoryModule

@Module
@InstallIn(SingletonComponent::class)
public class UseCaseModule

@Module
@InstallIn(SingletonComponent::class)
public class DataModule
