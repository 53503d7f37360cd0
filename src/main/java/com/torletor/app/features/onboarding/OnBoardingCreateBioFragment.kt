/*
 * Lets the user enter a bio during onboarding and keeps an onboarding view model, shared across
 * the activity, in step with each edit. onViewCreated registers the text watcher, prefills the
 * field, draws the first character count, and then wires the save-button state and the click
 * handlers, in that order. Every edit is passed to setBio and refreshes the counter, while
 * hasBioLive decides whether save is enabled. Save hides the keyboard and submits the current
 * text; skip and the toolbar's back arrow go through the navigator.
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
import databinding.OnBoardingCreateBioBinding

class OnBoardingCreateBioFragment : BaseBindingFragment<OnBoardingCreateBioBinding>() {

    private fun setupTextWatcher() {
        binding.createBioEdit.addTextChangedListener(
            TextChangedWatcher(
                onChanged = { str ->
                    viewModel.setBio(str.toString())
                    updateCharCount(str.toString())
                }
            )
        )
    }

    /**
     * Scoped to the activity, so a bio stored here outlives this fragment and is seen by the other
     * onboarding screens.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private fun observeViewModel() {
        observe(viewModel.hasBioLive) { updateSaveButton(it) }
    }

    private fun updateSaveButton(isEnabled: Boolean) {
        binding.saveButton.isEnabled = isEnabled
        // A disabled save button stays visible but is dimmed to 40% opacity.
        binding.saveButton.alpha = if (isEnabled) 1.0f else 0.4f
    }

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            viewModel.submitBio(binding.createBioEdit.text.toString())
        }

        binding.skipButton.setOnClickListener {
            onSkipClicked()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked()
        }
    }

    private fun onSkipClicked() {
        // Looked up outside runCatching, so an error while finding the navigator is not swallowed.
        val navigator = findNavigator()

        // Navigation failures are ignored
        runCatching {
            navigator.navigate(OnBoardingCreateBioFragmentDirections.actionSkip())
        }
    }

    private fun onBackClicked() {
        findNavigator().r()
    }

    // Shows how many of the 140 allowed characters are left
    private fun updateCharCount(str: String) {
        // For example, 25 characters leave 115; nothing here keeps the count from going below
        // zero, so 150 characters give -10.
        val charCount = 140 - str.length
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
    ): OnBoardingCreateBioBinding = OnBoardingCreateBioBinding.inflate(inflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTextWatcher()

        // A bio already held by the shared view model wins. Otherwise each avatarLive emission
        // fills the field, but only while bio is still null and the emitted value is non-null.
        if (viewModel.bio != null) {
            viewModel.bio?.let { binding.createBioEdit.setText(it) }
        } else {
            observe(viewModel.avatarLive) {
                if (viewModel.bio == null && it != null)
                    binding.createBioEdit.setText(it)
            }
        }

        // Runs after prefilling so the counter matches the starting text; an empty field reads
        // 140.
        updateCharCount(binding.createBioEdit.text.toString())
        binding.createBioEdit.showKeyboard()
        observeViewModel()
        setupClickListeners()
    }
}
