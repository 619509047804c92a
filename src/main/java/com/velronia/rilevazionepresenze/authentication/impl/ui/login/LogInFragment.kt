/*
 * Runs the login screen. On creation it either starts an automatic relogin or sets up the manual
 * form. It then renders each state that LogInViewModel emits. A successful login ends in one of
 * three ways: it fetches communications, asks the user to pick a registration number, or pops back
 * with a result stored in the previous back stack entry under IS_LOGGED_RESULT_KEY. The
 * isAppUpdate flag, read from this entry's saved state, blocks the relogin and skips the
 * communications step. The binding exists only between onCreateView and onDestroyView.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.velronia.authentication.R
import com.velronia.authentication.databinding.FragmentLogInBinding
import com.velronia.rilevazionepresenze.BuildConfig
import com.velronia.rilevazionepresenze.authentication.impl.ui.Utils.Companion.LOGIN_CREDENTIALS_CHANGED_ERROR_CODE
import com.velronia.rilevazionepresenze.common.IS_LOGGED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.Utils
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.common.R as CommonR
import com.velronia.rilevazionepresenze.communications.impl.IS_APP_UPDATED
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class LogInFragment : Hilt_LogInFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentLogInBinding? = null

    private val binding get() = _binding!!

    internal val logInViewModel: LogInViewModel by viewModels()

    /**
     * Null when the saved state has no IS_APP_UPDATED entry; only a value of true skips the
     * relogin and the communications fetch.
     */
    private var isAppUpdate: Boolean? = null

    /**
     * Assigned only in setLoginParams; being lateinit, reading it before the first login click
     * throws.
     */
    private lateinit var pwd: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Deletes the whole cache directory each time the view is created; it does nothing while
        // the fragment has no context.
        context?.cacheDir?.deleteRecursively()

        _binding = FragmentLogInBinding.inflate(inflater, container, false)

        // Collection is tied to the view lifecycle and stops whenever the view drops below
        // STARTED.
        subscribeUI()
        // Back from the login screen leaves the app: home reads the false result and closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set(IS_LOGGED_RESULT_KEY, false)
                popBackStack()
            }
        }

        // Null when the fragment has no arguments bundle, and then the !! below throws; a bundle
        // without the key gives false.
        val isRelogin = arguments?.getBoolean("relogin")
        isAppUpdate = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>(IS_APP_UPDATED)
        // Automatic relogin runs only when the "relogin" argument is true and the app was not
        // flagged as updated; otherwise, or when the relogin fails, the manual login form is set up.
        if (isRelogin!! && isAppUpdate != true) {
            setReLoginParams()
        } else {
            initUi()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setVersionNumber()
        binding.run {
            // The box is hidden only when both fields are empty, so a half-filled selection
            // survives a resume.
            if (registrationNumbersBoxLl.visibility == View.VISIBLE && usernameEt.text.isEmpty() && passwordEt.text.isEmpty()) {
                registrationNumbersBoxLl.visibility = View.GONE
            }
        }
    }

    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    logInViewModel.uiState.collect { renderUI(it) }
                }
            }
        }
    }

    private fun initUi() {
        binding.run {
            // initUi can run several times (after an error or a failed relogin);
            // setOnClickListener replaces the earlier listeners rather than adding to them.
            loginBtn.setOnClickListener { setLoginParams() }

            passwordModeIv.setOnClickListener {
                // The check compares against the shared PasswordTransformationMethod instance; any
                // other method counts as "visible", so the next tap masks the field again.
                if (passwordEt.transformationMethod.equals(
                        PasswordTransformationMethod.getInstance(),
                    )
                ) {
                    passwordModeIv.setImageResource(R.drawable.pwd_hidden)
                    // show password
                    passwordEt.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    passwordModeIv.setImageResource(R.drawable.pwd_visibile)
                    // hide password
                    passwordEt.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * In Success, the fields are checked in a fixed order (user, reLoginResult,
     * authenticationResponse, communications, isLoggedOut), and only the first non-null one is
     * handled.
     */
    fun renderUI(state: LogInViewModel.State) {
        when (state) {
            is LogInViewModel.State.Init -> {
            }

            is LogInViewModel.State.Loading -> {
                binding.loadingLayout.visibility = View.VISIBLE
            }

            is LogInViewModel.State.Success -> {
                Timber.d("1)==> $state")
                binding.loadingLayout.visibility = View.GONE

                when {
                    state.user != null -> {
                        // An app flagged as updated goes straight home without fetching
                        // communications; a null or false flag fetches them first.
                        if (isAppUpdate == null || isAppUpdate == false) logInViewModel.getCommunicationsToShow()
                        else authenticatedGoToHome()
                    }

                    state.reLoginResult != null -> {

                        state.reLoginResult?.run {
                            // Access granted with a user goes home. Access denied with the
                            // credentials-changed code (compared ignoring case) shows a dialog
                            // that logs out. Any other result falls back to the manual form.
                            if (accessGranted!! && user != null) {
                                authenticatedGoToHome()
                            } else if (accessGranted == false && errorCode.equals(LOGIN_CREDENTIALS_CHANGED_ERROR_CODE, false)) {
                                Utils.showAlertDialog(
                                    this@LogInFragment,
                                    getString(CommonR.string.error_message_warning),
                                    getString(CommonR.string.error_msg_LOGIN_CREDENTIALS_CHANGED),
                                    logInViewModel::logout,
                                )
                            } else {
                                initUi()
                            }
                        }
                    }

                    state.authenticationResponse != null -> {

                        state.authenticationResponse?.run {
                            if (success) {
                                userData?.run {
                                    // Exactly one registration number goes straight to
                                    // manageUserData; zero or two or more open the selection box
                                    // instead.
                                    if (regNumberInfos.size == 1) logInViewModel.manageUserData(this)
                                    else setRegistrationNumberSelection(this)
                                }
                            } else {
                                // A failure with a null errorMessage shows no dialog, and the form
                                // just stays as it is.
                                errorMessage?.run {
                                    Utils.showAlertDialog(
                                        requireParentFragment(),
                                        getString(CommonR.string.error_message_warning),
                                        com.velronia.rilevazionepresenze.authentication.impl.ui.Utils.getErrorMessage(
                                            requireParentFragment(),
                                            this,
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    state.communications != null -> {

                        state.communications?.run {
                            if (isNotEmpty()) {
                                // The list is emptied before navigating, so if this same state is
                                // rendered again after returning, it takes the empty branch and
                                // goes home.
                                clear()
                                findNavController().navigate(
                                    LogInFragmentDirections.actionLogInFragmentToCommunicationsGraph(),
                                )
                            } else {
                                authenticatedGoToHome()
                            }
                        }
                    }

                    state.isLoggedOut != null -> {
                        findNavController().run {
                            // Logout stores null, which keeps it apart from true (logged in) and
                            // false (back pressed).
                            previousBackStackEntry?.savedStateHandle?.set(IS_LOGGED_RESULT_KEY, null)
                            popBackStack()
                        }
                    }
                }
            }

            is LogInViewModel.State.Error -> {
                // After any error the manual form is wired again, even when the failed call was an
                // automatic relogin.
                binding.loadingLayout.visibility = View.GONE
                initUi()
                Timber.e(state.e.message.toString())
                Utils.showAlertDialog(
                    this@LogInFragment,
                    getString(CommonR.string.error_message_warning),
                    getString(CommonR.string.error_message_general),
                )
            }
        }
    }

    private fun setLoginParams() {
        // Both fields are trimmed, so surrounding spaces in the password are dropped too; the
        // third login argument is always false here.
        val uid = binding.usernameEt.text.toString().trim()
        pwd = binding.passwordEt.text.toString().trim()
        val lang = Utils.getLanguageCode()

        val appVersion = Utils.getAppVersionString(requireActivity())
        logInViewModel.login(uid, pwd, false, lang, appVersion)
    }

    /**
     * The relogin takes no credentials from the screen, only the language code and the app
     * version.
     */
    private fun setReLoginParams() {
        val lang = Utils.getLanguageCode()
        val appVersion = Utils.getAppVersionString(requireActivity())
        logInViewModel.reLogin(lang, appVersion)
    }

    private fun authenticatedGoToHome() {
        findNavController().run {
            previousBackStackEntry?.savedStateHandle?.set(IS_LOGGED_RESULT_KEY, true)
            popBackStack()
        }
    }

    private fun setRegistrationNumberSelection(user: User) {
        // Shared by the spinner listener and the proceed button; it holds the spinner position,
        // not an index into regNumberInfos.
        var index = 0
        val regNumList: MutableList<String> = mutableListOf()
        user.regNumberInfos.forEach {
            regNumList.add(it?.registrationNumber.toString())
        }
        // The hint shifts every entry by one position. For example, infos [101, 205] become [hint,
        // "101", "205"], so position 2 maps to 205. A null info is shown as the text "null".
        regNumList.add(0, getString(CommonR.string.select_hint))

        val regNumberAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            regNumList,
        )
        regNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.registrationIdSp.adapter = regNumberAdapter
        // The spinner starts on the hint without animation, so proceeding at once does nothing
        // until a real number is picked.
        binding.registrationIdSp.setSelection(0, false)
        binding.registrationIdSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                index = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.run {
            proceedBtn.setOnClickListener {
                val value = regNumList[index]
                Timber.d("Id Registration Number selected ==> $value")
                // position 0 is the selection hint
                if (index != 0) {
                    // The value passed is the registration number parsed from the label, not its
                    // position in the list.
                    user.setRegNumberInfosSelected(value.toInt())
                    logInViewModel.manageUserData(user)
                }
            }
            // Clear returns to the login button but leaves the proceed listener and the spinner
            // adapter in place until the next selection replaces them.
            clearBtn.setOnClickListener {
                usernameEt.setText("")
                passwordEt.setText("")
                registrationNumbersBoxLl.visibility = View.GONE
                loginBtn.visibility = View.VISIBLE
            }
            registrationNumbersBoxLl.visibility = View.VISIBLE
            loginBtn.visibility = View.GONE
        }
    }

    private fun setVersionNumber() {
        binding.run {
            // The label joins the build type with the formatted version name; it runs on every
            // resume but stays hidden.
            appVersionTv.text = Utils.getBuildType(BuildConfig.BUILD_TYPE) + " " + String.format(getString(CommonR.string.app_version_label), Utils.getVersionName(requireActivity()))
            appVersionTv.visibility = View.GONE
        }
    }
}
