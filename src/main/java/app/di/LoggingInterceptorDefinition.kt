/*
 * Supplies the logging interceptor that the HTTP client installs; at level NONE it passes traffic
 * through without writing any log.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val LoggingInterceptorDefinition: Scope.(DefinitionParameters) -> HttpLoggingInterceptor = {
    HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
}
