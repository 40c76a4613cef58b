/*
 * Loads the activity feed from the content service inside safeApiCall and converts the reply with
 * toResult.
 */
package app.home.activityfeed

import app.livedata.event.Result
import app.ContentService
import app.livedata.event.safeApiCall
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedResponse

class ActivityFeedUseCaseImpl(
        private val service: ContentService
) : ActivityFeedUseCase {

    /**
     * Takes no arguments, so each call fetches the whole feed, which comes back as a
     * Result<List<ActivityFeedResponse>>.
     */
    override suspend operator fun invoke(): Result<List<ActivityFeedResponse>> =
            safeApiCall { service.loadFeed().toResult() }

}
