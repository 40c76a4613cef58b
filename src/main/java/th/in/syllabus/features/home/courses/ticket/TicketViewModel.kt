/*
 * Builds a course ticket from the course and the user's profile. Setting courseId loads both, and
 * if either fails the screen is closed. Otherwise the course name is posted and the ticket JSON is
 * kept. drawTicket runs when the size is set and again after loading, and draws only once size,
 * JSON and a Name state are all present, so the calls may come in either order.
 */
package th.`in`.syllabus.features.home.courses.ticket

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.courses.sessions.CoursesUseCase
import app.courses.ticket.TicketContentParser
import app.livedata.event.ResultSuccess
import app.profile.data.ProfileUseCase
import app.resources.dispatch.DispatcherProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.data.entities.models.TicketCodeInfo
import ui.base.BaseViewModel

/**
 * My ticket for a course: its name, then a QR code of the ticket JSON (the course and me), drawn at
 * the image's size once both are known.
 */
class TicketViewModel(
    private val coursesUseCase: CoursesUseCase,
    private val profileUseCase: ProfileUseCase,
    private val ticketContentParser: TicketContentParser,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    private val _state = MutableLiveData<TicketState>()
    val state: LiveData<TicketState> = _state
    val closeEvent = SingleLiveEvent<Unit>()
    val completeEvent = SingleLiveEvent<Unit>()
    /**
     * Pixel size of the image view. Nothing is drawn until it is set with both sides above zero.
     */
    private var size: Pair<Int, Int>? = null
    /**
     * The ticket JSON. It stays null if the parser doesn't return a success, and then no QR code
     * is drawn.
     */
    private var content: String? = null

    var courseId: Int? = null
        set(value) {
            // Null, or the same id again, starts no new load.
            if (field == value || value == null) return
            field = value
            load(value)
        }

    fun setMainBitmapSize(width: Int, height: Int) {
        size = width to height
        drawTicket()
    }

    fun closeToCompletion() {
        completeEvent.value = Unit
    }

    private fun load(courseId: Int) = viewModelScope.launch {
        val course = coursesUseCase.loadCourse(courseId)
        val profile = profileUseCase()
        if (course !is ResultSuccess || profile !is ResultSuccess) {
            closeEvent.value = Unit
            return@launch
        }
        _state.value = TicketState.Name(course.value.name)
        content = (ticketContentParser.toJson(TicketCodeInfo(courseId, profile.value.id)) as? ResultSuccess)?.value
        drawTicket()
    }

    private fun drawTicket() {
        val (width, height) = size?.takeIf { it.first > 0 && it.second > 0 } ?: return
        val json = content ?: return
        // Only a Name state is drawn, so once NameAndImage is posted, later size changes draw
        // nothing.
        val name = (_state.value as? TicketState.Name)?.name ?: return
        viewModelScope.launch {
            val image = withContext(dispatcherProvider.getDispatcher()) {
                val matrix = QRCodeWriter().encode(json, BarcodeFormat.QR_CODE, width, height)
                // Pixels are filled row by row: index it is column it % width and row it / width.
                // With a width of 200, index 450 is column 50, row 2.
                Bitmap.createBitmap(IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE },
                    width, height, Bitmap.Config.ARGB_8888)
            }
            _state.value = TicketState.NameAndImage(name, image)
        }
    }
}
