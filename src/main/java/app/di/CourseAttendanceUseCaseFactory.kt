/*
 * Builds a CourseAttendanceUseCaseImpl for Koin from the ContentService and TicketContentParser
 * that the calling scope resolves; both must be registered, and the definition parameters go
 * unused.
 */
package app.di

import app.ContentService
import app.home.courses.attendance.CourseAttendanceUseCaseImpl
import app.courses.ticket.TicketContentParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CourseAttendanceUseCaseFactory: Scope.(DefinitionParameters) -> CourseAttendanceUseCaseImpl = {

    val contentService = get<ContentService>()
    val courseTicketContentParser = get<TicketContentParser>()

    CourseAttendanceUseCaseImpl(contentService, courseTicketContentParser)
}
