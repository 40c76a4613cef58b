/*
 * Loads a course material by id through the view model and renders each state it emits: a progress
 * bar while loading, then either the document itself or a hand-off to another app. PDFs are shown
 * inline. Other types go to an external viewer as a content URI, and the reader closes first. When
 * no app can open the type, a share chooser is offered instead, and its result closes the screen
 * through onActivityResult. The toolbar share action asks the view model, and the document it
 * emits on shareRequest opens in a chooser.
 */
package th.`in`.syllabus.features.home.courses.detail.reader

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import th.`in`.syllabus.utils.extensions.observeNonNull as observeWith
import th.`in`.syllabus.utils.extensions.setupNavigation
import th.`in`.syllabus.utils.extensions.toMessage
import app.document.DocumentItem
import kotlinx.android.synthetic.main.fragment_material_reader.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import ui.base.LayoutFragment

class MaterialReaderFragment :
    LayoutFragment(R.layout.fragment_material_reader) {

    private val viewModel: MaterialReaderViewModel by viewModel()

    private val args: MaterialReaderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setupNavigation()
        // Returns true only for the share item, so any other item is left unhandled.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_share -> {
                    viewModel.shareDocument()
                    true
                }
                else -> false
            }
        }
        // Shows 0% until the first Loading state arrives.
        progressPercentage.text =
            getString(R.string.material_reader_percentage, 0)
        viewModel.loadMaterial(args.materialId)
        viewModel.state.observeWith(viewLifecycleOwner) { renderState(it) }
        // A negative request code means no result comes back, so sharing from the toolbar keeps
        // the reader open.
        viewModel.shareRequest.observeWith(viewLifecycleOwner) { shareDocument(it, -1) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the fallback chooser for a non-PDF document uses this code, and the reader closes
        // whatever the result was.
        if (requestCode == REQUEST_VIEW_DOCUMENT) {
            val navController = findNavController()
            navController.navigateUp()
        }
    }

    private fun renderState(state: ViewState) {
        when (state) {
            is ViewState.Idle -> {
                contentGroups.visibility = View.GONE
                loadingGroups.visibility = View.GONE
            }

            is ViewState.Loading -> {
                contentGroups.visibility = View.GONE
                loadingGroups.visibility = View.VISIBLE
                progressBar.progress = state.progress
                progressPercentage.text =
                    getString(R.string.material_reader_percentage, state.progress)
            }

            is ViewState.Loaded -> {
                contentGroups.visibility = View.VISIBLE
                loadingGroups.visibility = View.GONE
                // The share item is added only once a document has loaded.
                toolbar.inflateMenu(R.menu.document_reader_menu)
                toolbar.title = state.title
                if (state.isPdf) {
                    pdfView
                        .fromFile(state.document.file)
                        .load()
                } else {
                    // pass intent to another app then close this screen
                    val uri = state.document.toContentUri()
                    val intent = Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(uri, state.document.info.mimeType)
                    // A null result means no installed app can view this MIME type.
                    if (intent.resolveActivity(requireContext().packageManager) != null) {
                        // Leaving the reader before starting the viewer means returning from that
                        // app lands on the previous screen.
                        findNavController().navigateUp()
                        startActivity(intent)
                    } else {
                        // With no viewer available, the document is offered through a chooser, and
                        // the reader closes when the chooser returns.
                        shareDocument(state.document, REQUEST_VIEW_DOCUMENT)
                    }
                }
            }

            is ViewState.Error -> {
                // Any load error is shown as a toast and the reader is left.
                Toast.makeText(requireContext(), state.error.toMessage(requireContext()), Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }
    }

    private fun shareDocument(document: DocumentItem, requestCode: Int) {
        val uri = document.toContentUri()
        val intent = ShareCompat.IntentBuilder(requireActivity())
            .setStream(uri)
            .setType(document.info.mimeType)
            .createChooserIntent()
        // The request code decides whether onActivityResult reacts to this chooser.
        startActivityForResult(intent, requestCode)
    }

    /**
     * The authority must match the app's declared FileProvider, and the file must sit under a path
     * it exposes, or getUriForFile throws IllegalArgumentException.
     */
    private fun DocumentItem.toContentUri(): Uri =
        FileProvider.getUriForFile(requireContext(), "th.in.syllabus.FileProvider", file)

    companion object {

        private const val REQUEST_VIEW_DOCUMENT = 2
    }
}
