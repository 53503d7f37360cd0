/*
 * Fragment for the final account-creation step, which waits briefly on screen and then asks the
 * view model to register the account.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import accountflow.BaseCreateAccountCompletedFragment
import databinding.CreateAccountCompletedBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateAccountCompletedFragment : BaseCreateAccountCompletedFragment<CreateAccountCompletedBinding>() {

    override fun setUpCreateAccountStep(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Leaving RESUMED within 1500 ms cancels the delay, so registerAccount runs only
                // after 1.5 seconds of uninterrupted RESUMED state, and again after any later
                // resume.
                delay(1500)
                viewModel.registerAccount()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        CreateAccountCompletedBinding.inflate(inflater)
}
