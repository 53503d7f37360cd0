/*
 * Screen for a verified email that lets the view model move the flow on, tied to the view's
 * lifecycle.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import base.BaseCreateAccountVerifiedFragment
import databinding.CreateAccountEmailVerifiedBinding

class CreateAccountEmailVerifiedFragment :
    BaseCreateAccountVerifiedFragment<CreateAccountEmailVerifiedBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        CreateAccountEmailVerifiedBinding.inflate(inflater)

    override fun setUp(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on pause and runs again on every resume. verifiedGoNextStep
            // can therefore run more than once if this screen is shown again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.verifiedGoNextStep()
            }
        }
    }
}
