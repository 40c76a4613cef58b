/*
 * What the profile tab shows, and whether attendance scanning is offered.
 */
package th.`in`.syllabus.features.home.profile

data class ProfileUiModel(
    val name: CharSequence,
    val companyName: CharSequence,
    val showScanAttendance: Boolean
)
