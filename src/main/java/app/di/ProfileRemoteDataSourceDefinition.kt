/*
 * Koin definition that builds RemoteProfileDataSourceImpl from one dependency resolved by its
 * parameter type.
 */
package app.di

import app.profile.data.RemoteProfileDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ProfileRemoteDataSourceDefinition: Scope.(DefinitionParameters) -> RemoteProfileDataSourceImpl = {
    RemoteProfileDataSourceImpl(get())
}
