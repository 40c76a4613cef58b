/*
 * Has the shared Retrofit generate a ContentService proxy, built once because it is registered as
 * single.
 */
package app.di

import app.ContentService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val ContentServiceDefinition: Scope.(DefinitionParameters) -> ContentService = {
    val retrofit = get<Retrofit>()
    retrofit.create(ContentService::class.java)
}
