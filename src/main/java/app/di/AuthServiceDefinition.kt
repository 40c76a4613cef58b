package app.di

import app.AuthService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Retrofit builds the AuthService implementation from the singleton Retrofit's configuration.
 */
internal val AuthServiceDefinition: Scope.(DefinitionParameters) -> AuthService = {
    val retrofit = get<Retrofit>()
    retrofit.create(AuthService::class.java)
}
