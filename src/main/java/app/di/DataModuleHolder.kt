/*
 * Registers every use case as a Koin factory, so each injection gets a new instance. Plain get()
 * calls resolve constructor arguments by parameter type, in order. Some entries delegate to
 * definition objects or function values declared elsewhere in this package. Resolution happens
 * when something is injected, so the order of entries here does not matter.
 */
package app.di

import app.authenticate.createaccount.CreateAccountUseCase
import app.authenticate.createaccount.CreateAccountUseCaseImpl
import app.courses.sessions.CoursesUseCase
import app.courses.sessions.CoursesUseCaseImpl
import app.courses.summary.CourseSummaryUseCase
import app.data.home.courses.content.CourseContentUseCase
import app.home.activityfeed.ActivityFeedArchiveUseCase
import app.home.activityfeed.ActivityFeedArchiveUseCaseImpl
import app.home.activityfeed.ActivityFeedUseCase
import app.home.courses.attendance.CourseAttendanceUseCase
import app.preregister.PreRegisterInfoUseCase
import app.preregister.PreRegisterSubmitUseCase
import app.profile.data.ProfileUseCase
import app.profile.data.ProfileUseCaseImpl
import app.profile.data.changepassword.ProfileChangePasswordUseCase
import app.profile.edit.ProfileEditUseCase
import app.quiz.QuizSubmitUseCase
import app.quiz.QuizSubmitUseCaseImpl
import app.quiz.QuizUseCase
import app.quiz.QuizUseCaseImpl
import app.splash.SplashUseCase
import app.splash.SplashUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCaseImpl
import th.`in`.syllabus.data.services.authenticate.register.RegisterUseCase
import th.`in`.syllabus.data.services.authenticate.register.RegisterUseCaseImpl

/**
 * The use cases, each under the interface its callers ask for.
 */
object DataModuleHolder {

    val module: Module = module {
        factory<SplashUseCase> { SplashUseCaseImpl(get()) }
        // Both arguments are resolved by type from other modules, and a missing one fails only
        // when this use case is first requested.
        factory<LoginUseCase> { LoginUseCaseImpl(get(), get()) }
        factory<RegisterUseCase> { RegisterUseCaseImpl(get()) }
        factory<CreateAccountUseCase> { CreateAccountUseCaseImpl(get(), get(), get()) }
        factory<ProfileUseCase> { ProfileUseCaseImpl(get(), get()) }
        // The definition objects return Any, so the cast to the bound interface ties them to their
        // key. An object returning another type fails there with a ClassCastException.
        factory<ProfileEditUseCase> { ProfileEditUseCaseDefinition(this, it) as ProfileEditUseCase }
        factory<ProfileChangePasswordUseCase> { ProfileChangePasswordUseCaseDefinition(this, it) as ProfileChangePasswordUseCase }
        factory<ActivityFeedUseCase> { ActivityFeedUseCaseDefinition(this, it) as ActivityFeedUseCase }
        factory<ActivityFeedArchiveUseCase> { ActivityFeedArchiveUseCaseImpl(get()) }
        // CourseDetailPresenterDefinition resolves this same key under its CourseDetailSource
        // alias.
        factory<CoursesUseCase> { CoursesUseCaseImpl(get()) }
        factory<CourseSummaryUseCase> { CourseSummaryUseCaseDefinition(this, it) as CourseSummaryUseCase }
        // A typed function value can be passed directly as the definition, with no cast.
        factory<CourseContentUseCase>(definition = CourseContentUseCaseFactory)
        factory<CourseAttendanceUseCase>(definition = CourseAttendanceUseCaseFactory)
        factory<PreRegisterInfoUseCase>(definition = PreRegisterInfoUseCaseFactory)
        factory<PreRegisterSubmitUseCase>(definition = PreRegisterSubmitUseCaseFactory)
        // QuizUseCaseImpl and QuizSubmitUseCaseImpl each take one dependency, resolved by type.
        factory<QuizUseCase> { QuizUseCaseImpl(get()) }
        factory<QuizSubmitUseCase> { QuizSubmitUseCaseImpl(get()) }
    }
}
