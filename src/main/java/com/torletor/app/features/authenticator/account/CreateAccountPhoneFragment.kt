/*
 * Runs a phone-number entry screen. One PhoneNumberFormatter, first set to the device locale's
 * country, reformats the field as the user types. View-model streams drive the continue button,
 * the error background and the selected country. When the country changes, the formatter is
 * switched and the field's text is set again, so the new formatting applies to what was already
 * typed. Edits, focus changes and submit go to the view model, and a help button opens an external
 * page.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.J_2
import authflow.CountryInfo
import authflow.PhoneFormBaseFragment
import authlinks.AuthUrls
import bindings.PhoneFragmentBinding
import com.torletor.app.R
import extensions.drawables
import java.util.Locale
import phoneformat.PhoneNumberFormatter
import textwatch.TextChangedWatcher

class CreateAccountPhoneFragment :
    PhoneFormBaseFragment<PhoneFragmentBinding>() {

    /**
     * Kept as a field so applyCountryInfo can retarget the same watcher instance. A device set to
     * en_US starts with country "US".
     */
    private val phoneFormatter = PhoneNumberFormatter(Locale.getDefault().country)

    override fun getGoToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getHeaderState(): J_2<*> = viewModel.phoneHeaderState()

    override fun createBinding(inflater: LayoutInflater): PhoneFragmentBinding =
        PhoneFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View) {
        // Same deferred setup as the password screen; setUpViews returns early if the view is
        // gone.
        view.post { setUpViews() }
    }

    private fun setUpViews() {
        if (view == null) return
        observeContinueEnabled()
        observeFieldBackground()
        observeCountryInfo()
        setUpFocusListener()
        setUpClickListeners()
        addPhoneTextWatchers()
    }

    private fun observeCountryInfo() {
        observe(viewModel.selectedCountry()) { applyCountryInfo(it) }
    }

    private fun addPhoneTextWatchers() {
        // Both watchers sit on the same field. The formatter may rewrite the text, and the view
        // model gets whatever string the field holds when its own watcher runs.
        binding.phoneInput.addTextChangedListener(phoneFormatter)
        binding.phoneInput.addTextChangedListener(TextChangedWatcher(afterTextChanged = {
            viewModel.onPhoneNumberChanged(it.toString())
        }))
    }

    private fun applyCountryInfo(info: CountryInfo) {
        // setCountry has to come before the setText below, or the text would be formatted again
        // for the previous country.
        phoneFormatter.setCountry(info.countryCode)
        showDialCode(info)
        // Re-apply the current text so it is formatted for the new country.
        binding.phoneInput.setText(binding.phoneInput.text)
    }

    private fun observeContinueEnabled() {
        observe(viewModel.phoneSubmitEnabled()) { applyContinueEnabled(it) }
    }

    private fun applyContinueEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
        binding.continueButton.alpha = if (enabled) 1f else 0.4f
    }

    private fun observeFieldBackground() {
        observe(viewModel.phoneError()) { applyFieldBackground(it) }
    }

    private fun applyFieldBackground(hasError: Boolean) {
        // The error flag only swaps the container's background drawable; this screen shows no
        // error text.
        if (hasError) {
            binding.phoneInputContainer.background =
                drawables[R.drawable.ts_edit_text_error_bg]
        } else {
            binding.phoneInputContainer.background =
                drawables[R.drawable.ts_edit_text_bg]
        }
    }

    private fun showDialCode(info: CountryInfo) {
        // A CountryInfo with label "UK" and dialCode 44 shows "UK +44". The plus sign is added
        // here, not taken from dialCode.
        binding.dialCodeText.text =
            "${info.label} +${info.dialCode}"
    }

    private fun setUpFocusListener() {
        binding.phoneInput.onFocusChangeListener = View.OnFocusChangeListener(::applyPhoneFocus)
    }

    private fun applyPhoneFocus(view: View, hasFocus: Boolean) {
        viewModel.onPhoneFocusChanged(hasFocus)
    }

    private fun setUpClickListeners() {
        binding.continueButton.setOnClickListener(::submitPhoneNumber)
        binding.helpCenterButton.setOnClickListener(::openHelpCenter)
    }

    private fun submitPhoneNumber(view: View) {
        viewModel.onPhoneNumberSubmitted(binding.phoneInput.text.toString())
    }

    private fun openHelpCenter(view: View) {
        // runCatching swallows any exception from opening the browser, so a failed open leaves the
        // screen unchanged and shows no message.
        runCatching { browserLauncher.open(AuthUrls.helpCenter.toString()) }
    }
}
