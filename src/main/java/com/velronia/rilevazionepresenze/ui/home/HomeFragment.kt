/*
 * Runs the home screen: it loads the signed-in user and that day's lessons, and lets the user
 * register attendance for a lesson using nearby beacons. HomeViewModel emits Success states, and
 * renderUI answers each one by calling the next view model step: first-login check,
 * initDynatraceOneAgent, getUser, communications, then the daily calendar. Tapping a lesson starts
 * a second chain: runtime permissions, then location enabled, then Bluetooth enabled, then
 * BeaconScanManager ranging into the shared beaconList, then registerPresence. The fields user,
 * selectedLesson and beaconList carry data between these steps, and boolean flags record where a
 * flow came from or which dialog has already been shown.
 */
package com.velronia.rilevazionepresenze.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velronia.rilevazionepresenze.BuildConfig
import com.velronia.rilevazionepresenze.R
import com.velronia.rilevazionepresenze.authentication.impl.ui.Utils.Companion.LOGIN_CREDENTIALS_CHANGED_ERROR_CODE
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.ui.Util
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.utils.BeaconScanManager
import com.velronia.rilevazionepresenze.common.Utils
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.Lesson
import com.velronia.rilevazionepresenze.dailycalendar.impl.ui.LessonsAdapter
import com.velronia.rilevazionepresenze.dailycalendar.impl.ui.Utils as DailyCalendarUtils
import com.velronia.rilevazionepresenze.databinding.FragmentHomeBinding
import com.velronia.rilevazionepresenze.ui.AUTHENTICATION_ERROR
import com.velronia.rilevazionepresenze.ui.DATE_FORMAT_PATTERN
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws if it is
     * read outside that window, such as from a dialog callback after the view is gone.
     */
    private var _binding: FragmentHomeBinding? = null

    private val binding get() = _binding!!

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Assigned in initUi from BeaconScanManager.init(); scanForBeacons reads it, so initUi must
     * run before any scan starts.
     */
    private lateinit var region: Region

    /**
     * The same list is handed to both BeaconScanManager instances and later sent as
     * detectedBeacons in registerPresence, so its contents are whatever the last ranging left in
     * it.
     */
    private val beaconList: MutableList<Beacon> = mutableListOf()
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val lessonsList : MutableList<Lesson> = mutableListOf()

    /**
     * Filled when a Success state carries a user; registerPresence and loadDailyCalendar read it
     * with !!, so they may only run after getUser has produced one.
     */
    private var user: User? = null
    /**
     * Set when registration fails with AUTHENTICATION_ERROR; after the re-login chain reaches
     * manageHomeview, it makes registration run again instead of a calendar load, and is then
     * cleared.
     */
    private var isFromRegistration = false
    /**
     * Set before opening the location settings screen; onResume and resultLauncher read it to know
     * the user is coming back from there.
     */
    private var isFromLocalizationSettings = false

    private var selectedLesson: Lesson? = null

    /**
     * These three flags allow one dialog per attempt in case the same state is rendered more than
     * once; registerPresence and loadDailyCalendar reset them.
     */
    private var isRegistrationSuccessDialogShown : Boolean = false
    private var isRegistrationErrorDialogShown : Boolean = false
    private var isLessonsErrorDialogShown: Boolean = false
    /**
     * Set true once every requested permission is granted.
     */
    private var isEnrollable = false

    /**
     * Row taps go straight into the registration chain through selectLesson.
     */
    private val lessonsAdapter: LessonsAdapter = LessonsAdapter(lessonsList){lesson->
        selectLesson(lesson)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The date and name header stays hidden until manageHomeview fills in the user's name.
        hideHeaderData()
        subscribeUI()
        initUi()
        // Starts the load chain; its answer comes back as a Success state with
        // isToShowAtFirstLogin set.
        homeViewModel.getIsToShowPrivacySettings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // On return from location settings, the loading overlay and registration alert are shown
        // again, because the registration flow goes on through resultLauncher and checkLocation.
        if(isFromLocalizationSettings){
            isFromLocalizationSettings = false
            binding.loadingLayout.visibility = View.VISIBLE
            binding.dailyCalendar.contentContainer.visibility = View.GONE
            binding.registrationAlert.visibility = View.VISIBLE
        }
    }

    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // renderUI touches the binding only while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    homeViewModel.uiState.collect { renderUI(it) }
                }
            }
        }
    }

    private fun initUi() {
        binding.dailyCalendar.appVersionTv.text = "${Utils.getBuildType(BuildConfig.BUILD_TYPE)} ${String.format(getString(R.string.version_label), Utils.getVersionName(requireActivity()))}"
        // INVISIBLE rather than GONE, so the label still takes up its layout space.
        binding.dailyCalendar.appVersionTv.visibility = View.INVISIBLE

        binding.profileIv.setOnClickListener{
            // The false argument marks a voluntary visit; the first-login path in renderUI passes
            // true.
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToProfileGraph(false))
        }

        setCurrentDate()

        binding.dailyCalendar.swiperContainer.setOnRefreshListener {
            // The reset's Success state (isRegNumberChangingResetted) leads to loadDailyCalendar;
            // the refresh spinner is stopped at once because loadingLayout shows progress instead.
            homeViewModel.resetRegNumberChanging()
            binding.dailyCalendar.swiperContainer.isRefreshing = false
        }

        region = BeaconScanManager( this, beaconList).init()
    }

    /**
     * Success states are tested in a fixed order and only the first non-null field acts. For
     * example, a state with both user and communications set only stores the user and asks for
     * communications. The view model must therefore emit one meaningful field per step for the
     * chain to advance.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderUI(state: HomeViewModel.State) {
        when (state) {
            is HomeViewModel.State.Init -> Unit

            is HomeViewModel.State.Loading -> {
                binding.loadingLayout.visibility = View.VISIBLE
                binding.dailyCalendar.contentContainer.visibility = View.GONE
            }

            is HomeViewModel.State.Success -> {
                Timber.d("1)==> $state")
                // true sends the user to the profile graph on first login; false initialises the
                // agent, whose Success state (isDynatraceOneAgentInitialized) then triggers
                // getUser.
                if(state.isToShowAtFirstLogin != null){
                    if(state.isToShowAtFirstLogin == true)
                        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToProfileGraph(true))
                    else
                        homeViewModel.initDynatraceOneAgent()

                }
                else if(state.isDynatraceOneAgentInitialized == true)
                    homeViewModel.getUser()
                else if(state.reLoginResult != null){
                    // A granted re-login with a user restarts the chain at getUser. A denial with
                    // the credentials-changed code shows a dialog whose button logs out. Any other
                    // denial does nothing here.
                    if(state.reLoginResult!!.accessGranted!! && state.reLoginResult!!.user != null)
                        homeViewModel.getUser()
                    else if(!state.reLoginResult!!.accessGranted!! && state.reLoginResult!!.errorCode == LOGIN_CREDENTIALS_CHANGED_ERROR_CODE)
                        Utils.showAlertDialog(this, getString(R.string.access_denied), getString(R.string.access_denied_message)) { homeViewModel.logout() }
                }
                else if(state.user != null){
                    user = state.user
                    homeViewModel.getCommunicationsToShow()
                }
                else if(state.communications != null){
                    // Pending communications take the user to their own screen; an empty list goes
                    // on to the home content.
                    if(state.communications!!.isNotEmpty())
                        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToCommunicationsGraph())
                    else
                        manageHomeview()
                }
                else if (state.lessonsResponse != null ){
                    val lessonsResponse = state.lessonsResponse
                    binding.loadingLayout.visibility = View.GONE
                    binding.dailyCalendar.contentContainer.visibility = View.VISIBLE
                    if(lessonsResponse!!.success){
                        if(lessonsResponse.lessons!!.isNotEmpty()) {
                            binding.dailyCalendar.lessonsRv.visibility = View.VISIBLE
                            binding.dailyCalendar.noLessonsContainer.visibility = View.GONE

                            // Null entries are skipped: a response of [a, null, b] gives two rows.
                            lessonsList.clear()
                            for(lessonItem in lessonsResponse.lessons!!){
                                if(lessonItem != null)
                                    lessonsList.add(lessonItem)
                            }
                            lessonsAdapter.notifyDataSetChanged()
                            // A fresh layout manager and the adapter are attached on every
                            // successful response.
                            val layoutManager = LinearLayoutManager(context).apply {
                                orientation = LinearLayoutManager.VERTICAL
                            }
                            binding.dailyCalendar.lessonsRv.apply {
                                this.layoutManager = layoutManager
                                setHasFixedSize(true)
                                adapter = lessonsAdapter
                            }
                        }
                        else{
                            binding.dailyCalendar.lessonsRv.visibility = View.GONE
                            binding.dailyCalendar.noLessonsContainer.visibility = View.VISIBLE
                        }

                    }
                    else{
                        binding.dailyCalendar.lessonsRv.visibility = View.GONE
                        binding.dailyCalendar.noLessonsContainer.visibility = View.VISIBLE
                        // An authentication error re-logs in and the chain reloads the calendar
                        // through manageHomeview. Any other message shows one dialog per load. A
                        // null message leaves only the empty-state container.
                        lessonsResponse.errorMessage?.let {errorMessage->
                            if(errorMessage == AUTHENTICATION_ERROR){
                                reLogin()
                            }
                            else {
                                if (!isLessonsErrorDialogShown) {
                                    isLessonsErrorDialogShown = true
                                    Utils.showAlertDialog(this.requireParentFragment(), getString(R.string.global_error), DailyCalendarUtils.getErrorMessage(requireParentFragment(), errorMessage))
                                }
                            }
                        }
                    }
                }
                else if (state.registrationResponse != null) {
                    // Hides the overlay and registration alert that selectLesson showed when the
                    // attempt began.
                    binding.loadingLayout.visibility = View.GONE
                    binding.dailyCalendar.contentContainer.visibility = View.VISIBLE
                    binding.registrationAlert.visibility = View.GONE
                    val registrationResponse = state.registrationResponse
                    if (registrationResponse!!.success) {
                        if (!isRegistrationSuccessDialogShown) {
                            isRegistrationSuccessDialogShown = true
                            // Declared before the builder so the button lambda can capture it; it
                            // gets a value at create(), before any click can happen.
                            var alertDialog: AlertDialog? = null
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(com.velronia.rilevazionepresenze.beaconsmanagement.R.string.alert_registration_presence_title)
                            builder.setMessage(com.velronia.rilevazionepresenze.beaconsmanagement.R.string.alert_registration_presence_message)
                            builder.setPositiveButton(
                                android.R.string.ok
                            ) { _, _ ->
                                homeViewModel.resetRegNumberChanging()
                                alertDialog?.dismiss()
                            }
                            alertDialog = builder.create()
                            alertDialog?.show()
                        }
                    }
                    else {
                        registrationResponse.errorMessage?.let { errorMessage ->
                            if (errorMessage == AUTHENTICATION_ERROR) {
                                // After the re-login chain gets back to manageHomeview, this flag
                                // makes it retry registration with the same selectedLesson and
                                // beaconList.
                                isFromRegistration = true
                                reLogin()
                            }
                            else {
                                if (!isRegistrationErrorDialogShown) {
                                    isRegistrationErrorDialogShown = true
                                    Utils.showAlertDialog(this.requireParentFragment(), getString(R.string.global_error), Util.getErrorMessage(requireParentFragment(), errorMessage))
                                }
                            }
                        }
                    }
                }
                else if(state.isRegNumberChangingResetted == true)
                    loadDailyCalendar()
                else if(state.isLoggedOut != null)
                    // Navigating to itself recreates the home destination, which starts the load
                    // chain again.
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentSelf())
            }

            is HomeViewModel.State.Error -> {
                binding.loadingLayout.visibility = View.GONE
                binding.dailyCalendar.contentContainer.visibility = View.VISIBLE

                // Any Error state logs the exception and shows only the generic message.
                Timber.e("${state.e.message}")
                Utils.showAlertDialog(this.requireParentFragment(), getString(R.string.global_error), getString(R.string.generic_error_message))
            }
        }
    }

    private fun manageHomeview(){
        // A null user or name is passed as-is into the welcome format string.
        binding.studentNameTv.text = getString(R.string.welcome_label, user?.name)

        showHeaderData()

        if(isFromRegistration) {
            isFromRegistration = false
            registerPresence()
        }
        else
            loadDailyCalendar()
    }
    private fun setCurrentDate(){
        // Uses the device's default locale; the first character is title-cased, so a weekday or
        // month name that the pattern renders in lowercase is shown capitalised.
        var currentDateString = SimpleDateFormat(DATE_FORMAT_PATTERN).format(Date())
        currentDateString = currentDateString.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            ) else it.toString()
        }
        binding.dateTv.text = getString(R.string.app_label, currentDateString)
    }

    private fun scanForBeacons(){
        // A new manager is built over the same beaconList; the callback given to startRanging is
        // what moves the flow on to registerPresence.
        BeaconScanManager(this, beaconList).startRanging(region) {
            registerPresence()
        }
    }

    private fun registerPresence() {
        // Clears both dialog guards so this attempt can report its own outcome.
        isRegistrationSuccessDialogShown = false
        isRegistrationErrorDialogShown = false
        Timber.e("\n\n\n*******> ${selectedLesson?.description}\n\n\n")
        // Needs user and selectedLesson to be set; each !! throws if the value is missing.
        homeViewModel.registerPresence(
            accountId = user?.accountId!!,
            registrationNumber = user?.getRegistrationNumber()!!,
            firebaseToken = user?.firebaseId!!,
            detectedBeacons = beaconList,
            lessonId = selectedLesson?.id!!,
            versioneApp = Utils.getAppVersionString(requireActivity()),
            locale = Utils.getLanguageCode()
        )
    }

    private fun checkLocationPermissions() {
        // From Android 12 (API S), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions
        // needed for scanning; earlier versions request only the location pair.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            managePermissionsWithBLT(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        else
            managePermissionsEasy(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
    private fun managePermissionsWithBLT(permissions: Array<String>){
        // All granted goes on to the location check. If the system wants a rationale for any one
        // permission, the settings dialog is shown. Otherwise the system prompt is launched.
        if (permissions.all { ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED })
        {
            isEnrollable = true
            checkLocation()
        }
        else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
            || shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
            || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        )
            showRationalDialog()
        else
            requestPermissionsLauncher.launch(permissions)
    }
    private fun managePermissionsEasy(permissions: Array<String>){
        if (permissions.all { ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED })
        {
            isEnrollable = true
            checkLocation()
        }
        else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        )
            showRationalDialog()
        else
            requestPermissionsLauncher.launch(permissions)
    }

    /**
     * Registered as a field initialiser, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->

            val grantedPermissions = results.filter {
                it.value
            }
            Timber.d("====> isEnrollable = $isEnrollable")
            // Every requested permission must be granted: with four requested and three granted,
            // the rationale dialog is shown instead of continuing.
            if (grantedPermissions.size == results.size){
                isEnrollable = true
                checkLocation()
            }
            else {
                showRationalDialog()
            }
        }

    /**
     * OK sends the user to the app's system settings page; cancel abandons the attempt through
     * goHome.
     */
    private fun showRationalDialog() {
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(com.velronia.rilevazionepresenze.dailycalendar.R.string.permission_management_title)
        builder.setMessage(com.velronia.rilevazionepresenze.dailycalendar.R.string.permission_management_message)
        builder.setPositiveButton(
            android.R.string.ok
        ) { _, _ ->
            doPermissionsRequest()
        }
        builder.setNegativeButton(
            android.R.string.cancel
        ) { _, _ ->
            goHome()
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()

    }

    private fun doPermissionsRequest(){
        val permissionIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Started directly instead of through a result launcher, so no callback runs when the user
        // comes back from this page.
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        permissionIntent.data = uri
        requireActivity().startActivity(permissionIntent)
    }

    /**
     * Location services must be on before Bluetooth is checked; if they are off, the user is
     * offered the location settings screen.
     */
    private fun checkLocation() {
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { locationManager ->
            if(LocationManagerCompat.isLocationEnabled(locationManager))
                checkBluetooth()
            else{
                var alertDialog: AlertDialog? = null
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(com.velronia.rilevazionepresenze.dailycalendar.R.string.scan_for_beacons_title)
                builder.setMessage(com.velronia.rilevazionepresenze.dailycalendar.R.string.location_enabling_message)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ ->
                    isFromLocalizationSettings = true
                    // Launched through resultLauncher so that coming back always reaches its
                    // callback.
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    resultLauncher.launch(intent)
                    alertDialog?.dismiss()
                }
                builder.setNegativeButton(
                    android.R.string.cancel
                ) { _, _ ->
                    goHome()
                    alertDialog?.dismiss()
                }
                alertDialog = builder.create()
                alertDialog?.show()
            }
        }
    }

    private fun checkBluetooth() {
        val bluetoothManager = requireActivity().getSystemService(BluetoothManager::class.java)
        val bluetoothAdapter = bluetoothManager.adapter
        // A null adapter takes the same path as an enabled one and goes straight to scanning.
        if(bluetoothAdapter != null && !bluetoothAdapter.isEnabled){
            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(com.velronia.rilevazionepresenze.dailycalendar.R.string.scan_for_beacons_title)
            builder.setMessage(com.velronia.rilevazionepresenze.dailycalendar.R.string.bluetooth_enabling_message)
            builder.setPositiveButton(
                android.R.string.ok
            ) { _, _ ->
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The system enable-Bluetooth request reports RESULT_OK when the user turns
                // Bluetooth on, which resultLauncher turns into a scan.
                resultLauncher.launch(intent)
                alertDialog?.dismiss()
            }
            builder.setNegativeButton(
                android.R.string.cancel
            ) { _, _ ->
                goHome()
                alertDialog?.dismiss()
            }
            alertDialog = builder.create()
            alertDialog?.show()
        }
        else
            scanForBeacons()
    }

    /**
     * Shared by the location settings screen and the Bluetooth enable request. When the flag shows
     * the trip was to location settings, checkLocation reads the live location state again rather
     * than relying on the result code.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                scanForBeacons()
            else {
                if(isFromLocalizationSettings)
                    checkLocation()
                else
                    scanNoPossibleAlert()
            }
        }

    /**
     * OK reloads the user, which walks the home load chain again without registering.
     */
    private fun scanNoPossibleAlert(){
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(com.velronia.rilevazionepresenze.dailycalendar.R.string.scan_for_beacons_title)
        builder.setMessage(com.velronia.rilevazionepresenze.dailycalendar.R.string.scan_for_beacons_message)
        builder.setPositiveButton(
            android.R.string.ok
        ) { _, _ ->
            homeViewModel.getUser()
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()

    }

    /**
     * Removes both overlays and reloads from getUser, so an abandoned attempt returns to the
     * normal home state.
     */
    private fun goHome(){
        binding.loadingLayout.visibility = View.GONE
        binding.dailyCalendar.contentContainer.visibility = View.VISIBLE
        binding.registrationAlert.visibility = View.GONE

        homeViewModel.getUser()
    }

    private fun showBeaconsDialog(){
        // Sorts the shared list itself in ascending order; the copy below is then sorted
        // descending, so the strongest signal comes first: RSSI -60 is listed before -80.
        if(beaconList.size > 1){
            beaconList.sortBy { it.rssi }
        }
        val listToShowInAlert = mutableListOf<Beacon>()
        listToShowInAlert.addAll(beaconList)
        if(listToShowInAlert.size > 1)
            listToShowInAlert.sortByDescending { it.rssi }

        var message = ""

        if(listToShowInAlert.isNotEmpty()) {
            listToShowInAlert.forEach { beacon ->
                message += "${beacon.id1} ${beacon.id2} ${beacon.id3.toString().lowercase(Locale.getDefault())}   rssi: ${beacon.rssi}\n\n"
            }
        }
        else
            message = getString(com.velronia.rilevazionepresenze.dailycalendar.R.string.no_beacon_detected)

        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Beacons rilevati")
        builder.setMessage(message)
        builder.setPositiveButton(
            android.R.string.ok
        ) { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    private fun loadDailyCalendar(){
        // Clears the lessons error guard so a failure in this load can show its dialog.
        isLessonsErrorDialogShown = false
        homeViewModel.getDailyCalendar(
            registrationNumber = user?.getRegistrationNumber()!!,
            idAccount = user?.accountId!!,
            locale = Utils.getLanguageCode()
        )
    }

    private fun reLogin(){
        // Its result comes back as a Success state with reLoginResult set.
        homeViewModel.reLogin(Utils.getLanguageCode(), Utils.getAppVersionString(requireActivity()))
    }

    private fun showHeaderData(){
        binding.dateTv.visibility = View.VISIBLE
        binding.studentNameTv.visibility = View.VISIBLE
    }

    private fun hideHeaderData(){
        binding.dateTv.visibility = View.GONE
        binding.studentNameTv.visibility = View.GONE
    }

    private fun selectLesson(lesson: Lesson){
        // Covers the lesson list with the loading and registration overlays while the permission,
        // location and Bluetooth checks run.
        binding.loadingLayout.visibility = View.VISIBLE
        binding.registrationAlert.visibility = View.VISIBLE

        binding.dailyCalendar.contentContainer.visibility = View.GONE

        selectedLesson = lesson
        checkLocationPermissions()
    }
}
