/*
 * Shows a communication fetched through CommunicationViewModel and reacts to it. onCreateView
 * inflates the binding, starts collecting uiState into renderUI, sets the initial visibilities,
 * and then calls getAndDeleteCommunicationToShow. Success states with entries go to
 * manageCommunications, which compares the installed version name with the communication's version
 * using getComparableVersionName. If an update is newer, the fragment shows its title, text and
 * first link. Otherwise it reports IS_APP_UPDATED to the previous destination and pops back.
 * Errors and failed link handling fall back to showBackButton's general error card.
 */
package com.velronia.rilevazionepresenze.communications.impl.ui.communications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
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
import com.velronia.rilevazionepresenze.common.R
import com.velronia.rilevazionepresenze.common.Utils
import com.velronia.rilevazionepresenze.communications.databinding.FragmentCommunicationBinding
import com.velronia.rilevazionepresenze.communications.impl.COMMUNICATION_TYPE_UPDATE
import com.velronia.rilevazionepresenze.communications.impl.IS_APP_UPDATED
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Link
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class CommunicationFragment : Hilt_CommunicationFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException through the !! in the getter.
     */
    private var _binding: FragmentCommunicationBinding? = null

    private val binding get() = _binding!!

    private val communicationViewModel: CommunicationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommunicationBinding.inflate(inflater, container, false)

        // The collector waits in repeatOnLifecycle until the view reaches STARTED, which is after
        // onCreateView returns. So initUi's visibility defaults are applied before any state is
        // drawn.
        subscribeUI()
        initUi()

        // The request is made after the subscription exists. Its results are drawn only while the
        // view is at least STARTED.
        communicationViewModel.getAndDeleteCommunicationToShow()

        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment stops referencing views that no longer exist.
        _binding = null
    }

    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    communicationViewModel.uiState.collect { state ->
                        renderUI(state)
                    }
                }

            }
        }
    }

    private fun initUi() {
        with(binding) {
            headerButtonLl.visibility = View.GONE
            communicationMessageCv.visibility = View.GONE
            // INVISIBLE keeps linkBtn's space in the layout, while the other hidden views use GONE
            // and take none.
            linkBtn.visibility = View.INVISIBLE
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            // The click listener is attached now, but the button stays hidden until showBackButton
            // or the no-link update case reveals it.
            hideBackButton()
        }
    }

    internal fun renderUI(state: CommunicationViewModel.State) {
        when (state) {
            is CommunicationViewModel.State.Init -> {}
            is CommunicationViewModel.State.Loading -> {
                with(binding) {
                    loadingLayout.visibility = View.VISIBLE
                    headerButtonLl.visibility = View.GONE
                    communicationMessageCv.visibility = View.GONE
                    backBtn.visibility = View.GONE
                    linkBtn.visibility = View.INVISIBLE
                }
            }
            is CommunicationViewModel.State.Success -> {
                // A non-null empty list pops back immediately. A null list shows the error card
                // only when isToShowResult is set. Otherwise nothing is redrawn, and the loading
                // layout stays as Loading left it.
                if (state.communicationsList != null){
                    if (state.communicationsList.isNotEmpty()) {
                        manageCommunications(state.communicationsList)
                    } else {
                        findNavController().popBackStack()
                    }
                } else {
                    if (state.isToShowResult) {
                        showBackButton()
                    }
                }
            }
            is CommunicationViewModel.State.Error -> {
                with(binding) {
                    loadingLayout.visibility = View.GONE
                    showBackButton()
                }

                Timber.e(state.e.message.toString())
                Toast.makeText(context, state.e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hideBackButton() {
        with(binding) {
            backBtn.visibility = View.GONE
        }
    }

    /**
     * Serves as the shared fallback screen. It always replaces the message text with the general
     * error string, including when it is reached from the link button.
     */
    private fun showBackButton() {
        with(binding) {
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
            loadingLayout.visibility = View.GONE
            headerButtonLl.visibility = View.VISIBLE
            communicationMessageCv.visibility = View.VISIBLE
            communicationMessageTv.text = getString(R.string.error_message_general)
            backBtn.visibility = View.VISIBLE
            linkBtn.visibility = View.INVISIBLE
        }
    }

    private fun manageCommunications(communicationsList: List<Communication>) {
        // The loop does not stop after a match, so every update entry in the list is handled in
        // order.
        for (communication in communicationsList) {
            // Only COMMUNICATION_TYPE_UPDATE has any effect; other types are skipped.
            when (communication.tipologia) {
                COMMUNICATION_TYPE_UPDATE -> {
                    val version = Utils.getVersionName(requireActivity())
                    val cVersion = getComparableVersionName(version)
                    val cLastVersion = getComparableVersionName(communication.versione)
                    // Both sides go through the same conversion, so an installed 2.3.0 (2003000)
                    // against 2.3.1 (2003001) shows the update message.
                    if (cVersion < cLastVersion) {
                        showCommunicationUpdateCommunication(communication)
                    } else {
                        val navController = findNavController()
                        // Lets the previous destination read IS_APP_UPDATED = true from its saved
                        // state. If there is no previous entry, the set is skipped and the pop
                        // still happens.
                        navController.previousBackStackEntry?.savedStateHandle?.set(IS_APP_UPDATED, true)
                        navController.popBackStack()
                    }

                }
                else -> {}
            }
        }

    }

    /**
     * The whole body runs inside a try block, so any exception while filling the views is logged
     * and replaced by the fallback screen.
     */
    private fun showCommunicationUpdateCommunication(communication: Communication) {
        with(binding) {
            try {
                headerButtonLl.visibility = View.VISIBLE
                loadingLayout.visibility = View.GONE
                // The back button stays hidden while a link is offered, which leaves the link
                // button as the way forward.
                hideBackButton()
                communicationMessageCv.visibility = View.VISIBLE
                linkBtn.visibility = View.VISIBLE
                (requireActivity() as AppCompatActivity).supportActionBar?.show()
                (requireActivity() as AppCompatActivity).supportActionBar?.title =
                    communication.titolo
                communicationMessageTv.text = communication.testo
                if (communication.links.isNotEmpty()) {
                    // Only the first link is used. If it is null, link?.url.toString() yields
                    // "null", which fails the URL check and leads to showBackButton.
                    val link: Link? = communication.links[0]
                    linkBtn.text = link?.titolo
                    linkBtn.setOnClickListener {
                        // Only text matching Patterns.WEB_URL is opened with ACTION_VIEW. Anything
                        // else swaps the update text for the general error and shows the back
                        // button.
                        if (Patterns.WEB_URL.matcher(link?.url.toString()).matches()) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(link?.url)
                            )
                            requireActivity().startActivity(intent)
                        } else {
                            showBackButton()
                        }
                    }
                } else {
                    // With no links there is nothing to follow, so the back button becomes the
                    // only action.
                    linkBtn.visibility = View.INVISIBLE
                    backBtn.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                showBackButton()
            }
        }
    }

    /**
     * Turns a version name into an integer by cutting everything from "rc" onward and reading the
     * first three dotted parts (missing ones as 0) as base-1000 digits, so "2.3.1rc2" becomes
     * "2.3.1" and then 2003001, and 2.3.10 (2003010) is above 2.3.9 (2003009). Any other non-digit
     * left over makes toInt() throw.
     */
    private fun getComparableVersionName(versionName: String) : Int {
        var cVersionName = versionName
        if (cVersionName.contains("rc")) cVersionName = cVersionName.substring(0, cVersionName.indexOf("rc"))
        val cVersionNameInt = (cVersionName.split(".") + listOf("0", "0")).take(3).fold(0) { version, part -> version * 1000 + part.toInt() }
        return cVersionNameInt
    }

}
