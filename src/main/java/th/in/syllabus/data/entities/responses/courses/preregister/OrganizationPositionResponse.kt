/*
 * Holds one organization position entry, each field defaulting to zero or empty text.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationPositionResponse(
    val id: Int = 0,
    val positionId: Int = 0,
    val organizationId: Int = 0,
    val label: String = ""
)
