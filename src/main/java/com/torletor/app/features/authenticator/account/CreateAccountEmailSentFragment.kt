/*
 * Shown after the verification email is sent. While the view is at least STARTED, the view model
 * polls the email status; the Resend button asks it to send the email again. Because polling is
 * tied to the view lifecycle, it stops when the screen stops and starts again when the user comes
 * back.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import base.BaseCreateAccountSentFragment
import databinding.CreateAccountEmailSentBinding

class CreateAccountEmailSentFragment :
    BaseCreateAccountSentFragment<CreateAccountEmailSentBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        CreateAccountEmailSentBinding.inflate(inflater)

    override fun setUp(view: View) {
        view.post {
            // The view may already be gone when the posted block runs
            if (this.view == null) return@post

            readEmailToken()
            setUpResendClick()
        }
    }

    override fun toolbar(): Toolbar = binding.toolbar

    override fun goToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun loadingState(): LiveData<Boolean> = viewModel.loadingState()

    private fun readEmailToken() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and launches
            // it again on every restart. pollEmailStatus receives this child scope, so work
            // started in it is cancelled along with it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pollEmailStatus(this)
            }
        }
    }

    private fun setUpResendClick() {
        binding.resendButton.setOnClickListener {
            viewModel.resendEmail()
        }
    }
}
