/*
 * The ticket screen shows the course name first, then the name with its QR image.
 */
package th.`in`.syllabus.features.home.courses.ticket

import android.graphics.Bitmap

sealed class TicketState {
    data class Name(val name: String) : TicketState()
    data class NameAndImage(val name: String, val image: Bitmap) : TicketState()
}
