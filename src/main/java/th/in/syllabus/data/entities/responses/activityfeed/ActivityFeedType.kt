/*
 * Names the four kinds of item an activity feed entry can point to.
 */
package th.`in`.syllabus.data.entities.responses.activityfeed

enum class ActivityFeedType {
  Assessment,
  Course,
  CourseEnroll,
  CourseSummary,
}
