/*
 * Values of the optional detail field of ActivityFeedResponse.
 */
package th.`in`.syllabus.data.entities.responses.activityfeed

/**
 * Which part of a course a feed item is about.
 */
enum class ActivityFeedCourseDetailType {
  Detail,
  Ticket,
  Summary,
}
