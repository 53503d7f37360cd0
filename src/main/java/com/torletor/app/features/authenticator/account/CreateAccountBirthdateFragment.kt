/*
 * Fragment for the birthdate step of account creation. The date picker starts at the birthdate the
 * view model already holds and reports every change for validation. The continue button is enabled
 * only by the view model's state, and when clicked it submits whatever date the picker currently
 * shows.
 */
package com.torletor.app.features.authenticator.account

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import accountflow.BaseCreateAccountBirthdateFragment
import databinding.CreateAccountBirthdateBinding

class CreateAccountBirthdateFragment: BaseCreateAccountBirthdateFragment<CreateAccountBirthdateBinding>() {

    override fun getGoToSignInButton(): LinearLayout = binding.goToSignInButton

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun setUpCreateAccountStep(view: View) {
        // Setup is deferred to the view's message queue, so setUpView must first confirm the
        // fragment still has a view before touching the binding.
        view.post { setUpView() }
    }

    private fun setUpView() {
        if (view == null) {
            return
        }
        setUpClickListeners()
        observeViewState()
        setUpDatePicker()
    }

    private fun setUpDatePicker() {
        val currentDate = viewModel.getBirthdate()
        // getBirthdate's triple is read as year, month and day in that order. DatePicker months
        // are zero-based, so the same zero-based month reaches both validateBirthdate and
        // submitBirthdate.
        binding.datePicker.init(currentDate.first, currentDate.second, currentDate.third) { _, year, month, dayOfMonth ->
            viewModel.validateBirthdate(year, month, dayOfMonth)
        }
    }

    private fun observeViewState() {
        observe(viewModel.getContinueEnabledState()) { isEnabled ->
            setContinueEnabled(isEnabled)
        }
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
        binding.continueButton.alpha = if(isEnabled) 1.0f else 0.4f
    }

    private fun setUpClickListeners() {
        binding.continueButton.setOnClickListener {
           onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        // The date is read back from the picker at click time, not from the last validated value.
        val year = binding.datePicker.year
        val month = binding.datePicker.month
        val day = binding.datePicker.dayOfMonth
        viewModel.submitBirthdate(year, month, day)
    }

    override fun inflateBinding(inflater: LayoutInflater) = CreateAccountBirthdateBinding.inflate(inflater)

    override fun getStateLiveData(): LiveData<*> = viewModel.getStateLiveData()
}
