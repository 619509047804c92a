package com.velronia.rilevazionepresenze

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velronia.rilevazionepresenze.ui.MainActivity
import com.velronia.stubs.backend.StandInBackend
import com.velronia.stubs.device.FakeAndroidKeyStore
import com.velronia.stubs.device.FakeBeaconRadio
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The host's part of running the app under Robolectric, shared by the start and the tests: the device's stand-ins,
 * the launch of MainActivity, waiting for the app's background work, and reading what the screen shows.
 */
object AppHost {
    fun prepareDevice() {
        FakeAndroidKeyStore.install()
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the main looper until [done] holds, letting the network and database threads work in between. */
    fun waitUntil(activity: AppCompatActivity? = null, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${screen(activity)}" }
            Thread.sleep(20)
        }
    }

    /** Waits until the screen stops changing and no loading overlay is up, unless a dialog is open above it. */
    fun settle(activity: AppCompatActivity? = null, quietMs: Long = 400) {
        var last = ""
        var since = System.currentTimeMillis()
        waitUntil(activity) {
            val now = screen(activity).toString() + loading(activity)
            if (now != last) { last = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since >= quietMs && (!loading(activity) || ShadowDialog.getLatestDialog()?.isShowing == true)
        }
    }

    private fun loading(activity: AppCompatActivity?): Boolean =
        activity?.window?.decorView?.findViewById<View>(com.velronia.rilevazionepresenze.R.id.loading_layout)?.isShown == true

    fun currentFragment(activity: AppCompatActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The texts shown: the open dialog's if there is one, else the activity's visible views. */
    fun screen(activity: AppCompatActivity?): List<String> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return screenOf(dialog?.window?.decorView ?: activity?.window?.decorView ?: return emptyList())
    }

    /** The texts that a view and its children show. */
    fun screenOf(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += (view.transformationMethod?.getTransformation(view.text, view) ?: view.text).toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Home's pull-to-refresh gesture on [swiper], as it reaches the app's own refresh listener. */
    fun pullToRefresh(swiper: View) = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swiper, "mListener").onRefresh()

    fun startBackend(): StandInBackend = StandInBackend().start()

    /** A clock standing at [time] (HH:mm) today, for the stand-in backend's lesson hours. */
    fun clockAt(time: String): Clock = ZoneId.systemDefault().let { zone ->
        Clock.fixed(LocalDate.now().atTime(LocalTime.parse(time)).atZone(zone).toInstant(), zone)
    }

    /** The beacons a device hears in a room of the stand-in backend's data. */
    fun classroom(backend: StandInBackend, room: String) =
        backend.beaconsOf(room).map { (uuid, major, minor) -> FakeBeaconRadio.Beacon(uuid, major, minor) }
}
