/*
 * Koin definition object that builds AgendaPresenter. It returns the concrete type, so callers
 * need no cast, unlike the definitions in app.di that return Any.
 */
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
object AgendaPresenterDefinition : Function2<Scope, DefinitionParameters, AgendaPresenter> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AgendaPresenter {
    // A missing registration fails here, not inside AgendaPresenter.
    val renderer: AgendaRenderer = scope.get()
    // AssessmentController and AgendaRenderer are factories in CoreModuleFactory, so each
    // presenter gets its own instances.
    val controller: AssessmentController = scope.get()
    // Comes from DispatcherModuleDefinition.
    val dispatcherProvider: DispatcherProvider = scope.get()
    // Argument order must match the AgendaPresenter constructor.
    return AgendaPresenter(renderer, controller,
        dispatcherProvider)
  }
}
