/*
 * Holds one quiz question; id and type are required, and choices defaults to an empty list but may
 * also be null.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionResponse(
    val id: Int,
    val type: QuestionType,
    val name: String = "",
    val sectionTitle: String = "",
    val choices: List<ChoiceResponse>? = listOf(),
)
