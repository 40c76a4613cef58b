/*
 * One scored result line; every field defaults to zero or an empty string.
 */
package th.`in`.syllabus.data.entities.responses.courses.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSummaryResultResponse(
    val id: Int = 0,
    val maxScore: Int = 0,
    val name: String = "",
    val score: Int = 0,
    val undetermined: Int = 0
)
