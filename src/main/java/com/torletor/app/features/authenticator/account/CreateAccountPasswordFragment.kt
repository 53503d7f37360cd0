/*
 * Runs a password-entry screen whose state lives in the view model. The fragment subscribes to
 * view-model streams for submit enablement, toggle visibility, show/hide mode and three
 * requirement checks, and turns each Boolean into view changes. It sends text, focus, toggle and
 * submit events back to the view model. Setup runs once, posted after the view is created. The
 * text watcher never touches the views itself, so the requirement rows and the submit button
 * change only when the view model emits.
 */
package com.torletor.app.features.authenticator.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import authflow.PasswordFormBaseFragment
import bindings.PasswordFragmentBinding
import com.torletor.app.R
import extensions.colors
import extensions.strings
import textwatch.TextChangedWatcher

class CreateAccountPasswordFragment :
    PasswordFormBaseFragment<PasswordFragmentBinding>() {

    override fun getGoToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun createBinding(inflater: LayoutInflater): PasswordFragmentBinding =
        PasswordFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View) {
        // Posting defers setup to a later turn of the main loop. setUpViews checks view again
        // because the fragment's view may already be destroyed when the runnable runs.
        view.post { setUpViews() }
    }

    private fun setUpViews() {
        if (view == null) return
        observeSubmitEnabled()
        observeToggleVisibility()
        observePasswordVisibility()
        observeRequirements()
        setUpFocusListener()
        setUpToggleClick()
        addPasswordTextWatcher()
        setUpSubmitClick()
    }

    private fun observeSubmitEnabled() {
        observe(viewModel.passwordSubmitEnabled()) { applySubmitEnabled(it) }
    }

    private fun applySubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        // A disabled button is dimmed to 40% opacity, the same 0.4 used for the continue and next
        // buttons on the other screens in this package.
        binding.submitButton.alpha = if (enabled) 1f else 0.4f
    }

    private fun observePasswordVisibility() {
        observe(viewModel.passwordShown()) { applyPasswordVisibility(it) }
    }

    /**
     * true shows plain characters and labels the toggle with the hide string. false masks the
     * characters and labels it with the show string.
     */
    private fun applyPasswordVisibility(visible: Boolean) {
        if (visible) {
            binding.passwordToggleButton.text = strings[R.string.hide_password]
            binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.passwordToggleButton.text = strings[R.string.show_password]
            binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end.
        // For a 10-character password the selection becomes 10.
        binding.passwordInput.setSelection(binding.passwordInput.length())
    }

    private fun observeRequirements() {
        observe(viewModel.capitalLetterRequirement()) { applyCapitalRequirement(it) }
        observe(viewModel.lowercaseLetterRequirement()) { applyLowercaseRequirement(it) }
        observe(viewModel.minimumLengthRequirement()) { applyMinimumRequirement(it) }
    }

    private fun applyCapitalRequirement(met: Boolean) {
        updateRequirementIcon(met, binding.reqCapitalLetterImage, binding.reqCapitalLetterText)
    }

    private fun applyLowercaseRequirement(met: Boolean) {
        updateRequirementIcon(met, binding.reqLowercaseLetterImage, binding.reqLowercaseLetterText)
    }

    private fun applyMinimumRequirement(met: Boolean) {
        updateRequirementIcon(met, binding.reqMinimum8Image, binding.reqMinimum8Text)
    }

    /**
     * Shared by all three requirement rows. A met requirement gets the green icon and
     * success-colored text, and an unmet one gets the gray icon and gray text.
     */
    private fun updateRequirementIcon(met: Boolean, icon: ImageView, text: TextView) {
        if (met) {
            icon.setImageResource(R.drawable.ts_icon_pswd_green.toInt())
            text.setTextColor(colors[R.color.green_success])
        } else {
            icon.setImageResource(R.drawable.ts_icon_pswd_gray.toInt())
            text.setTextColor(colors[R.color.gray_text])
        }
    }

    private fun observeToggleVisibility() {
        observe(viewModel.passwordToggleVisible()) { applyToggleVisibility(it) }
    }

    private fun applyToggleVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden toggle gives up its layout space.
        binding.passwordToggleButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun addPasswordTextWatcher() {
        // Sends the whole current text after every edit, not a delta.
        binding.passwordInput.addTextChangedListener(TextChangedWatcher(afterTextChanged = {
            viewModel.onPasswordChanged(it.toString())
        }))
    }

    private fun setUpFocusListener() {
        binding.passwordInput.onFocusChangeListener = View.OnFocusChangeListener(::applyPasswordFocusChange)
    }

    /**
     * The view argument is ignored; only the focus flag reaches the view model.
     */
    private fun applyPasswordFocusChange(view: View, hasFocus: Boolean) {
        viewModel.onPasswordFocusChanged(hasFocus)
    }

    private fun setUpToggleClick() {
        // A click is only reported here. The new shown state comes back through
        // observePasswordVisibility, which updates the label and the masking.
        binding.passwordToggleButton.setOnClickListener(::continueWithPassword)
    }

    private fun continueWithPassword(view: View) {
        viewModel.onPasswordToggleClicked()
    }

    private fun setUpSubmitClick() {
        binding.submitButton.setOnClickListener(::submitPassword)
    }

    private fun submitPassword(view: View) {
        // Reads the field at click time, so the submitted value is whatever text the field shows,
        // not a cached copy.
        viewModel.onPasswordSubmitted(binding.passwordInput.text.toString())
    }
}
