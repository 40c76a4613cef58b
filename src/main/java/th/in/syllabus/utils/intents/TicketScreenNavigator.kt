/*
 * Names the two navigator targets that TicketIntent carries and parcels by constant name.
 */
package th.`in`.syllabus.utils.intents

enum class TicketScreenNavigator {
    courseDetail,
    home
}
