/*
 * Fills a Koin module with the agenda and course detail presenter bindings, each built by its own
 * definition object.
 */
package app.di2

import app.agenda.adapter.AgendaPresenter
import app.coursedetail.ui.presenter.CourseDetailPresenter
import org.koin.core.module.Module

object PresenterModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Both presenters use the Factory kind and are keyed by their own class.
    module.factory<AgendaPresenter>(definition = AgendaPresenterDefinition)
    module.factory<CourseDetailPresenter>(definition = CourseDetailPresenterDefinition)
  }
}
