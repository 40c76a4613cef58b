package app.di2

import app.agenda.adapter.AgendaPresenter
import app.coursedetail.ui.presenter.CourseDetailPresenter

object ServiceModuleDefinition : Function1<j.a.c.f.a_2, Unit> {
  override fun invoke(mScope: j.a.c.f.a_2) {
    val kind = j.a.c.b.d_2.Factory
    // Both presenters use the Factory kind and are keyed by their own class.
    val definition = j.a.c.b.c_2<Any>(null, AgendaPresenter::class)
    definition.c_4 = SessionServiceDefinition
    mScope.a(definition, c.a.a.a.a_2.a(definition, kind, false, false, 1))
    val presenterKind = j.a.c.b.d_2.Factory
    // SessionServiceDefinition's code builds AgendaPresenter, ItemPresenterDefinition's builds
    // CourseDetailPresenter.
    val presenterDefinition = j.a.c.b.c_2<Any>(null, CourseDetailPresenter::class)
    presenterDefinition.c_4 = ItemPresenterDefinition
    mScope.a(presenterDefinition,
        c.a.a.a.a_2.a(presenterDefinition, presenterKind, false, false, 1))
  }
}
