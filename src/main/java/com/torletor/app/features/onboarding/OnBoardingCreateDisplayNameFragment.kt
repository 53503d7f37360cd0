/*
 * Lets the user enter a display name during onboarding and mirrors every edit into the
 * activity-scoped onboarding view model. The field is prefilled from a display name the view model
 * already holds. If it holds none, the field is filled from usernameLive instead. The text watcher
 * is registered before that prefill. Each change calls setDisplayName and recomputes the remaining
 * characters, and hasDisplayNameLive toggles the save button. Save hides the keyboard and submits
 * the field's text, while skip and the toolbar's back arrow go through the navigator.
 */
package com.torletor.app.features.onboarding

import textwatch.TextChangedWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torletor.app.R
import common.BaseBindingFragment
import extensions.findNavigator
import extensions.hideKeyboard
import extensions.showKeyboard
import databinding.OnBoardingCreateDisplayNameBinding

class OnBoardingCreateDisplayNameFragment : BaseBindingFragment<OnBoardingCreateDisplayNameBinding>() {

    private fun setupTextWatcher() {
        binding.displayNameEdit.addTextChangedListener(
            TextChangedWatcher(
                onChanged = { str ->
                    viewModel.setDisplayName(str.toString())
                    updateCharCount(str.toString())
                }
            )
        )
    }

    /**
     * Activity scope keeps the typed display name when the user leaves this screen and comes back,
     * which is why onViewCreated checks it first.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private fun observeViewModel() {
        observe(viewModel.hasDisplayNameLive) { updateSaveButton(it) }
    }

    private fun updateSaveButton(isEnabled: Boolean) {
        binding.saveButton.isEnabled = isEnabled
        // A disabled save button stays visible but is faded to 40% opacity.
        binding.saveButton.alpha = if (isEnabled) 1.0f else 0.4f
    }

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            viewModel.submitDisplayName(binding.displayNameEdit.text.toString())
        }

        binding.skipButton.setOnClickListener {
            onSkipClicked()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked()
        }
    }

    private fun onSkipClicked() {
        // Resolved before runCatching, so only failures inside navigate itself are ignored.
        val navigator = findNavigator()

        // Navigation failures are ignored
        runCatching {
            navigator.navigate(OnBoardingCreateDisplayNameFragmentDirections.actionSkip())
        }
    }

    private fun onBackClicked() {
        findNavigator().r()
    }

    // Shows how many of the 40 allowed characters are left
    private fun updateCharCount(str: String) {
        // With a 40-character limit, a 12-character name shows 28 left; longer input is not cut
        // here, so 45 characters show -5.
        val charCount = 40 - str.length
        binding.charCountText.text =
            resources.getQuantityString(
                R.plurals.sheets_char_count,
                charCount,
                charCount
            )
    }

    override fun provideLoading() = viewModel.isLoadingLive

    override fun provideUriAccessor() = viewModel.uriAccessor

    override fun inflateBinding(
        inflater: LayoutInflater
    ): OnBoardingCreateDisplayNameBinding = OnBoardingCreateDisplayNameBinding.inflate(inflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTextWatcher()

        // A stored display name takes priority. Otherwise usernameLive prefills the field, but
        // only until a display name exists and only with non-null values.
        if (viewModel.displayName != null) {
            viewModel.displayName?.let { binding.displayNameEdit.setText(it) }
        } else {
            observe(viewModel.usernameLive) {
                if (viewModel.displayName == null && it != null)
                    binding.displayNameEdit.setText(it)
            }
        }

        // Called once after prefilling so the label is correct before any typing; an empty field
        // shows 40.
        updateCharCount(binding.displayNameEdit.text.toString())
        binding.displayNameEdit.showKeyboard()
        observeViewModel()
        setupClickListeners()
    }
}
