/*
 * Drives the material reader through ViewState: Idle, then Loading while the material is fetched
 * and downloaded, then Loaded or Error. loadMaterial runs once: it fetches the material and starts
 * a download, whose LiveData is observed forever and mapped into the state.
 */
package th.`in`.syllabus.features.home.courses.detail.reader

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.data.home.courses.content.CourseContentUseCase
import app.document.DocumentItem
import app.document.DocumentType
import app.download.DownloadResult
import app.download.DownloadSource
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import java.io.File
import kotlinx.coroutines.launch
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse
import ui.base.BaseViewModel

/**
 * One course material: fetched, downloaded into the app's files with its progress, then opened.
 */
class MaterialReaderViewModel(
    private val contentUseCase: CourseContentUseCase,
    private val downloadSource: DownloadSource,
    private val application: Application
) : BaseViewModel() {

    private val _state = MutableLiveData<ViewState>(ViewState.Idle)
    val state: LiveData<ViewState> = _state
    val shareRequest = SingleLiveEvent<DocumentItem>()
    /**
     * Kept so that onCleared can remove the forever observer.
     */
    private var download: LiveData<DownloadResult>? = null
    private val downloadObserver = Observer<DownloadResult> { _state.value = it.toViewState() }
    /**
     * Stored at fetch time because the success mapping needs the material's name and extension.
     */
    private var material: MaterialResponse? = null

    fun loadMaterial(materialId: Int) {
        // Any state but Idle means a load has already started, so repeated calls, as from a
        // recreated view, do nothing. Error blocks a new load too.
        if (_state.value != ViewState.Idle) return
        // Progress shows 0 from the moment the fetch starts, before any download begins.
        _state.value = ViewState.Loading(0)
        viewModelScope.launch {
            when (val result = contentUseCase.loadMaterial(materialId)) {
                is Failure -> _state.value = ViewState.Error(result.toApiError())
                is ResultSuccess -> {
                    val material = result.value.also { material = it }
                    // The file goes into a materials folder inside the app's private files
                    // directory and is named after the material with its extension.
                    val file = File(File(application.filesDir, "materials"), material.getFileNameWithExtension())
                    // observeForever needs no lifecycle owner, so updates keep arriving while no
                    // screen observes.
                    download = downloadSource.enqueue(material.url, file).apply { observeForever(downloadObserver) }
                }
            }
        }
    }

    /**
     * Outside Loaded, share requests are ignored.
     */
    fun shareDocument() {
        (_state.value as? ViewState.Loaded)?.let { shareRequest.value = it.document }
    }

    override fun onCleared() {
        download?.removeObserver(downloadObserver)
    }

    /**
     * Maps each download update: progress becomes Loading and success becomes Loaded. Failure
     * becomes a generic message, and the download's cause is not kept.
     */
    private fun DownloadResult.toViewState(): ViewState = when (this) {
        is DownloadResult.Progress -> ViewState.Loading(value)
        is DownloadResult.Success -> {
            // The material is set before enqueue is called, so a success always finds it.
            val material = requireNotNull(material)
            val type = DocumentType.fromExtension(material.fileExtension)
            // isPdf is true only for a PDF extension, and the document points at the download's
            // output file.
            ViewState.Loaded(material.name, type == DocumentType.PDF, DocumentItem(outputFile, type))
        }
        is DownloadResult.Failure -> ViewState.Error(ApiError.UiTextResource(R.string.common_error_message))
    }
}

sealed class ViewState {
    object Idle : ViewState()
    data class Loading(val progress: Int) : ViewState()
    /**
     * title comes from the material's name, and document holds the file and its type for viewing
     * or sharing.
     */
    data class Loaded(val title: CharSequence, val isPdf: Boolean, val document: DocumentItem) : ViewState()
    data class Error(val error: ApiError) : ViewState()
}
