package app.di2

import app.agenda.adapter.AgendaPresenter
import app.agenda.adapter.AgendaRenderer
import app.resources.dispatch.DispatcherProvider
import app.ui.assessment.AssessmentController

/**
 * Builds AgendaPresenter from three dependencies resolved in the caller's scope.
 */
object SessionServiceDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any {
    // A null lookup throws IllegalStateException, so a missing registration fails here, not inside
    // AgendaPresenter.
    val renderer: Any = mScope.b().a(AgendaRenderer::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    val controller: Any = mScope.b().a(AssessmentController::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    val dispatcherProvider: Any = mScope.b().a(DispatcherProvider::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    // Argument order must match the AgendaPresenter constructor.
    return AgendaPresenter(renderer as AgendaRenderer, controller as AssessmentController,
        dispatcherProvider as DispatcherProvider)
  }
}
