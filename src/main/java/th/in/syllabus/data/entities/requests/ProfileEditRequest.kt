/*
 * Profile fields to send; all five are required non-null strings.
 */
package th.`in`.syllabus.data.entities.requests

data class ProfileEditRequest(val gender: String, val nameEn: String,
    val nameTh: String, val title: String, val birthday: String)
