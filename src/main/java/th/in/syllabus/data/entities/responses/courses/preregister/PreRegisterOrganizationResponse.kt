/*
 * Holds an organization's id, logo URL, name, positions and departments, defaulting to zero, empty
 * text or empty lists.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreRegisterOrganizationResponse(
    val id: Int = 0,
    val logoUrl: String = "",
    val name: String = "",
    val organizationPositions: List<OrganizationPositionResponse> = listOf(),
    val organizationDepartments: List<DepartmentResponse> = listOf()
)
