/*
 * Course summary holding a grade string and per-item results, both defaulting to empty.
 */
package th.`in`.syllabus.data.entities.responses.courses.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSummaryResponse(
    val grade: String = "",
    val results: List<CourseSummaryResultResponse> = emptyList()
)
