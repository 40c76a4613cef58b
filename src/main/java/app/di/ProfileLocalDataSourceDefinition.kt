/*
 * Koin definition that builds ProfileLocalDataSourceImpl from two dependencies resolved by
 * parameter type.
 */
package app.di

import app.profile.data.ProfileLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ProfileLocalDataSourceDefinition: Scope.(DefinitionParameters) -> ProfileLocalDataSourceImpl = {
    ProfileLocalDataSourceImpl(get(), get())
}
