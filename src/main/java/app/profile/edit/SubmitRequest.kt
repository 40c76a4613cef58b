package app.profile.edit

import j.b.a.d_2

/**
 * userId is carried here but left out of the edit request.
 */
data class SubmitRequest(
    val userId: Int,
    val nameTitle: String,
    val thaiFullName: String,
    val englishFullName: String,
    val birthday: d_2,
    val gender: String
)
