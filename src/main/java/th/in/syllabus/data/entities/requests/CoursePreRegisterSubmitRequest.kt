/*
 * Pairs a course id with pre-registration details; both have defaults, so an empty instance can be
 * built.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursePreRegisterSubmitRequest(
    val courseId: String = "",
    val preRegistration: PreRegistrationRequest = PreRegistrationRequest()
)
