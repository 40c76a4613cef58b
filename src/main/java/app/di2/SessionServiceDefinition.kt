package app.di2

import app.agenda.adapter.AgendaPresenter
import app.agenda.adapter.AgendaRenderer
import app.resources.dispatch.DispatcherProvider
import app.ui.assessment.AssessmentController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds AgendaPresenter from three dependencies resolved in the caller's scope.
 */
object SessionServiceDefinition : Function2<Scope, DefinitionParameters, AgendaPresenter> {
  override fun invoke(mScope: Scope, mParameter: DefinitionParameters): AgendaPresenter {
    // A missing registration fails here, not inside AgendaPresenter.
    val renderer: AgendaRenderer = mScope.get()
    val controller: AssessmentController = mScope.get()
    val dispatcherProvider: DispatcherProvider = mScope.get()
    // Argument order must match the AgendaPresenter constructor.
    return AgendaPresenter(renderer, controller,
        dispatcherProvider)
  }
}
