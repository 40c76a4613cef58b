/*
 * Turns activity-feed responses into feed rows, one per response and in the same order. Each row
 * takes its course name from the nested course and an icon chosen by the feed type.
 */
package app.home.activityfeed2

import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedResponse
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedStatus
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedType

/**
 * An archived item is one the user has opened, so it shows as read.
 */
class ActivityFeedMapper {

    fun map(feeds: List<ActivityFeedResponse>): List<ActivityFeedItem> = feeds.map { feed ->
        ActivityFeedItem.Feed(
            id = feed.id,
            title = feed.title,
            name = feed.course.name,
            descriptionText = feed.description,
            icon = when (feed.feedableType) {
                // The when is an expression over an enum, so a new ActivityFeedType constant stops
                // compilation until it gets an icon. Example: CourseEnroll gets ic_feed_ticket.
                ActivityFeedType.Assessment -> R.drawable.ic_feed_assessment
                ActivityFeedType.Course -> R.drawable.ic_feed_course
                ActivityFeedType.CourseEnroll -> R.drawable.ic_feed_ticket
                ActivityFeedType.CourseSummary -> R.drawable.ic_feed_summary
            },
            isRead = feed.status == ActivityFeedStatus.archived
        )
    }
}
