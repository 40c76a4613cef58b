/*
 * Archives a feed item by passing its ID to the content service, inside safeApiCall.
 */
package app.home.activityfeed

import app.livedata.event.Result
import app.ContentService
import app.livedata.event.safeApiCall
import app.livedata.event.toUnitResult

class ActivityFeedArchiveUseCaseImpl(
        private val service: ContentService
) : ActivityFeedArchiveUseCase {

    /**
     * toUnitResult turns the service reply into the declared Result<Unit>, so callers see only
     * success or failure and no payload.
     */
    override suspend operator fun invoke(
            archiveID: Int
    ): Result<Unit> = safeApiCall { service.loadArchive(archiveID).toUnitResult() }

}
