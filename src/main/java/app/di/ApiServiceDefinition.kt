/*
 * Has the shared Retrofit generate a proxy that implements the ApiService interface.
 */
package app.di

import app.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val ApiServiceDefinition: Scope.(DefinitionParameters) -> ApiService = {

    val retrofit = get<Retrofit>()
    retrofit.create(ApiService::class.java)
}
