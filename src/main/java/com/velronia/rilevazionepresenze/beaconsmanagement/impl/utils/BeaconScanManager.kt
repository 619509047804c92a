package com.velronia.rilevazionepresenze.beaconsmanagement.impl.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region

import timber.log.Timber

/**
 * beaconList is owned by the caller. The ranging observer rewrites it, and the delayed job in
 * startRanging reads it.
 */
class BeaconScanManager(private val fragment: Fragment, private val beaconList: MutableList<Beacon>) {

    fun init(): Region {
        val beaconManager = BeaconManager.getInstanceForApplication(fragment.requireContext())
        // Detect iBeacon frames:
        beaconManager.beaconParsers.clear()
        // The existing parsers are cleared first, so only this iBeacon layout is decoded.
        // Hardware-assisted scanning is limited to the single manufacturer code given here.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
                .apply { setHardwareAssistManufacturerCodes(intArrayOf(0x004c)) }
        )

        // All three identifiers are null, so the region matches every beacon the parser decodes.
        val region = Region("myRangingUniqueId", null, null, null)
        // register a callback to receive beacon ranging updates for a particular region.
        val regionViewModel = BeaconManager.getInstanceForApplication(fragment.requireContext()).getRegionViewModel(region)

        // iterate through all the beacons that are seen in the region, and observe changes in the collection
        // while this fragment's view lives
        regionViewModel.rangedBeacons.observe(fragment.viewLifecycleOwner) { beacons ->

            Timber.d("Ranged: ${beacons.count()} beacons")
            // The list is cleared on every update while ranging, so it holds only the latest snapshot,
            // never a running total. An update after ranging stopped leaves the last snapshot as it is.
            val rangedRegions = beaconManager.rangedRegions
            if (rangedRegions.isNotEmpty()) {
                beaconList.clear()
                val beaconsDescription = beacons.sortedBy { it.distance }
                    .map {
                        "${it.id1}\nid2: ${it.id2} id3: ${it.id3}\nUUID: ${it.serviceUuid}\nUUID12bit: ${it.serviceUuid128Bit}\nrssi: ${it.rssi}\n" +
                                "est. distance: ${it.distance} m"
                    }
                beaconsDescription.toTypedArray()

                beacons.forEach {
                    beaconList.add(it)
                }
            }
        }
        return region
    }

    fun startRanging(region: Region, apiCall: () -> Unit) {
        val beaconManager = BeaconManager.getInstanceForApplication(fragment.requireContext())
        beaconManager.apply {
            // Ranging starts only when nothing is ranged yet. A repeated call during a scan does
            // nothing and never invokes its apiCall.
            if (rangedRegions.isEmpty()) {
                startRangingBeacons(region)
                // This is bound to the fragment's lifecycle. If the fragment is destroyed within
                // the 15 seconds, ranging is still stopped but apiCall does not run.
                fragment.lifecycleScope.launch {
                    // scan for 15 seconds before stopping and reporting the results
                    try {
                        delay(15000L)
                    } finally {
                        stopRangingBeacons(region)
                    }
                    Timber.e("START SCANNING =============================================")
                    var beaconsDescription = "THESE ARE DETECTED BEACONS: \n\n\n"
                    beaconList.forEach {
                        beaconsDescription+= "ID: ${it.id1}+${it.id2}=${it.id3}\\n\" + " +
                                "\nid2: ${it.id2} id3: ${it.id3}\nrssi: ${it.rssi}\n" +
                                "est. distance: ${it.distance} m\n\n"
                    }
                    Timber.e("STOP SCANNING =============================================")
                    Timber.e(beaconsDescription)
                    // This runs after ranging stops, so the callback sees the snapshot from the
                    // last observer update.
                    apiCall.invoke()
                }
            }
        }
    }


}
