/*
 * Holds a single required Android version string, mapped from JSON.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinimumVersions(
    val android: String
)
