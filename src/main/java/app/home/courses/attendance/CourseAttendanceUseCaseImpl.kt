/*
 * Records course attendance from a ticket code in two steps, both inside safeApiCall.
 * TicketContentParser reads the code as JSON into a TicketCodeInfo. flatMap then chains that info
 * into createAttendance, which sends its course and user IDs to the content service.
 */
package app.home.courses.attendance

import app.courses.ticket.TicketContentParser
import app.livedata.event.Result
import app.ContentService
import app.livedata.event.flatMap
import app.livedata.event.safeApiCall
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.models.TicketCodeInfo
import th.`in`.syllabus.data.entities.responses.courses.CourseAttendanceResponse

class CourseAttendanceUseCaseImpl(
        private val service: ContentService,
        private val ticketContentParser: TicketContentParser
) : CourseAttendanceUseCase {

    // Parses the scanned ticket, then creates the attendance from the parsed info
    override suspend operator fun invoke(ticketCode: String): Result<CourseAttendanceResponse> = safeApiCall {
        // fromJson and createAttendance both return a Result, so flatMap is used rather than map,
        // which would nest one Result inside another.
        ticketContentParser.fromJson(ticketCode)
                .flatMap(::createAttendance)
    }

    /**
     * Can also be called directly with a TicketCodeInfo that has already been parsed, which skips
     * the parser.
     */
    suspend fun createAttendance(
            ticketInfo: TicketCodeInfo
    ): Result<CourseAttendanceResponse> =
            service.createAttendance(ticketInfo.courseID, ticketInfo.userID).toResult()

}
