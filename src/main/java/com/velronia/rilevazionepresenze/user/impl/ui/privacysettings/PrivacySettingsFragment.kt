/*
 * Shows two privacy switches and saves them through PrivacySettingsViewModel, redrawing the screen
 * from each state it emits. Loading runs as a chain: when the screen is opened from navigation,
 * onCreateView asks for the performance-data flag. A Success carrying that flag triggers the
 * crash-report request, and a Success carrying the crash flag reveals the form. Saving runs as a
 * second chain: the save button updates the first-login flag, that result triggers storing both
 * switch values, and that result either shows a confirmation dialog or hands a result back to the
 * previous screen. The binding is valid only between onCreateView and onDestroyView.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.privacysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.velronia.rilevazionepresenze.common.IS_PRIVACY_SETTINGS_STORED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.Utils
import com.velronia.rilevazionepresenze.user.R
import com.velronia.rilevazionepresenze.user.databinding.FragmentPrivacySettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment() {
    //region Properties
    internal val privacySettingsViewModel: PrivacySettingsViewModel by viewModels()

    private var _binding: FragmentPrivacySettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every UI helper below must run
     * only while the view exists.
     */
    private val binding get() = _binding!!

    // parameter that identify if we go to this fragment from navigation
    // or after first login
    private var privacyFirstSettings: Boolean = true

    private var isAllowCollectPerformanceData = false
    private var isAllowCrashReportData = false
    //endregion

    //region Overridden functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // region Initialize fragment view binding etc.
        _binding = FragmentPrivacySettingsBinding.inflate(inflater, container, false)

        // Collection starts only once the view lifecycle reaches STARTED, so renderUI never runs
        // before the binding is assigned above.
        subscribeUI()
        // Both switches start unchecked; on the first-login path nothing reloads them, so
        // unchecked is what gets saved unless the user changes them.
        initUi()

        val activity = (activity as AppCompatActivity)

        // Bundle.getBoolean returns false for an absent key, so a missing "privacy_first_settings"
        // entry is treated as arriving from navigation.
        privacyFirstSettings = arguments?.getBoolean("privacy_first_settings")!!

        if (!privacyFirstSettings) {
            // we arrive from navigation menu: load the stored values
            privacySettingsViewModel.getIsAllowCollectPerformanceData()
            // The up arrow appears only when coming from navigation, so the first-login flow
            // cannot be left through it.
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            // we arrive after first login
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        // endregion
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed while the fragment itself may stay
        // alive.
        _binding = null
    }
    //endregion

    //region Private functions
    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    privacySettingsViewModel.uiState.collect {
                        renderUI(it)
                    }
                }
            }
        }
    }

    private fun initUi() {
        binding.userBehaviorPermissionSw.isChecked = false
        binding.crashPermissionSw.isChecked = false

        binding.saveBtn.setOnClickListener {
            hideUIElements()

            // Only the first-login flag is written here; the switch values are stored later, when
            // its result arrives in renderUI.
            privacySettingsViewModel.setIsToShowAtFirstLogin()
        }
    }

    fun renderUI(state: PrivacySettingsViewModel.State) {
        when (state) {
            is PrivacySettingsViewModel.State.Init -> {
                // NOP
            }
            is PrivacySettingsViewModel.State.Loading -> {
                binding.loadingLayout.visibility = View.VISIBLE
                hideUIElements()
            }
            is PrivacySettingsViewModel.State.Success -> {
                // A null field means this emission does not carry that value. Receiving the
                // performance flag requests the crash flag, so the two loads run one after the
                // other.
                state.isAllowCollectPerformanceData?.let {
                    binding.userBehaviorPermissionSw.isChecked = it
                    privacySettingsViewModel.getIsAllowCrashReportData()
                }

                // The crash flag is the last step of loading, so only it hides the spinner and
                // reveals the form.
                state.isAllowCrashReportData?.let {
                    binding.crashPermissionSw.isChecked = it
                    binding.loadingLayout.visibility = View.GONE
                    showUIElements()
                }

                // The flags are nullable, so only an explicit true moves on to storing the
                // switches.
                if (state.isToShowAtFirstLoginResult == true) {
                    // after the first login flag is updated,
                    // store the two switch values
                    privacySettingsViewModel.setDynatraceParams(
                        binding.userBehaviorPermissionSw.isChecked,
                        binding.crashPermissionSw.isChecked
                    )
                }

                if (state.isSetDynatraceParamsResult == true) {
                    binding.loadingLayout.visibility = View.GONE

                    // For example, with privacyFirstSettings false the form comes back with a
                    // confirmation dialog; when true, the screen closes instead.
                    if (!privacyFirstSettings) {
                        showUIElements()
                        Utils.showAlertDialog(
                            this,
                            getString(R.string.privacy_settings_confirm_dialog_title),
                            getString(
                                R.string.privacy_settings_confirm_dialog_message
                            )
                        )
                    } else {
                        storedGoToHome()
                    }
                }
            }
            is PrivacySettingsViewModel.State.Error -> {
                binding.loadingLayout.visibility = View.GONE
                showUIElements()

                // A null message becomes the text "null" in both the log and the toast.
                Timber.e(state.e.message.toString())
                Toast.makeText(
                    context,
                    state.e.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun hideUIElements() {
        binding.privacySettingsTv.visibility = View.GONE
        binding.privacySettingsCv.visibility = View.GONE
        binding.saveBtn.visibility = View.GONE
    }

    private fun showUIElements() {
        binding.privacySettingsTv.visibility = View.VISIBLE
        binding.privacySettingsCv.visibility = View.VISIBLE
        binding.saveBtn.visibility = View.VISIBLE
    }

    private fun storedGoToHome() {
        with(findNavController()) {
            // Writes true under the shared key into the previous entry's saved state, where the
            // previous destination can read it after the pop.
            previousBackStackEntry?.savedStateHandle?.set(IS_PRIVACY_SETTINGS_STORED_RESULT_KEY, true)
            popBackStack()
        }
    }
    //endregion

    //region Companion Object
    companion object {
    }
    //endregion
}
