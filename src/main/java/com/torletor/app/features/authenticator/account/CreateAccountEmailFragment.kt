/*
 * Runs the email step of account creation: the user types an email, the view model checks it on
 * each change, and Next submits it. setUp waits for the view to be laid out before wiring
 * anything. From then on, the view model's LiveData alone decides whether Next is usable and how
 * the field and its error label look. The flow is: text watcher, then validateEmail, then
 * submitEmailEnabledState, then the button.
 */
package com.torletor.app.features.authenticator.account

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import base.BaseCreateAccountFragment
import text.SimpleTextWatcher
import util.hideKeyboard
import util.resourceProvider
import databinding.CreateAccountEmailBinding
import android.view.LayoutInflater
import com.torletor.app.R

class CreateAccountEmailFragment :
    BaseCreateAccountFragment<CreateAccountEmailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        CreateAccountEmailBinding.inflate(inflater)

    override fun setUp(view: View) {
        view.post {
            // The view may already be gone when the posted block runs
            if (this.view == null) return@post

            observeNextEnabled()
            setUpNextClick()
            observeEmailFocus()
            addEmailTextWatcher()
        }
    }

    override fun toolbar(): Toolbar = binding.toolbar

    override fun goToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun loadingState(): LiveData<Boolean> = viewModel.loadingState()

    private fun observeEmailFocus() {
        observe(viewModel.emailFocusChange()) {
            // A null value is handled like false. True shows the error label and the focused
            // background; anything else hides the label and puts back the rounded background.
            if (it == true) {
                binding.passwordEmailError.visibility = View.VISIBLE

                binding.emailEdittext.background =
                    resourceProvider().get(R.drawable.bg_password_focused) as Drawable
            } else {
                binding.passwordEmailError.visibility = View.GONE
                binding.emailEdittext.background =
                    resourceProvider().get(R.drawable.bg_password_rounded) as Drawable
            }
        }
    }

    private fun observeNextEnabled() {
        observe(viewModel.submitEmailEnabledState()) {
            // Null or false disables the button and dims it to 40% opacity. Only true gives full
            // opacity.
            binding.nextButton.isEnabled = it == true
            binding.nextButton.alpha = if (it == true) {
                1.0f
            } else {
                0.4f
            }
        }
    }

    private fun setUpNextClick() {
        binding.nextButton.setOnClickListener {
            // The keyboard is hidden before submitting. The text is read at click time, so it is
            // the current text, not necessarily the last one validated.
            hideKeyboard()
            viewModel.submitEmail(binding.emailEdittext.text.toString())
        }
    }

    private fun addEmailTextWatcher() {
        // Runs after every edit, including edits made in code, and passes the whole current text.
        // This is what keeps submitEmailEnabledState up to date.
        binding.emailEdittext.addTextChangedListener(SimpleTextWatcher(afterTextChanged = {
            viewModel.validateEmail(it.toString())
        }))
    }
}
