/*
 * Pairs an invitation token with user details; Moshi reads and writes it through
 * ConfirmInvitationRequestJsonAdapter.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmInvitationRequest(
    val invitationToken: String,
    val user: ConfirmInvitationUser
)
