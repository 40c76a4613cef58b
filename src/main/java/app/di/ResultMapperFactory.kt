package app.di

import app.network.handler.ResultMapper
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Bound as ErrorHandler, and reuses the singleton Moshi from FeatureModule.
 */
internal val ResultMapperFactory: Scope.(DefinitionParameters) -> ResultMapper = {

    val moshi: Moshi = get()

    ResultMapper(moshi)
}
