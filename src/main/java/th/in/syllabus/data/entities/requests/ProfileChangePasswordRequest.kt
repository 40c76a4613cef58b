/*
 * Pairs the current password with the new one; both are required and non-null.
 */
package th.`in`.syllabus.data.entities.requests

data class ProfileChangePasswordRequest(val currentPassword: String, val newPassword: String)
