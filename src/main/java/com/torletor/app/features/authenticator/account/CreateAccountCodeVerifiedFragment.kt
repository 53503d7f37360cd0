/*
 * Fragment for the step shown after the code is verified; it has no UI logic of its own and only
 * moves the flow on.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import accountflow.BaseCreateAccountCodeVerifiedFragment
import databinding.CreateAccountCodeVerifiedBinding
import kotlinx.coroutines.launch

class CreateAccountCodeVerifiedFragment :
    BaseCreateAccountCodeVerifiedFragment<CreateAccountCodeVerifiedBinding>() {

    override fun setUpCreateAccountStep(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view lifecycle enters RESUMED, verifiedGoNextStep is invoked again,
            // and the block is cancelled once the view leaves RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.verifiedGoNextStep()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = CreateAccountCodeVerifiedBinding.inflate(inflater)
}
