package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonClass

/**
 * minimumVersions is required; a response without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class AppVersionResponse(
    val minimumVersions: MinimumVersions
)
