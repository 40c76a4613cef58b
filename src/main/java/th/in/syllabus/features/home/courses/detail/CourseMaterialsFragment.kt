/*
 * Lists the shared course's materials and sends taps to CourseDetailViewModel.openMaterial, which
 * posts the navigation event to the reader.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import th.`in`.syllabus.R
import th.`in`.syllabus.utils.extensions.observeNonNull
import ui.base.LayoutFragment

/**
 * The materials page: the course's documents; one opens the reader.
 */
class CourseMaterialsFragment @JvmOverloads constructor(context: Context? = null) :
    LayoutFragment(R.layout.fragment_course_materials) {

    /**
     * sharedViewModel ties this page to the activity's CourseDetailViewModel, so it sees the same
     * course as the other pages.
     */
    private val viewModel: CourseDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = MaterialAdapter(viewModel::openMaterial)
        view.findViewById<RecyclerView>(R.id.documentList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Each course update, such as one from a refresh, replaces the list, and DiffUtil keeps
        // the rows that did not change.
        viewModel.course.observeNonNull(viewLifecycleOwner) { adapter.submitList(it.materials) }
    }
}
