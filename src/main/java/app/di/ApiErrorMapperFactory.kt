package app.di

import app.network.error.ApiErrorMapper
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Bound as ApiErrorMapper, and reuses the singleton Moshi from FeatureModule.
 */
internal val ApiErrorMapperFactory: Scope.(DefinitionParameters) -> ApiErrorMapper = {

    val moshi: Moshi = get()

    ApiErrorMapper(moshi)
}
