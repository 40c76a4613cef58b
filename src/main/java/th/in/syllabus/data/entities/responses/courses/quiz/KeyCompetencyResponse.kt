/*
 * Holds one key competency; only id is required, and the three text fields default when absent.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyCompetencyResponse(
    val id: Int,
    val name: String = "",
    val title: String = "",
    val description: String = "",
)
