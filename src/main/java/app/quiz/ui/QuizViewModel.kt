package app.quiz.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.livedata.event.Event
import app.quiz.QuizSubmitUseCase
import app.quiz.QuizUseCase
import app.quiz.ui.QuizAnswer.ChoicesAnswer
import app.quiz.ui.QuizContent.MultipleAnswers
import app.quiz.ui.QuizContent.ShortAnswer
import th.`in`.syllabus.core.ApiError
import app.resources.dispatch.DispatcherProvider
import app.quiz.ui.navigation.ResultMessages
import app.ui.quiz.question.QuizMapper
import app.ui.quiz.question.QuizSubmitRequestBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizSubmitResponse
import th.`in`.syllabus.utils.intents.QuizIntent
import th.`in`.syllabus.utils.intents.QuizResultIntent
import ui.base.BaseViewModel

/**
 * The ViewModel of the quiz screen.
 */
class QuizViewModel(
    internal val quizMapper: QuizMapper,
    internal val submitRequestBuilder: QuizSubmitRequestBuilder,
    internal val quizUseCase: QuizUseCase,
    internal val submitUseCase: QuizSubmitUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    internal val quizResponse = MutableLiveData<QuizResponse>()
    internal val questions = MutableLiveData<List<QuizContent>>()
    private val _currentItem = MutableLiveData<QuizContent>()
    val currentItem: LiveData<QuizContent> get() = _currentItem
    val navigateNext = MutableLiveData<QuizLoadState>()
    val navigatePrevious = MutableLiveData<QuizLoadState>()
    private val _sectionHeader = MutableLiveData<QuestionUiState>()
    val sectionHeader: LiveData<QuestionUiState> get() = _sectionHeader
    val choiceEvents = MutableLiveData<Event<QuizErrorDialog>>()
    val resultEvents = MutableLiveData<Event<ApiError>>()
    private val _navigationEvents = MutableLiveData<Event<NavDirections>>()
    val navigationEvents: LiveData<Event<NavDirections>> get() = _navigationEvents
    val completionEvents = MutableLiveData<Event<NavDirections>>()
    internal val selectedIds = MutableLiveData<Set<Int>>()
    internal val quizIntent = MutableLiveData<QuizIntent>()

    /**
     * Check whether the current item is the last question.
     *
     * @return *true* when the current item has the id of the last question.
     */
    fun hasSelection(): Boolean = questions.value?.lastOrNull()?.id == currentItem.value?.id

    fun navigateNext() =
        viewModelScope.launch(dispatcherProvider.getMainDispatcher()) {
            nextQuestionCoroutine()
        }

    fun navigatePrevious() =
        viewModelScope.launch(dispatcherProvider.getMainDispatcher()) {
            previousQuestion(this@QuizViewModel)
        }

    fun startQuiz(quizIntent: QuizIntent) =
        viewModelScope.launch(dispatcherProvider.getMainDispatcher()) {
            quizInitCoroutine(quizIntent)
        }

    /**
     * Whether the current question waits for the Next button instead of moving on by itself:
     * the user has already moved past it once, or it is the last one.
     */
    fun isCurrentItemSelected(): Boolean =
        selectedIds.value.orEmpty().contains(currentItem.value?.id) || hasSelection()

    /**
     * Leaves the quiz: stops any pending update and shows the dialog that closes the screen.
     */
    fun quit() {
        cancelLoading()
        choiceEvents.value = Event(
            QuizErrorDialog(ApiError.UiTextResource(R.string.quiz_quit_description), closeScreenOnDismiss = true)
        )
    }

    /**
     * Cancel the ongoing update when the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelLoading()
    }

    /**
     * This holds only the job started by updateQuiz. Jobs from navigateNext, navigatePrevious and
     * startQuiz are not tracked, so cancelLoading leaves them running.
     */
    private var launchedJob: Job? = null

    /**
     * Cancel an on-going loading.
     */
    fun cancelLoading() {
        launchedJob?.cancel()
    }

    /**
     * Post the navigation to the quiz result to *completionEvents*.
     *
     * @param quizIntent
     * The intent of the current quiz.
     * @param quizSubmitResponse
     * The response of the quiz submission.
     */
    fun postResult(quizIntent: QuizIntent, quizSubmitResponse: QuizSubmitResponse) {
        // A result shown again leaves the course as it was.
        val intent = QuizResultIntent(
            name = quizIntent.courseName,
            quizSubmit = quizSubmitResponse,
            shouldUpdateCourse = false,
        )
        completionEvents.value = Event(QuizNavigation.toResult(intent))
    }

    suspend fun fetchQuiz(): Unit = withContext(dispatcherProvider.getMainDispatcher()) {
        submitQuiz(this@QuizViewModel)
    }

    /**
     * Cancel the ongoing update and launch a new one.
     *
     * @param quizUpdate
     * A *QuizAnswer* instance containing the user answer.
     */
    fun updateQuiz(quizUpdate: QuizAnswer) {
        // Cancelling first means only the most recent answer's update keeps running.
        cancelLoading()
        launchedJob = viewModelScope.launch(dispatcherProvider.getMainDispatcher()) {
            updateAnswer(this@QuizViewModel, quizUpdate)
        }
    }

    /**
     * Apply the selected choice to the choices of the current question.
     *
     * @param answer
     * The [ChoicesAnswer] object containing the user answer.
     *
     * @return The updated question, or *null* when the current item is not a
     * [MultipleAnswers].
     */
    suspend fun updateQuizChoices(answer: ChoicesAnswer): QuizContent? =
        withContext(dispatcherProvider.getDispatcher()) {
            // A current item of any other kind, or no current item, returns null.
            val multi = currentItem.value as? MultipleAnswers
                ?: return@withContext null
            val choice = answer.choice

            // In SINGLE_SELECT, every other choice is cleared, and deselecting the chosen one
            // leaves none selected. An unknown id clears all choices.
            val choices = when (multi.selectType) {
                SelectionMode.SINGLE_SELECT -> {
                    multi.choices.map { item ->
                        item.copy(selected = item.id == choice.id && choice.selected)
                    }
                }
                // In MULTIPLE_SELECT, only the matching choice changes. An unknown id leaves the
                // list as it was.
                SelectionMode.MULTIPLE_SELECT -> {
                    multi.choices.map { item ->
                        if (item.id == choice.id) item.copy(selected = choice.selected)
                        else item
                    }
                }
            }

            // This only builds a copy. currentItem is not changed here.
            multi.copy(choices = choices)
        }

    /**
     * Make [item] the current item.
     *
     * @param item
     * The newly selected item.
     */
    suspend fun selectItem(item: QuizContent): Unit = withContext(dispatcherProvider.getDispatcher()) {
        saveCurrentQuiz(this@QuizViewModel, item)
    }

    /**
     * Post a navigation event which depends on the kind of the question.
     *
     * @param item
     * The target question to display the message.
     */
    fun emitNavigationEvent(item: QuizContent) {
        // This when has no else branch, so any new kind of QuizContent needs a branch here and in
        // updateHeader.
        val message = when (item) {
            is ShortAnswer -> ResultMessages.forShortAnswer()
            is MultipleAnswers -> ResultMessages.forMultipleAnswers()
        }

        _navigationEvents.value = Event(message)
    }

    /**
     * Find the index of [item] from [itemList].
     *
     * @param itemList
     * The source list.
     * @param item
     * The item to verify.
     *
     * @return The index of [item] from the source list, or -1 when it is not
     * found.
     */
    fun indexOfItem(itemList: List<QuizContent>, item: QuizContent?): Int {
        var result: Int = -1

        // With duplicate ids the first index wins. The loop still visits every element instead of
        // stopping early.
        itemList.forEachIndexed { index, content ->
            if (item?.id == content.id && result == -1) {
                result = index
            }
        }

        return result
    }

    /**
     * Set the current item and update the header of the current question.
     *
     * @param item
     * The current question object.
     */
    fun updateHeader(item: QuizContent) {
        // This must run before isEnable is computed, because hasSelection reads currentItem.value
        // rather than the item argument.
        _currentItem.value = item

        // This is -1 when questions are not loaded yet or the item's id is not among them.
        val questionIndex: Int = questions.value
            ?.let { indexOfItem(it, item) }
            ?: -1

        // The index from the questions list is used on quizResponse questions, so both lists must
        // keep the same order. An index of -1 gives null here, and the header then shows empty
        // strings.
        val question = quizResponse.value?.questions?.getOrNull(questionIndex)
        val courseName = quizIntent.value?.courseName.orEmpty()
        val sectionTitle = question?.sectionTitle.orEmpty()
        val questionName = question?.name.orEmpty()
        // Index 2 shows as question 3. A missing item (-1) shows as 0, which still leaves previous
        // enabled.
        val questionNumber = questionIndex + 1
        val itemCount = questions.value?.size ?: 0
        // A MultipleAnswers item enables only once it is answered and its id is in selectedIds, it
        // is the last question, or answering it doesn't move on by itself (several answers). Both
        // null, or an empty question list with no current item, also counts as last.
        val isEnable = when (item) {
            is MultipleAnswers ->
                (item.isAnswered() && selectedIds.value?.contains(item.id) == true)
                        || (item.isAnswered() && hasSelection())
                        || (item.isAnswered() && !item.canLoad())
            is ShortAnswer -> item.isAnswered()
        }

        _sectionHeader.value = QuestionUiState(
            courseName = courseName,
            sectionTitle = sectionTitle,
            questionName = questionName,
            questionNumber = questionNumber,
            totalCount = itemCount,
            isPreviousEnable = questionNumber != 1,
            isEnable = isEnable,
        )
    }
}
