/*
 * Organization position as id and label, each defaulting when absent.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationPosition(
    val id: Int = 0,
    val label: String = "",
)
