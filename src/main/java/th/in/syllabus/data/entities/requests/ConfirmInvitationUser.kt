/*
 * Holds seven string details of a user confirming an invitation, and each one defaults to an empty
 * string.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmInvitationUser(
    val title: String = "",
    val nameEn: String = "",
    val nameTh: String = "",
    val email: String = "",
    val password: String = "",
    val birthday: String = "",
    val gender: String = ""
)
