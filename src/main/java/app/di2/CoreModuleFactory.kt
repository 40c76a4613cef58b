/*
 * Koin module that shares one LocaleManager, makes new renderers and controllers on demand, and
 * declares every screen's view model. Constructor arguments come from plain get() calls, matched
 * by parameter type against the other modules' bindings. viewModel entries hand creation to the
 * Android ViewModel machinery, so an instance lives as long as its owner, across configuration
 * changes.
 */
package app.di2

import app.agenda.adapter.AgendaRenderer
import app.home.activityfeed2.ActivityFeedViewModel
import app.quiz.ui.QuizViewModel
import app.ui.assessment.AssessmentController
import data.utils.locales.LocaleManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import th.`in`.syllabus.features.home.courses.detail.CourseDetailViewModel
import th.`in`.syllabus.features.authenticate.AuthenticateViewModel
import th.`in`.syllabus.features.authenticate.createaccount.CreateAccountViewModel
import th.`in`.syllabus.features.authenticate.login.LoginViewModel
import th.`in`.syllabus.features.authenticate.register.RegisterViewModel
import th.`in`.syllabus.features.home.HomeViewModel
import th.`in`.syllabus.features.home.courses.CoursesViewModel
import th.`in`.syllabus.features.home.profile.ProfileViewModel
import th.`in`.syllabus.features.home.profile.changepassword.ProfileChangePasswordViewModel
import th.`in`.syllabus.features.home.profile.edit.ProfileEditViewModel
import th.`in`.syllabus.features.home.courses.scanner.CourseAttendanceScannerViewModel
import th.`in`.syllabus.features.home.courses.ticket.TicketViewModel
import th.`in`.syllabus.features.home.courses.preregister.CoursePreRegisterViewModel
import th.`in`.syllabus.features.home.splash.SplashViewModel
import th.`in`.syllabus.features.home.courses.summary.CourseSummaryViewModel
import th.`in`.syllabus.features.home.courses.detail.reader.MaterialReaderViewModel

/**
 * The locale every activity wraps its context with, and the screens' view models.
 */
object CoreModuleFactory {

    val module: Module = module {
        // A single, so the whole app shares one LocaleManager, created on first request.
        single { LocaleManager() }
        // AgendaRenderer holds only a formatter, and a new one is made per injection.
        factory { AgendaRenderer() }
        factory { AssessmentController() }

        // androidApplication() supplies the Application context, not an activity's context.
        viewModel { SplashViewModel(get(), get(), androidApplication()) }
        viewModel { AuthenticateViewModel() }
        viewModel { LoginViewModel(get()) }
        viewModel { RegisterViewModel(get()) }
        viewModel { CreateAccountViewModel(get(), get(), get()) }
        // HomeViewModel and AuthenticateViewModel take no dependencies.
        viewModel { HomeViewModel() }
        viewModel { CoursesViewModel(get()) }
        viewModel { ProfileViewModel(get(), get(), get()) }
        // The number of get() calls must match the constructor: four calls for four dependencies,
        // each resolved by its declared type.
        viewModel { ProfileEditViewModel(get(), get(), get(), get()) }
        viewModel { ProfileChangePasswordViewModel(get()) }
        viewModel { CourseDetailViewModel(get(), get()) }
        viewModel { TicketViewModel(get(), get(), get(), get()) }
        viewModel { CoursePreRegisterViewModel(get(), get()) }
        viewModel { CourseAttendanceScannerViewModel(get()) }
        viewModel { CourseSummaryViewModel(get()) }
        viewModel { MaterialReaderViewModel(get(), get(), androidApplication()) }
        viewModel { ActivityFeedViewModel(get(), get(), get(), get()) }
        // The definition parameters from the injection site are passed on to QuizViewModelFactory,
        // and its result is cast to QuizViewModel.
        viewModel { QuizViewModelFactory.instance(this, it) as QuizViewModel }
    }
}
