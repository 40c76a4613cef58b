package app.di2

import app.agenda.adapter.AgendaPresenter
import app.coursedetail.ui.presenter.CourseDetailPresenter
import org.koin.core.module.Module

object ServiceModuleDefinition : Function1<Module, Unit> {
  override fun invoke(mScope: Module) {
    // Both presenters use the Factory kind and are keyed by their own class.
    mScope.factory<AgendaPresenter>(definition = SessionServiceDefinition)
    // SessionServiceDefinition's code builds AgendaPresenter, ItemPresenterDefinition's builds
    // CourseDetailPresenter.
    mScope.factory<CourseDetailPresenter>(definition = ItemPresenterDefinition)
  }
}
