/*
 * Builds the courses tab's two sections. bind gives each course status its own adapter and its own
 * observer, and then the fragment asks the view model to load every status.
 */
package th.`in`.syllabus.features.home.courses

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.requests.CoursesRequest
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import ui.base.LayoutFragment

/**
 * The courses tab: upcoming and enrolled courses, then the completed ones; a card opens the course.
 */
class CoursesFragment : LayoutFragment(R.layout.fragment_courses) {

    private val viewModel: CoursesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(view, CoursesRequest.Status.UPCOMING, ViewIds.enrolledCoursesList, R.id.enrolledCoursesShimmer, ViewIds.enrolledCoursesEmptyContainer)
        bind(view, CoursesRequest.Status.COMPLETED, ViewIds.historyCoursesList, R.id.currentCoursesShimmer, ViewIds.historyCoursesEmptyContainer)
        // Loading starts only after both observers are attached, and it runs again each time the
        // view is created.
        viewModel.loadCourses()
    }

    private fun bind(view: View, status: CoursesRequest.Status, listId: Int, shimmerId: Int, emptyId: Int) {
        // A tap starts CourseDetailActivity with the tapped response, so the detail screen can
        // show it before its own reload.
        val adapter = CourseAdapter { CourseDetailActivity.start(requireContext(), CourseDetailIntent.Detail(it)) }
        val list = view.findViewById<RecyclerView>(listId).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Observing with viewLifecycleOwner ends the observer when the view is destroyed, so a
        // recreated view does not collect extra observers.
        viewModel.courses(status).observe(viewLifecycleOwner, Observer { courses ->
            view.findViewById<View>(shimmerId).isVisible = courses == null
            view.findViewById<View>(emptyId).isVisible = courses?.isEmpty() == true
            list.isVisible = !courses.isNullOrEmpty()
            // orEmpty clears the rows while loading, so an old list does not stay on screen.
            adapter.submitList(courses.orEmpty())
        })
    }
}
