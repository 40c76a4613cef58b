package th.`in`.syllabus.data.entities.responses.activityfeed

import com.squareup.moshi.JsonClass
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

/**
 * feedableId is the id of what the item is about: the course, or the assessment for Assessment.
 */
@JsonClass(generateAdapter = true)
data class ActivityFeedResponse(
  val course: CourseResponse,
  val description: String = "",
  val expiredAt: String = "",
  val id: Int = 0,
  val notifyAt: String = "",
  val title: String = "",
  val status: ActivityFeedStatus,
  val feedableId: Int = 0,
  val detail: ActivityFeedCourseDetailType? = null,
  val feedableType: ActivityFeedType
)
