/*
 * An access token and refresh token held together as a value.
 */
package th.`in`.syllabus.data.entities.models

data class Auth(
  val accessToken: String,
  val refreshToken: String
)
