/*
 * Response body holding a status code and an optional message.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val statusCode: Int,
    val message: String?
)
