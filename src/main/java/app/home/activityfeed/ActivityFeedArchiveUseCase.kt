/*
 * Declares a suspending, callable contract that archives one feed item by its ID.
 */
package app.home.activityfeed

import app.livedata.event.Result

interface ActivityFeedArchiveUseCase {

    suspend operator fun invoke(archiveID: Int): Result<Unit>
}
