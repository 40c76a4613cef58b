/*
 * Builds a TicketContentParserImpl for Koin around the Moshi resolved from the calling scope,
 * ignoring definition parameters.
 */
package app.di

import app.courses.ticket.TicketContentParserImpl
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val TicketContentParserFactory: Scope.(DefinitionParameters) -> TicketContentParserImpl = {

    val moshi: Moshi = get()

    TicketContentParserImpl(moshi)
}
