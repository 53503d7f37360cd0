/*
 * Fragment for the code verification step of account creation. Every edit of the code input is
 * pushed to the view model. The view model answers through LiveData that drives the submit button,
 * the resend button, the error icon with the input background, and a progress spinner. Submitting
 * hides the keyboard and sends the input's text, while resending only asks the view model for a
 * new code. The description embeds the formatted phone in bold when the view model provides one.
 */
package com.torletor.app.features.authenticator.account

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.bold
import androidx.lifecycle.LiveData
import accountflow.BaseCreateAccountCodeVerificationFragment
import com.torletor.app.R
import databinding.CreateAccountCodeVerificationBinding
import extensions.colorResources
import extensions.drawableResources
import extensions.hideKeyboard
import extensions.stringResources
import textwatcher.TextChangedWatcher

class CreateAccountCodeVerificationFragment : BaseCreateAccountCodeVerificationFragment<CreateAccountCodeVerificationBinding>() {

    override fun getGoToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun setUpCreateAccountStep(view: View) {
        // Setup waits for the view's message queue; setUpView then returns early if the view was
        // destroyed in the meantime.
        view.post { setUpView() }
    }

    private fun setUpView() {
        if (view == null) {
            return
        }
        // Despite its name, this call ties the submit button's enabled state to
        // getNextEnabledState.
        observeInputBorder()
        setUpCodeTextWatcher()
        setUpClickListeners()
        observeCodeError()
        observeResendEnabled()
        observeSpinner()
        updateDescription()
    }

    private fun setUpCodeTextWatcher() {
        // Each text change sends the full current text, so the view model always holds the latest
        // input.
        binding.codeInput.addTextChangedListener(TextChangedWatcher { viewModel.setCode(it.toString()) })
    }

    private fun observeCodeError() {
        observe(viewModel.getInputErrorState()) { hasError ->
            setInputErrorState(hasError)
        }
    }

    private fun observeInputBorder() {
        observe(viewModel.getNextEnabledState()) { isEnabled ->
            setNextEnabled(isEnabled)
        }
    }

    private fun observeResendEnabled() {
        observe(viewModel.getResendEnabledState()) { isEnabled ->
            setResendEnabled(isEnabled)
        }
    }

    private fun observeSpinner() {
        observe(viewModel.getSpinnerState()) { isVisible ->
            setSpinnerVisible(isVisible)
        }
    }

    private fun setInputErrorState(hasError: Boolean) {
        if (hasError) {
            binding.errorIcon.visibility = View.VISIBLE
            // The error background replaces the filled one, and the else branch restores the
            // filled background rather than any empty-state look.
            binding.codeInput.background = drawableResources().get(R.drawable.enter_error_input_bg)
        } else {
            binding.errorIcon.visibility = View.GONE
            binding.codeInput.background = drawableResources().get(R.drawable.enter_filled_input_bg)
        }
    }

    private fun setResendEnabled(isEnabled: Boolean) {
        binding.resendButton.isEnabled = isEnabled
        // A disabled resend button is also recoloured, since the enabled flag alone does not
        // change its text colour here.
        val colorId = if(isEnabled) R.color.authenticator_accent else R.color.authenticator_accent_disabled
        val color = colorResources().get(colorId)
        binding.resendButton.setTextColor(color)
    }

    private fun setNextEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
        binding.submitButton.alpha = if(isEnabled) 1.0f else 0.4f
    }

    private fun setSpinnerVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not shift when
        // it toggles.
        binding.progressBar.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDescription() {
        val formattedPhone = viewModel.getFormattedPhone()
        // Without a formatted phone, a generic description without the number is shown instead.
        if (formattedPhone != null) {
            // The phone number is shown in bold between the two text parts
            val codeDescription = SpannableStringBuilder()
                .append(stringResources().get(R.string.enter_code_title))
                .bold { append(formattedPhone) }
                .append(stringResources().get(R.string.enter_code_subTitle))
            // The SPANNABLE buffer type keeps the bold span on the phone number.
            binding.description.setText(codeDescription, TextView.BufferType.SPANNABLE)
        } else {
            binding.description.setText(stringResources().get(R.string.sms_code_description))
        }
    }

    private fun setUpClickListeners() {
        binding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }
        binding.resendButton.setOnClickListener {
            onResendClicked(it)
        }
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard()
        // The code is read straight from the input here, not from the value last passed to
        // setCode.
        viewModel.submitCode(binding.codeInput.text.toString())
    }

    private fun onResendClicked(view: View) {
        viewModel.resendCode()
    }

    override fun inflateBinding(inflater: LayoutInflater) = CreateAccountCodeVerificationBinding.inflate(inflater)

    override fun getStateLiveData(): LiveData<*> = viewModel.getStateLiveData()
}
