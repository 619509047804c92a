/*
 * Shows the signed-in user's profile, driven by the states ProfileViewModel emits. onCreateView
 * first checks navigation results and arguments. It pops back when privacy settings were just
 * stored, forwards to the first privacy settings screen when the argument asks for it, and
 * otherwise subscribes to the state, wires the buttons and requests the user. On a Success state
 * carrying a user, the registration number is stored locally first unless onStart read a change
 * result, and the profile is shown once storing succeeds. A Success state with a true result,
 * which marks a finished logout, clears the login result on the previous entry and pops back.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.profile

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.velronia.rilevazionepresenze.common.IS_LOGGED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.IS_PRIVACY_SETTINGS_STORED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.IS_REG_NUM_CHANGED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.user.R
import com.velronia.rilevazionepresenze.user.databinding.FragmentProfileBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentProfileBinding? = null

    private val binding get() = _binding!!

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Assigned only in renderUI before the number is stored; a storingResult state that arrives
     * before that assignment would throw UninitializedPropertyAccessException at the showUI call.
     */
    private lateinit var user: User

    /**
     * Null means no result was posted under the key, which is different from a posted false.
     */
    private var isRegNumChanged: Boolean? = null
    private var isPrivacySettingsStored: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        val navController =  findNavController()

        val navBackStackEntry = navController.currentBackStackEntry
        // The privacy settings screen sets this key on the current entry's saved state when it
        // returns here.
        isPrivacySettingsStored = navBackStackEntry
            ?.savedStateHandle?.get<Boolean>(IS_PRIVACY_SETTINGS_STORED_RESULT_KEY)

        // Returning from the first privacy settings screen after storing them
        if(isPrivacySettingsStored == true)
            navController.popBackStack()
        else {
            // getBoolean gives false when the key is absent, so the !! throws only when no
            // arguments bundle exists at all.
            val firstSettings = arguments?.getBoolean("privacy_first_settings")!!
            if (firstSettings)
                navController.navigate(ProfileFragmentDirections.actionProfileFragmentToPrivacySettingsFragment(true))
            else {
                // Collection is set up before getUser is called, so that request's states are
                // rendered.
                subscribeUI()
                initUi()
                profileViewModel.getUser()
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Read in onStart, before the view lifecycle reaches STARTED and the collector starts, so
        // renderUI sees the current value.
        isRegNumChanged = navBackStackEntry
            ?.savedStateHandle?.get<Boolean>(IS_REG_NUM_CHANGED_RESULT_KEY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is stopped and restarts on each return to STARTED, so
            // the latest state is rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    profileViewModel.uiState.collect {
                        renderUI(it)
                    }
                }
            }
        }
    }

    private fun initUi() {
        // Stays hidden until showUI finds more than one registration number.
        binding.changerButtonLl.isGone = true
        binding.changerButtonLl.setOnClickListener {
            goToChanger()
        }
        binding.privacySettingsTv.setOnClickListener {
            goToPrivacySettings()
        }
        binding.privacySettingsIv.setOnClickListener {
            goToPrivacySettings()
        }
        binding.logoutnBtn.setOnClickListener {
            logoutManager()
        }
    }

    @VisibleForTesting
    fun renderUI(state: ProfileViewModel.State) {
        when (state) {
            is ProfileViewModel.State.Init -> Unit
            is ProfileViewModel.State.Loading -> {
                binding.loadingLayout.isVisible = true
                hideUIElements()
            }
            is ProfileViewModel.State.Success -> {
                binding.loadingLayout.isGone = true
                binding.changerButtonLl.isGone = true
                // A Success state is handled by whichever of three cases it holds: a user, a true
                // logout result, or the outcome of storing the number.
                if(state.user != null)
                    // The registration number is stored first; the UI is shown once storing succeeds
                    if (isRegNumChanged == null){
                        user = state.user
                        Timber.d("RN ${state.user.getRegistrationNumber()}")
                        profileViewModel.storeCurrentRegNumberToLocalSource(state.user.getRegistrationNumber())
                    }
                    else
                        showUI(state.user)
                else if(state.result) {
                    val navBackStackEntry = findNavController().previousBackStackEntry
                    // The login result is set to null on the previous entry before popping, so
                    // that screen sees the logout.
                    navBackStackEntry?.savedStateHandle?.set(IS_LOGGED_RESULT_KEY, null)
                    findNavController().popBackStack()
                }
                else{
                    if (state.storingResult)
                        showUI(user)
                }
            }
            is ProfileViewModel.State.Error -> {
                binding.loadingLayout.isGone = true
                showUIElements()
                // With a null message, toString gives the text "null" for both the log and the
                // toast.
                Timber.e(state.e.message.toString())
                Toast.makeText(context, state.e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun goToChanger() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToChooseRegistrationNumberFragment())
    }

    private fun goToPrivacySettings() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToPrivacySettingsFragment(false))
    }

    private fun hideUIElements() {
        binding.userDetailsTv.isGone = true
        binding.userDetailsCv.isGone = true
        binding.privacySettingsCv.isGone = true
        binding.logoutnBtn.isGone = true
    }

    private fun showUIElements() {
        binding.userDetailsTv.isGone = false
        binding.userDetailsCv.isGone = false
        binding.privacySettingsCv.isGone = false
        binding.logoutnBtn.isGone = false
    }

    private fun logoutManager() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.profile_label_logout)
        builder.setMessage(R.string.profile_logout_dialog_text)
        builder.setPositiveButton(R.string.profile_logout_dialog_yes) { _, _ ->
            profileViewModel.logout()
        }.setNegativeButton(R.string.profile_logout_dialog_no) { dialog, _ ->
            dialog.dismiss()
        }

        val customDialog = builder.create()
        // Without cancel, only the yes or no button closes the dialog.
        customDialog.setCancelable(false)

        customDialog.show()
    }

    private fun showUI(user: User) {
        binding.loadingLayout.isGone = true
        // For example, name "Anna" and surname "Rossi" give "Anna Rossi".
        binding.fullNameTv.text = "${user.name} ${user.surname}"
        binding.registrationNumberTv.text = user.getRegistrationNumber()

        // For example, two regNumberInfos entries show the changer button, and one entry leaves it
        // hidden.
        if (user.regNumberInfos.size > 1)
            binding.changerButtonLl.isVisible = true
        showUIElements()
    }

}
