package app.home.activityfeed

/**
 * Declares no members, so invoke is reachable only through ActivityFeedUseCaseImpl.
 */
interface ActivityFeedUseCase {

}
