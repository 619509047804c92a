/*
 * Lets the user pick one of their registration numbers from a spinner and sends the choice to
 * ChooseRegistrationNumberViewModel. onCreateView inflates the binding, starts collecting the view
 * model's uiState while the view is at least STARTED, and wires the spinner and proceed button.
 * Each state goes through renderUI: a Success carrying a list refills the spinner, while a Success
 * carrying only a user flags the previous screen and navigates back. The spinner keeps a hint at
 * position 0, so spinner positions map to localRegNumberInfosList shifted by one.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.velronia.rilevazionepresenze.common.IS_REG_NUM_CHANGED_RESULT_KEY
import com.velronia.rilevazionepresenze.common.R
import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
import com.velronia.rilevazionepresenze.user.databinding.FragmentChooseRegistrationNumberBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChooseRegistrationNumberFragment : Hilt_ChooseRegistrationNumberFragment() {

    private var _binding: FragmentChooseRegistrationNumberBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has nulled the backing field.
     */
    private val binding get() = _binding!!

    private val chooseRegistrationNumberViewModel: ChooseRegistrationNumberViewModel by viewModels()

    /**
     * Spinner labels; once the spinner is set up this list is one entry longer than
     * localRegNumberInfosList because of the hint at position 0.
     */
    private val regNumListStr = mutableListOf<String>()
    private val localRegNumberInfosList = mutableListOf<RegNumberInfos>()

    /**
     * Last spinner position picked by the user; 0 means the hint is showing.
     */
    private var index = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseRegistrationNumberBinding.inflate(inflater, container, false)

        subscribeUI()
        initUi()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun subscribeUI() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return, so a
                // state emitted meanwhile is rendered when collection resumes.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        chooseRegistrationNumberViewModel.uiState.collect {
                            renderUI(it)
                        }
                    }
                }
            }
        }
    }

    private fun initUi() {
        binding.registrationIdSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                index = position
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.proceedBtn.setOnClickListener {
            Timber.d("Id Registration Number selected ==> ${regNumListStr[index]}")
            // Position 0 is the hint entry, so the infos list is offset by one
            if(index != 0) {
                // With infos [A, B] the spinner shows [hint, A, B]; picking position 2 reads
                // infos[1], which is B.
                val idRegistrationNumber = localRegNumberInfosList[index - 1].registrationNumber!!.toInt()
                chooseRegistrationNumberViewModel.selectIdRegistrationNumber(idRegistrationNumber)
            }
        }
    }

    fun renderUI(state: ChooseRegistrationNumberViewModel.State) {
        when (state) {
            is ChooseRegistrationNumberViewModel.State.Init -> {}

            is ChooseRegistrationNumberViewModel.State.Loading -> {
                binding.loadingLayout.visibility = View.VISIBLE
            }

            is ChooseRegistrationNumberViewModel.State.Success -> {
                binding.loadingLayout.visibility = View.GONE

                // The user branch runs only when the list is null, because the let block ends with
                // a Unit call and never yields null.
                state.regNumberInfosList?.let {
                    // Both lists are cleared first so a repeated Success replaces the entries
                    // instead of appending to them.
                    regNumListStr.clear()
                    it.forEach {
                        regNumListStr.add(it.registrationNumber.toString())
                    }
                    localRegNumberInfosList.clear()
                    localRegNumberInfosList.addAll(it)
                    setRegistrationNumberSpinner()
                } ?: state.user?.let {
                    Timber.d("Current Registration Number: ${it.getRegistrationNumber()}")
                    findNavController().run {
                        // Stores true under IS_REG_NUM_CHANGED_RESULT_KEY on the previous
                        // destination before popping, so that screen can read the result when it
                        // comes back.
                        previousBackStackEntry?.savedStateHandle?.set(IS_REG_NUM_CHANGED_RESULT_KEY, true)
                        popBackStack()
                    }
                }
            }

            is ChooseRegistrationNumberViewModel.State.Error -> {
                binding.loadingLayout.visibility = View.GONE
                Timber.e(state.e.message.toString())
                Toast.makeText(context, state.e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setRegistrationNumberSpinner() {
        // Inserting the hint after the labels are built shifts every label up by one, which the
        // index - 1 in the proceed handler relies on.
        regNumListStr.add(0, getString(R.string.select_hint))

        binding.registrationIdSp.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, regNumListStr).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // Shows the hint first without animation, so the hint stays visible when no entry is
        // marked as selected.
        binding.registrationIdSp.setSelection(0, false)

        // Starts at 1 to skip the hint; if the second entry has isSelected set, the loop selects
        // spinner position 2.
        var index = 1

        for(regNumberInfos in localRegNumberInfosList) {
            if(regNumberInfos.isSelected) {
                binding.registrationIdSp.setSelection(index)
                break
            }
            else index++
        }
    }
}
