package com.velronia.rilevazionepresenze.jobs

import androidx.recyclerview.widget.RecyclerView
import com.velronia.stubs.device.FakeBeaconRadio
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobTest : JobTest() {
    @Test
    fun explore() {
        val radio = FakeBeaconRadio(org.robolectric.RuntimeEnvironment.getApplication()).switchOn()
        logInToHome()
        println("HOME: " + screen())
        radio.inRange = backend.beaconsOf("A1").map { FakeBeaconRadio.Beacon(it.first, it.second, it.third) }
        val rv = view(com.velronia.rilevazionepresenze.dailycalendar.R.id.lessonsRv) as RecyclerView
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.velronia.rilevazionepresenze.dailycalendar.R.id.enrollBtn).performClick()
        println("SCANNING: " + screen())
        radio.runFor(Duration.ofSeconds(17))
        settle()
        println("RESULT: " + screen())
        assertTrue(true)
    }
}
