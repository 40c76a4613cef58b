package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl

/**
 * The tokens live in shared preferences, so every instance sees the same ones.
 */
internal val LocalAuthDataSourceDefinition: Scope.(DefinitionParameters) -> LocalAuthDataSourceImpl = {
    LocalAuthDataSourceImpl(get(), get())
}
