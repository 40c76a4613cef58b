/*
 * Loads the activity feed, exposes it to the screen as a FeedState, and turns taps on feed items
 * into navigation events. loadFeeds fetches the responses, caches them in feeds and maps them to
 * items. submitFeedItem later looks a tapped item up in that cache by id, so it finds nothing
 * before a load succeeds. loadingState drives the refresh indicator and is cleared when each load
 * ends, and both coroutines launch on dispatcherProvider.main and assign LiveData values directly.
 */
package app.home.activityfeed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.dispatch.DispatcherProvider
import app.home.activityfeed.ActivityFeedArchiveUseCase
import app.home.activityfeed.ActivityFeedUseCase
import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedResponse
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedType
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.utils.intents.QuizIntent
import ui.base.BaseViewModel

class ActivityFeedViewModel(
    private val feedsUseCase: ActivityFeedUseCase,
    private val feedArchiveUseCase: ActivityFeedArchiveUseCase,
    private val mapper: ActivityFeedMapper,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    /**
     * Raw responses from the last successful load, kept so that a tap can be resolved back to its
     * course and feedable id.
     */
    private val feeds = MutableLiveData<List<ActivityFeedResponse>>()
    private val _courseDetailEvents = MutableLiveData<Event<CourseDetailIntent>>()
    val courseDetailEvents: LiveData<Event<CourseDetailIntent>> = _courseDetailEvents
    private val _quizEvents = MutableLiveData<Event<QuizIntent>>()
    val quizEvents: LiveData<Event<QuizIntent>> = _quizEvents
    private val _feedState = MutableLiveData<FeedState>()
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    val feedState: LiveData<FeedState> = _feedState

    /**
     * Five placeholder rows shown while a non-refresh load runs.
     */
    fun shimmerItems() = List(5) { ActivityFeedItem.Shimmer }

    fun loadFeedsIfNeeded() {
        // Loads only when nothing has been loaded yet or the last attempt failed, so a returning
        // screen keeps its list.
        if (_feedState.value == null || _feedState.value is FeedState.Error) loadFeeds(false)
    }

    fun refresh() {
        // While a shimmer load is running, no second load starts and the indicator is switched off
        // at once.
        if (_feedState.value !is FeedState.Loading) {
            _loadingState.value = true
            loadFeeds(true)
        } else {
            _loadingState.value = false
        }
    }

    fun submitFeedItem(item: ActivityFeedItem): Job = viewModelScope.launch(dispatcherProvider.main) {
        // Shimmer taps, and items with no matching cached response, are ignored.
        if (item !is ActivityFeedItem.Feed) return@launch
        val response = feeds.value?.find { it.id == item.id } ?: return@launch
        // Each listed type fires one event carrying the course or the feedable id; other types get
        // no event but are still archived.
        when (response.feedableType) {
            ActivityFeedType.Course -> _courseDetailEvents.value =
                Event(CourseDetailIntent.Detail(response.course))
            ActivityFeedType.CourseEnroll -> _courseDetailEvents.value =
                Event(CourseDetailIntent.Ticket(response.feedableId, response.course.name))
            ActivityFeedType.Assessment -> _quizEvents.value =
                Event(QuizIntent(response.course.name, response.feedableId))
            ActivityFeedType.CourseSummary -> _courseDetailEvents.value =
                Event(CourseDetailIntent.Summary(response.feedableId, response.course.name))
            else -> Unit
        }
        feedArchiveUseCase(response.id)

        // Replace the submitted item in the shown list with its archived copy
        val state = _feedState.value as? FeedState.Success
        if (state != null) {
            // indexOf matches by equality, so an item whose fields changed since it was shown
            // gives -1 and the list is left alone.
            val index = state.items.indexOf(item).takeIf { it >= 0 }
            if (index != null) {
                val feed = state.items.getOrNull(index)
                if (feed is ActivityFeedItem.Feed) {
                    val updated = state.items.toMutableList()
                    updated[index] = feed.copy(isRead = true)
                    _feedState.value = FeedState.Success(updated)
                }
            }
        }
    }

    fun loadFeeds(isRefresh: Boolean): Job = viewModelScope.launch(dispatcherProvider.main) {
        // A refresh keeps the current list on screen instead of replacing it with shimmer rows.
        if (!isRefresh) _feedState.value = FeedState.Loading(shimmerItems())
        try {
            // A Failure result is rethrown so that it reaches the same catch as any other
            // exception and becomes an Error state.
            val response = when (val result = feedsUseCase()) {
                is ResultSuccess -> result.value
                is Failure -> throw result.error
            }
            feeds.value = response
            _feedState.value = FeedState.Success(mapper.map(response))
        } catch (e: Exception) {
            _feedState.value = FeedState.Error(e)
        } finally {
            // Runs on success and failure alike, stopping the refresh indicator.
            _loadingState.value = false
        }
    }
}
