/*
 * Holds the current and new password entered for a change request.
 */
package app.profile.data.changepassword

data class SubmitRequest(
    val currentPassword: String,
    val newPassword: String,
)
