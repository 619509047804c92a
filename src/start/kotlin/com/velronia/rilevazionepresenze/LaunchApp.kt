package com.velronia.rilevazionepresenze

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.velronia.stubs.device.FakeBeaconRadio
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * The start: Robolectric creates MainApplication and MainActivity from the manifest, as a phone would, with the
 * stand-in backend running, and the screen is printed (and saved under target/screens) after each step the user takes.
 * Steps (-Dsteps, comma separated): type:<view id>=<text>, click:<view id>, select:<spinner id>=<position>,
 * item:<position> (a lesson's Enroll), refresh (home's pull to refresh), ok / cancel (the dialog's buttons), scan (15 s
 * in the classroom -Droom), back, restart (the app starts again), time:HH:mm and password:<username>=<new> (the
 * stand-in backend's clock and a password changed elsewhere). An activity the app starts is printed under the screen.
 * -Dtime=HH:mm sets the stand-in backend's clock, for the lessons' hours and the sessions' lifetime.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private val defaultSteps = "type:usernameEt=mario.rossi,type:passwordEt=Presenze#2026,click:loginBtn,click:save_btn"

    @Test
    fun run() {
        AppHost.prepareDevice()
        val radio = FakeBeaconRadio(RuntimeEnvironment.getApplication()).switchOn()
        AppHost.startBackend().use { backend ->
            System.getProperty("time")?.let { backend.clock = AppHost.clockAt(it) }
            System.getProperty("room")?.let { radio.inRange = AppHost.classroom(backend, it) }
            var controller = AppHost.launch()
            show(0, "start", controller.get())
            System.getProperty("steps", defaultSteps).split(",").filter { it.isNotBlank() }.forEachIndexed { index, step ->
                val activity = controller.get()
                val (action, argument) = step.trim().split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (action) {
                    "type" -> (find(activity, argument.substringBefore("=")) as EditText).setText(argument.substringAfter("="))
                    "click" -> find(activity, argument).performClick()
                    "select" -> (find(activity, argument.substringBefore("=")) as Spinner).setSelection(argument.substringAfter("=").toInt())
                    "refresh" -> AppHost.pullToRefresh(find(activity, "swiper_container"))
                    "item" -> (find(activity, "lessonsRv") as RecyclerView).findViewHolderForAdapterPosition(argument.toInt())!!
                        .itemView.findViewById<View>(com.velronia.rilevazionepresenze.dailycalendar.R.id.enrollBtn).performClick()
                    "ok" -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                    "cancel" -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
                    "scan" -> radio.runFor(Duration.ofSeconds(17))
                    "time" -> backend.clock = AppHost.clockAt(argument)
                    "password" -> backend.changePassword(argument.substringBefore("="), argument.substringAfter("="))
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    "restart" -> {
                        controller.pause().stop().destroy()
                        controller = AppHost.launch()
                    }
                    else -> error("unknown step $step")
                }
                // Enroll leaves the scan running: its 15 s pass in the "scan" step.
                if (action == "item") AppHost.waitUntil { true } else AppHost.settle(controller.get())
                show(index + 1, step, controller.get())
            }
        }
    }

    private fun find(activity: androidx.appcompat.app.AppCompatActivity, name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return activity.findViewById(id) ?: error("no view $name on the screen ${AppHost.screen(activity)}")
    }

    private fun show(index: Int, step: String, activity: androidx.appcompat.app.AppCompatActivity) {
        println("[$index] $step -> ${if (activity.isFinishing) "(the app has closed)" else AppHost.screen(activity).joinToString(" | ")}")
        generateSequence { shadowOf(activity).nextStartedActivity }.forEach { println("    started: ${it.action} ${it.dataString.orEmpty()}") }
        val root = (ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.window ?: activity.window).decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(index)).apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
