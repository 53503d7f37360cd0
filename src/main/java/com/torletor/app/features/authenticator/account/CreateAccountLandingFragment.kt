/*
 * First screen of account creation. Tapping Next starts an integrity check in the view model, and
 * the integrity loading state shows or hides a progress indicator and turns the button on or off.
 * The click handler also checks the current loading value, so a tap during a check starts nothing
 * new.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import base.BaseCreateAccountLandingFragment
import databinding.CreateAccountLandingBinding

class CreateAccountLandingFragment :
    BaseCreateAccountLandingFragment<CreateAccountLandingBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        CreateAccountLandingBinding.inflate(inflater)

    override fun setUp(view: View) {
        view.post {
            // The view may already be gone when the posted block runs
            if (this.view == null) return@post

            setUpCreateClick()
            observeLoading()
        }
    }

    override fun toolbar(): Toolbar = binding.toolbar

    override fun goToSignInButton(): LinearLayout = binding.goToSignInButton

    private fun setUpCreateClick() {
        binding.nextButton.setOnClickListener {
            // A null value counts as not loading, so a tap before any value is emitted still
            // starts the check.
            if (viewModel.integrityLoadingState().value != true) {
                viewModel.verifyIntegrity()
            }
        }
    }

    private fun observeLoading() {
        observe(viewModel.integrityLoadingState()) {
            if (it == true) {
                binding.nextProgress.visibility = View.VISIBLE
                binding.nextButton.isEnabled = false
            } else {
                // INVISIBLE, unlike GONE, keeps the progress view's space in the layout, so
                // nothing shifts when it is hidden.
                binding.nextProgress.visibility = View.INVISIBLE
                binding.nextButton.isEnabled = true
            }
        }
    }
}
