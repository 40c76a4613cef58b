/*
 * Declares the networking graph: the three service interfaces, Retrofit and OkHttpClient are
 * singletons built once on first use, while each lookup of the logging interceptor creates a new
 * one.
 */
package app.di

import app.ApiService
import app.AuthService
import app.ContentService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import retrofit2.Retrofit

internal val AppModule: Module.() -> Unit = {
    single<ApiService>(definition = ApiServiceDefinition)
    single<ContentService>(definition = ContentServiceDefinition)
    single<AuthService>(definition = AuthServiceDefinition)

    single<Retrofit>(definition = RetrofitDefinition)
    single<OkHttpClient>(definition = OkHttpClientDefinition)

    factory<HttpLoggingInterceptor>(definition = LoggingInterceptorDefinition)
}
