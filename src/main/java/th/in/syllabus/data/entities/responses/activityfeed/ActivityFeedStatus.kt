/*
 * Names the two statuses an activity feed entry can carry.
 */
package th.`in`.syllabus.data.entities.responses.activityfeed

enum class ActivityFeedStatus {
  active,
  archived,
}
