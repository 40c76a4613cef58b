/*
 * Registers the auth and profile data sources as factories, so every lookup, such as the HTTP
 * client's request for LocalAuthDataSource, gets a new instance.
 */
package app.di

import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import app.profile.data.ProfileLocalDataSource
import app.profile.data.ProfileRemoteDataSource
import org.koin.core.module.Module

internal val RepositoryModule: Module.() -> Unit = {
    factory<LocalAuthDataSource>(definition = LocalAuthDataSourceDefinition)
    factory<ProfileRemoteDataSource>(definition = ProfileRemoteDataSourceDefinition)
    factory<ProfileLocalDataSource>(definition = ProfileLocalDataSourceDefinition)
}
