/*
 * Declares a suspending, callable contract that loads the activity feed as a list of responses.
 */
package app.home.activityfeed

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedResponse

interface ActivityFeedUseCase {

    suspend operator fun invoke(): Result<List<ActivityFeedResponse>>
}
