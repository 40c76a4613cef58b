/*
 * Holds one quiz choice; id is required, and name defaults when absent.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChoiceResponse(
    val id: Int,
    val name: String = "",
)
