package th.`in`.syllabus.data.entities.responses.courses

import th.`in`.syllabus.data.entities.responses.ProfileResponse

/**
 * The attendance recorded for a scanned ticket, with the participant it was recorded for.
 */
data class CourseAttendanceResponse(
    val id: Int = 0,
    val courseId: Int = 0,
    val user: ProfileResponse
)
