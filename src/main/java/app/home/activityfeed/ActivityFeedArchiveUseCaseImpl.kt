package app.home.activityfeed

import app.livedata.event.Result
import app.resources.ContentService
import app.utils.safeApiCall
import app.utils.toUnitResult

class ActivityFeedArchiveUseCaseImpl(
        private val service: ContentService
) : ActivityFeedArchiveUseCase {

    /**
     * The result carries no payload, so callers learn only whether archiving archiveID succeeded.
     */
    suspend operator fun invoke(
            archiveID: Int
    ): Result<Unit> = safeApiCall { service.loadArchive(archiveID).toUnitResult() }

}
