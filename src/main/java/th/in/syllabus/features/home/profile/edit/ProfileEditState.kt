/*
 * States of the profile edit screen, and the form it edits. The screen is Empty until a save is
 * tried, holds field errors in Content after that, and shows Loading then Idle around the request.
 */
package th.`in`.syllabus.features.home.profile.edit

import th.`in`.syllabus.features.authenticate.createaccount.Prefix

sealed class ProfileEditState {
    object Empty : ProfileEditState()
    object Loading : ProfileEditState()
    object Idle : ProfileEditState()
    /**
     * Each error is a string resource id for its field, or null when that field passes; a Content
     * with every error null means no field fails.
     */
    data class Content(
        val prefixError: Int? = null,
        val thaiNameError: Int? = null,
        val englishNameError: Int? = null,
        val birthDateError: Int? = null
    ) : ProfileEditState()
}

/**
 * The edit form, as filled from the profile and as typed.
 */
data class ProfileEditForm(
    val prefix: Prefix,
    val thaiName: String,
    val englishName: String,
    val email: String,
    val organization: String,
    val birthDate: String
)
