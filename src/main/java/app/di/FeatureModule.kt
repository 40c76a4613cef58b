/*
 * Registers one shared Moshi, while error mappers and ticket content parsers are created fresh on
 * every lookup.
 */
package app.di

import app.courses.ticket.TicketContentParser
import app.network.error.ApiErrorMapper
import com.squareup.moshi.Moshi
import org.koin.core.module.Module

internal val FeatureModule: Module.() -> Unit = {

    single<Moshi>(definition = MoshiFactory)

    factory<ApiErrorMapper>(definition = ApiErrorMapperFactory)

    factory<TicketContentParser>(definition = TicketContentParserFactory)
}
