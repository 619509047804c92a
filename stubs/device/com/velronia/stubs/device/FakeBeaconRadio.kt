// Stand-in for the phone's Bluetooth radio and for the parts of the OS that Robolectric does not run for it. The real
// AltBeacon library ranges: this radio advertises the iBeacon frames of the beacons "in range" to the scans the library
// starts, runs the library's scheduled scan jobs, and moves the device's time forward. The start and the tests drive it.
package com.velronia.stubs.device

import android.Manifest
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PersistableBundle
import android.os.SystemClock
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer
import java.time.Duration
import java.util.UUID

class FakeBeaconRadio(private val app: Application) {
    /** An iBeacon advertisement: proximity UUID, major, minor, calibrated power at 1 m and the signal heard. */
    data class Beacon(val uuid: String, val major: Int, val minor: Int, val rssi: Int = -62, val txPower: Int = -59)

    @Volatile var inRange: List<Beacon> = emptyList()
    private val running = mutableMapOf<Int, Pair<JobService, JobParameters>>()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    init {
        // A new device is a new process: the library's singletons of an earlier run are gone.
        listOf("org.altbeacon.beacon.BeaconManager" to "sInstance", "org.altbeacon.beacon.service.ScanJobScheduler" to "sInstance",
            "org.altbeacon.beacon.service.MonitoringStatus" to "sInstance", "org.altbeacon.bluetooth.BluetoothMedic" to "sInstance",
            "org.altbeacon.beacon.BeaconLocalBroadcastProcessor" to "mInstance", "org.altbeacon.beacon.Beacon" to "sDistanceCalculator",
        ).forEach { (type, field) -> ReflectionHelpers.setStaticField(Class.forName(type), field, null) }
    }

    /** A phone with Bluetooth LE switched on, whose user has granted the app the Bluetooth and location permissions. */
    fun switchOn(): FakeBeaconRadio {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return this
    }

    /** Lets [duration] of device time pass in small steps, running the scan jobs and advertising the beacons in range. */
    fun runFor(duration: Duration) {
        val end = SystemClock.uptimeMillis() + duration.toMillis()
        while (SystemClock.uptimeMillis() < end) {
            runJobs()
            advertise()
            ShadowLooper.idleMainLooper(STEP_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    private fun runJobs() {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val pending = scheduler.allPendingJobs.associateBy(JobInfo::getId)
        running.keys.filter { it !in pending }.forEach { id ->
            running.remove(id)?.let { (service, params) -> service.onStopJob(params) }
        }
        pending.values.filter { it.id !in running }.forEach { job ->
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<out JobService>).create().get()
            val params = jobParameters(job.id)
            running[job.id] = service to params
            service.onStartJob(params)
            Thread.sleep(50) // the library starts its scan on its own threads
        }
    }

    private fun advertise() {
        val scanner = adapter.bluetoothLeScanner ?: return
        inRange.forEachIndexed { index, beacon ->
            val device = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02X", index))
            val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(ByteArray::class.java, advertisement(beacon)))
            val result = ScanResult(device, record, beacon.rssi, SystemClock.elapsedRealtimeNanos())
            shadowOf(scanner).activeScans.forEach { scan ->
                if (scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(result) })
                    scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    companion object {
        private const val STEP_MS = 100L

        /** The advertising data of an iBeacon: flags, then Apple's manufacturer data 0x0215 with uuid, major, minor, power. */
        fun advertisement(beacon: Beacon): ByteArray {
            val uuid = UUID.fromString(beacon.uuid)
            val data = ByteBuffer.allocate(25).put(0x4c).put(0x00).put(0x02).put(0x15)
                .putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
                .putShort(beacon.major.toShort()).putShort(beacon.minor.toShort()).put(beacon.txPower.toByte()).array()
            return byteArrayOf(2, 0x01, 0x06, (data.size + 1).toByte(), 0xff.toByte()) + data
        }

        private fun jobParameters(jobId: Int): JobParameters {
            val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
            var idSet = false
            val args = constructor.parameterTypes.map { type ->
                when (type) {
                    Int::class.java -> if (!idSet) jobId.also { idSet = true } else 0
                    Boolean::class.java -> false
                    PersistableBundle::class.java -> PersistableBundle()
                    Bundle::class.java -> Bundle()
                    else -> null
                }
            }
            constructor.isAccessible = true
            return constructor.newInstance(*args.toTypedArray()) as JobParameters
        }
    }
}
