package app.di

import app.courses.ticket.TicketContentParser
import app.network.handler.ErrorHandler
import com.squareup.moshi.Moshi
import org.koin.core.module.Module

/**
 * Moshi is a single shared instance; the handler and parser are rebuilt per lookup.
 */
internal val FeatureModule: Module.() -> Unit = {

    single<Moshi>(definition = QuestionQueryFactory)

    factory<ErrorHandler>(definition = ResultMapperFactory)

    factory<TicketContentParser>(definition = CourseMapperFactory)
}
