/*
 * Hosts the onboarding navigation graph and gives its NavController to the activity-scoped
 * OnBoardingViewModel, which the onboarding fragments share. It also turns on edge-to-edge
 * drawing. Across activity recreation, it saves the auth state into the instance bundle and
 * restores it on the way back.
 */
package com.torletor.app.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.torletor.app.R
import com.torletor.app.features.startup.AuthStateManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityOnboardingBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardingActivity : BaseActivity<ActivityOnboardingBinding>() {
    @Inject lateinit var truthAppAuthStateManager: AuthStateManager

    private val viewModel by viewModels<OnBoardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.onboardingNavigationHost) as NavHostFragment
        // The controller is taken from the NavHostFragment in the layout, so setContentView must
        // run first; the ViewModel can then drive navigation for the fragments.
        viewModel.setNavController(navHost.navController)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A non-null bundle means the activity is being recreated: stored auth state is restored,
        // then refreshed asynchronously in lifecycleScope.
        savedInstanceState?.let {
            truthAppAuthStateManager.restoreState(it)
            lifecycleScope.launch {
                truthAppAuthStateManager.refreshAuthState()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Auth state is written before super so it is part of the saved bundle.
        truthAppAuthStateManager.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityOnboardingBinding.inflate(layoutInflater)
}
