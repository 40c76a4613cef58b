/*
 * Department with its owning organization id; every field defaults when missing from JSON.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentResponse(
    val id: Int = 0,
    val organizationId: Int = 0,
    val label: String = "",
)
