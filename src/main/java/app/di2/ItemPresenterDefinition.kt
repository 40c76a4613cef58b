package app.di2

import app.coursedetail.ui.presenter.CourseDetailPresenter
import app.coursedetail.ui.presenter.source.CourseDetailSource

object ItemPresenterDefinition : Function2<j.a.c.j.a_2, j.a.c.g.a_2, Any> {
  override fun invoke(mScope: j.a.c.j.a_2, mParameter: j.a.c.g.a_2): Any {
    // A null lookup becomes IllegalStateException, so an unregistered CourseDetailSource fails at
    // resolution.
    val source: Any = mScope.b().a(CourseDetailSource::class, null, mScope, null)
        ?: throw IllegalStateException("$mScope is not registered - Koin is null")
    return CourseDetailPresenter(source as CourseDetailSource)
  }
}
