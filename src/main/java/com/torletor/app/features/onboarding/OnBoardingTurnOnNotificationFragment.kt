/*
 * Shows the onboarding step that asks about notifications. Once layout finishes, it pads the
 * content above the button bar, and both buttons route through requestNotifications. When the host
 * activity accepts an enable request, navigation waits for the permission callback. Otherwise the
 * onboarding-shown preference is set and the fragment moves on at once.
 */
package com.torletor.app.features.onboarding

import T5.PreferenceManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.M_2
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import n7.BaseBindingFragment
import x5.PermissionHelper
import x6.FragmentOnBoardingTurnOnNotificationBinding

class OnBoardingTurnOnNotificationFragment : BaseBindingFragment<FragmentOnBoardingTurnOnNotificationBinding>() {

    /**
     * The view model is created from the activity's store, so it is the same instance the
     * suggested-accounts step uses.
     */
    private val viewModelDelegate = createViewModelLazy(
        OnBoardingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )
    private val viewModel: OnBoardingViewModel by viewModelDelegate

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var permissionHelper: PermissionHelper

    override fun createBinding(inflater: LayoutInflater): FragmentOnBoardingTurnOnNotificationBinding =
        FragmentOnBoardingTurnOnNotificationBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener only takes effect after the next layout pass, when the button container
        // has been measured.
        setupBottomInsetHandling()

        binding.btnNotNow.isEnabled = true
        binding.btnNotNow.alpha = 1f

        setupClickListeners()
    }

    private fun setupBottomInsetHandling() {
        // Wait for layout so the button container has a measured height
        binding.root.viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so the padding is not reapplied on every
                    // later layout pass.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Keep the content clear of the button container
                    binding.contentContainer.setPadding(
                        binding.contentContainer.paddingLeft,
                        binding.contentContainer.paddingTop,
                        binding.contentContainer.paddingRight,
                        binding.buttonContainer.height,
                    )
                }
            },
        )
    }

    override fun getPermissionState(): M_2 = viewModel.getNotificationPermissionState()

    private fun setupClickListeners() {
        binding.btnNotNow.setOnClickListener {
            requestNotifications(wantsNotifications = false)
        }
        binding.btnEnable.setOnClickListener {
            requestNotifications(wantsNotifications = true)
        }
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun requestNotifications(wantsNotifications: Boolean) {
        val host = activity as? OnBoardingActivity
        // On the enable path, if the host is OnBoardingActivity and its request returns true,
        // navigation waits for the result and the preference is not set here. With another host or
        // a false return, the code falls through and moves on.
        if (wantsNotifications && host != null && host.requestNotificationPermission(false)) {
            host.setOnNotificationPermissionResult { onPermissionResult() }
            return
        }

        if (!wantsNotifications) {
            // Not now still calls the host with askForGoodtime = true, but the return value is
            // ignored and the flow continues.
            host?.requestNotificationPermission(askForGoodtime = true)
        }

        preferenceManager.setNotificationOnboardingShown(true)
        navigateNext()
    }

    private fun onPermissionResult() {
        navigateNext()
    }

    private fun navigateNext() {
        // Navigation exceptions are swallowed, so a failed navigate leaves the user on this step.
        runCatching {
            findNavController().navigate(OnBoardingTurnOnNotificationFragmentDirections.actionToNextStep())
        }
    }
}
