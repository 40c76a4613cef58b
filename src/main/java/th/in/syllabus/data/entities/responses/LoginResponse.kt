/*
 * Response body holding an access token and a refresh token.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String
)
