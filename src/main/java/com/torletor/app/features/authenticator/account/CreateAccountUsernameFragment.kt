/*
 * Handles a username step that also needs the terms checkbox ticked. Every change to the username
 * or the checkbox sends both values to the view model. The view model answers with streams that
 * enable the next button and show or clear an error. The terms sentence is built once as a
 * spannable string with two clickable spans, each opening a legal page. Next hides the keyboard
 * and submits the username, and the clear button empties the field and then tells the view model.
 */
package com.torletor.app.features.authenticator.account

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.J_2
import authflow.UsernameFormBaseFragment
import bindings.UsernameFragmentBinding
import com.torletor.app.R
import extensions.UrlOpener
import extensions.drawables
import extensions.hideKeyboard
import extensions.strings
import textwatch.TextChangedWatcher

class CreateAccountUsernameFragment :
    UsernameFormBaseFragment<UsernameFragmentBinding>() {

    override fun getGoToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getHeaderState(): J_2<*> = viewModel.usernameHeaderState()

    override fun createBinding(inflater: LayoutInflater): UsernameFragmentBinding =
        UsernameFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View) {
        view.post { setUpUi() }
    }

    private fun setUpUi() {
        if (view == null) return
        observeContinueEnabled()
        setUpTextWatcher()
        observeErrorMessage()
        setUpClickListeners()
        setUpTermsText()
    }

    private fun setUpTextWatcher() {
        // The text watcher and the checkbox listener both call onUsernameChanged with the username
        // and the checked state together. Either change is therefore judged with the other's
        // current value.
        binding.usernameInput.addTextChangedListener(TextChangedWatcher(afterTextChanged = {
            viewModel.onUsernameChanged(it.toString(), binding.termsCheckbox.isChecked)
        }))
        binding.termsCheckbox.setOnCheckedChangeListener(::applyTermsChecked)
    }

    private fun applyTermsChecked(button: CompoundButton?, checked: Boolean) {
        viewModel.onUsernameChanged(binding.usernameInput.text.toString(), checked)
    }

    private fun observeContinueEnabled() {
        observe(viewModel.usernameSubmitEnabled()) { applyContinueEnabled(it) }
    }

    private fun applyContinueEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        binding.nextButton.alpha = if (enabled) 1f else 0.4f
    }

    private fun observeErrorMessage() {
        observe(viewModel.usernameError()) { applyErrorMessage(it) }
    }

    /**
     * A non-null string resource id fills in and shows the error, reveals the clear button and
     * switches to the error background. null hides both views and restores the normal background.
     */
    private fun applyErrorMessage(message: Int?) {
        message?.let {
            binding.errorText.text = getString(it)
            binding.errorText.visibility = View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
            binding.usernameInput.background =
                drawables[R.drawable.ts_username_error_bg]
        } ?: run {
            binding.errorText.visibility = View.GONE
            binding.clearButton.visibility = View.GONE
            binding.usernameInput.background =
                drawables[R.drawable.ts_username_bg]
        }
    }

    private fun setUpTermsText() {
        val agreeText = strings[R.string.create_account_terms_agree]
        val termsText = strings[R.string.create_account_terms_text]
        val andText = strings[R.string.create_account_terms_and]
        val privacyText = strings[R.string.create_account_privacy_text]
        val builder = SpannableStringBuilder()
        builder.append(agreeText).append(" ")
        builder.append(termsText).setSpan(
            TermsLinkSpan(),
            builder.length - termsText.length,
            builder.length,
            0,
        )
        builder.append(" ").append(andText).append(" ")
        // Same pattern as the terms span: builder.length minus privacyText.length marks where the
        // privacy text starts.
        builder.append(privacyText).setSpan(
            PrivacyLinkSpan(),
            builder.length - privacyText.length,
            builder.length,
            0,
        )
        // Without LinkMovementMethod the ClickableSpans get no taps, so the links would be drawn
        // but do nothing.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the text the TextView stores.
        binding.termsText.setText(
            builder,
            TextView.BufferType.SPANNABLE,
        )
    }

    private fun setUpClickListeners() {
        binding.nextButton.setOnClickListener(::applyNextClicked)
        binding.clearButton.setOnClickListener(::applyClearUsername)
    }

    private fun applyNextClicked(view: View) {
        hideKeyboard()
        viewModel.onUsernameSubmitted(binding.usernameInput.text.toString())
    }

    private fun applyClearUsername(view: View) {
        // Clearing the Editable fires the text watcher. The view model therefore gets
        // onUsernameChanged with an empty string before onUsernameCleared.
        binding.usernameInput.text.clear()
        viewModel.onUsernameCleared()
    }

    /**
     * Opens the terms page through UrlOpener with the tapped view. updateDrawState does not call
     * super, so it sets the underline but skips ClickableSpan's default link color, and the link
     * keeps the color of the surrounding text.
     */
    class TermsLinkSpan : ClickableSpan() {
        override fun onClick(view: View) {
            UrlOpener.open(view, "https://help.platform.example/legal/terms-of-service")
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }

    /**
     * Works like TermsLinkSpan, including the underline-only drawing, but opens the privacy page.
     */
    class PrivacyLinkSpan : ClickableSpan() {
        override fun onClick(view: View) {
            UrlOpener.open(view, "https://help.platform.example/legal/privacy-policy")
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }
}
