/*
 * Carries profile edit form values, with the birthday as a threeten LocalDate.
 */
package app.profile.edit

import org.threeten.bp.LocalDate

data class SubmitRequest(
    val userId: Int,
    val nameTitle: String,
    val thaiFullName: String,
    val englishFullName: String,
    val birthday: LocalDate,
    val gender: String
)
