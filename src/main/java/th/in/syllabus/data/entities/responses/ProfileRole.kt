/*
 * Profile roles; ProfileResponse stores these ordinals when it is parcelled.
 */
package th.`in`.syllabus.data.entities.responses

enum class ProfileRole {
    user,
    admin,
    staff
}
