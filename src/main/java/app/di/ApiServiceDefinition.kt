package app.di

import app.AuthService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Provides AuthService; ApiService comes from QuizServiceDefinition instead.
 */
internal val ApiServiceDefinition: Scope.(DefinitionParameters) -> AuthService = {
    val retrofit = get<Retrofit>()
    retrofit.create(AuthService::class.java)
}
