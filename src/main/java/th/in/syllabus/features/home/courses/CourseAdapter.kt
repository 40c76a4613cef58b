/*
 * Shows course responses as CourseCard rows. Each response is converted to a CourseItem with a
 * formatted date range, and taps go to the given callback. DiffUtil matches rows by id and redraws
 * a row only when the response is no longer equal.
 */
package th.`in`.syllabus.features.home.courses

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.base.core.data.remote.entity.course.CourseItem
import app.list.DiffListAdapter
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.utils.extensions.format
import th.`in`.syllabus.utils.extensions.parseDateTime
import th.`in`.syllabus.widgets.CourseCard

class CourseAdapter(private val onClick: (CourseResponse) -> Unit) :
    DiffListAdapter<CourseResponse, CourseAdapter.CourseViewHolder>(CourseDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CourseViewHolder(parent)

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // The cast works only while the root view of item_course is a CourseCard.
        val course = currentList[position]
        (holder.itemView as CourseCard).apply {
            setCourse(course.toCourseItem())
            // The listener is set again on every bind, so a reused card reports the course it now
            // shows.
            setOnClickListener { onClick(course) }
        }
    }

    /**
     * A missing organization gives a null icon URL. Missing or unparseable dates are dropped and
     * equal ones merged. A start and end on the same day show one date, different days show both
     * joined by " - ", and no dates give an empty string.
     */
    private fun CourseResponse.toCourseItem() = CourseItem(
        id = id,
        title = name,
        coverUrl = coverUrl,
        organizationIconUrl = organization?.logoUrl,
        dateRange = listOfNotNull(startDate, endDate)
            .mapNotNull { it.parseDateTime()?.toLocalDate()?.format("d MMM yyyy") }
            .distinct()
            .joinToString(" - ")
    )

    class CourseViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_course, parent)

    private object CourseDiffCallback : DiffUtil.ItemCallback<CourseResponse>() {
        override fun areItemsTheSame(oldItem: CourseResponse, newItem: CourseResponse) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CourseResponse, newItem: CourseResponse) = oldItem == newItem
    }
}
