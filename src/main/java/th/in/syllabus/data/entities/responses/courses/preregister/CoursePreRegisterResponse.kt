/*
 * Holds the pre-registration reply: a required user profile, an organization falling back to a
 * default instance, and optional pre-filled registration data.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass
import th.`in`.syllabus.data.entities.responses.ProfileResponse

@JsonClass(generateAdapter = true)
data class CoursePreRegisterResponse(
    val user: ProfileResponse,
    val organization: PreRegisterOrganizationResponse = PreRegisterOrganizationResponse(),
    val preRegistration: PreRegistrationPreFilledResponse? = null,
)
