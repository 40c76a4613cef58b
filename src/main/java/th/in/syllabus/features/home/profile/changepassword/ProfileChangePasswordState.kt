/*
 * The states of the change-password form. In Content a null field has no error, so Content() is a
 * form without errors.
 */
package th.`in`.syllabus.features.home.profile.changepassword

sealed class ProfileChangePasswordState {
    object Empty : ProfileChangePasswordState()
    object Loading : ProfileChangePasswordState()
    object Idle : ProfileChangePasswordState()
    data class Content(
        val currentError: Int? = null,
        val newError: Int? = null,
        val confirmError: Int? = null
    ) : ProfileChangePasswordState()
}
