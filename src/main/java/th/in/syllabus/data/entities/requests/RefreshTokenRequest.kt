/*
 * Request body carrying a refresh token as its single field.
 */
package th.`in`.syllabus.data.entities.requests

data class RefreshTokenRequest(
    val refreshToken: String
)
