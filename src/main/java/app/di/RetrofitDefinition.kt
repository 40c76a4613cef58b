package app.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every service shares this base URL, which must end in a slash or Retrofit throws; the setting
 * api.base_url replaces it. The coroutine adapter serves Deferred-returning calls.
 */
internal val RetrofitDefinition: Scope.(DefinitionParameters) -> Retrofit = {
    val baseUrl = getProperty("api.base_url", "https://api.courses.example/")
    val client = get<OkHttpClient>()
    val moshi = get<Moshi>()
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}
