/*
 * Builds the app's Hilt component chain by hand, from the singleton component through the
 * activity-retained, activity and view-model components, to show that the graph can create every
 * view model. Each step casts the parent component to the entry point that exposes the child's
 * builder, so the order of builds follows Hilt's component hierarchy. The test then creates every
 * view model in the map and checks that MainViewModel reports no logged-in user.
 */
package com.velronia.rilevazionepresenze

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.velronia.rilevazionepresenze.ui.MainViewModel
import com.velronia.stubs.device.FakeAndroidKeyStore
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    @Test
    fun theAppsComponentProvidesEveryViewModelWithItsRepositories() {
        // Installed first, before any component is built or any view model is created.
        FakeAndroidKeyStore.install()
        val singleton = DaggerMainApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        // The holder is created through reflection, with empty creation extras.
        val holder = ReflectionHelpers.callConstructor(SavedStateHandleHolder::class.java,
            ClassParameter.from(CreationExtras::class.java, MutableCreationExtras()))
        val retained = (singleton as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().savedStateHandleHolder(holder).build()
        // get() returns the activity without running its lifecycle; the activity component only
        // needs the instance.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val activityComponent = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(activity).build()
        val viewModels = ((activityComponent as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
            as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap
        // The map is keyed by view model class name; adding or removing a view model changes this
        // count of seven.
        assertEquals(7, viewModels.size)
        // Calling every provider constructs each view model and its dependencies, so one that
        // throws during creation fails the test.
        viewModels.values.forEach { it.get() }
        val main = viewModels.getValue(MainViewModel::class.java.name).get() as MainViewModel
        // isLogged suspends, so runBlocking waits for its answer; with no stored user it must be
        // false.
        assertFalse(runBlocking { main.isLogged() })
    }
}
