/*
 * A sealed, Parcelable set of ways to describe a course for its detail screen: either a full
 * CourseResponse, or just an id and name as Summary or Ticket.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

sealed class CourseDetailIntent : Parcelable {

    @Parcelize
    data class Detail(val response: CourseResponse) : CourseDetailIntent(), Parcelable

    @Parcelize
    data class Summary(
        val id: Int,
        val name: String,
    ) : CourseDetailIntent(), Parcelable

    @Parcelize
    data class Ticket(
        val id: Int,
        val name: String,
    ) : CourseDetailIntent(), Parcelable
}
