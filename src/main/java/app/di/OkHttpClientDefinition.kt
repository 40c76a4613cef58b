/*
 * Assembles the single HTTP client behind Retrofit, with 30-second read and write timeouts, an
 * authenticator for 401 responses, ResponseParser as an application interceptor and the logging
 * interceptor on the network side.
 */
package app.di

import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import app.network.ResponseParser
import app.network.auth.ApiAuthenticator
import app.network.error.ApiErrorMapper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal val OkHttpClientDefinition: Scope.(DefinitionParameters) -> OkHttpClient = {

    val builder = OkHttpClient.Builder().apply {
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)

        authenticator(ApiAuthenticator())

        // Needs a LocalAuthDataSource from RepositoryModule, so that module must be loaded
        // alongside this one or resolution fails.
        val authDataSource: LocalAuthDataSource = get()
        val apiErrorMapper: ApiErrorMapper = get()
        interceptors().add(ResponseParser(authDataSource, apiErrorMapper))
        val logInterceptor: HttpLoggingInterceptor = get()
        networkInterceptors().add(logInterceptor)
    }

    builder.build()
}
