/*
 * Starts the course detail or quiz activity, from the fragment's context, when an open event for
 * it arrives.
 */
package th.`in`.syllabus.features.home.activityfeed

import app.livedata.event.Event
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.utils.intents.QuizIntent

/**
 * Opens what a tapped feed item is about, once per event.
 */
class ActivityFeedObserver(private val fragment: ActivityFeedFragment) {

    fun onCourseDetailOpen(event: Event<CourseDetailIntent>) {
        // getContentIfNotHandled returns null for an event already used, so redelivering it, as
        // after a configuration change, does not open the screen twice.
        event.getContentIfNotHandled()?.let { CourseDetailActivity.start(fragment.requireContext(), it) }
    }

    fun onQuizOpen(event: Event<QuizIntent>) {
        event.getContentIfNotHandled()?.let { QuizContainerActivity.start(fragment.requireContext(), it) }
    }
}
