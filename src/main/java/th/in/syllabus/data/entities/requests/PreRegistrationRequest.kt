/*
 * Every field has a default, so an instance can be built with no arguments when keys are missing.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreRegistrationRequest(
    val organizationPositionId: String = "",
    val organizationDepartmentId: String = "",
    val startDate: String = "",
    val salary: Int? = 0
)
