/*
 * Turns one navigation request into a call on a profile view model: the router is built with a
 * view model and a fixed branch number, and each invoke passes the given navigator to the action
 * that number selects.
 */
package com.torletor.app.features.profile;

import function.SingleArgFunction;
import navigation.Navigator;

/**
 * Passes a navigator to one of the view model's navigation actions, chosen by index.
 */
public final class UserProfileActionRouter implements SingleArgFunction {
    public final int branch;
    public final UserProfileViewModel viewModel;

    public UserProfileActionRouter(UserProfileViewModel viewmodel, int objectBasedBranch) {
        this.branch = objectBasedBranch;
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invoke(Object obj) {
        int objectBasedBranch = this.branch;
        UserProfileViewModel viewModel = this.viewModel;
        // The cast throws ClassCastException if the argument is not a Navigator, while null passes
        // through to the chosen action.
        Navigator navigation_NavHandler = (Navigator) obj;

        switch (objectBasedBranch) {
            case 0:
                return UserProfileViewModel$FirstNavigationAction.run(viewModel, navigation_NavHandler);
            case 1:
                return UserProfileViewModel$SecondNavigationAction.run(viewModel, navigation_NavHandler);
            case 2:
                return UserProfileViewModel$ThirdNavigationAction.run(viewModel, navigation_NavHandler);
            case 3:
            // Any branch other than 0, 1 or 2, such as 7 or -1, lands here and runs the fourth
            // action.
            default:
                return UserProfileViewModel$FourthNavigationAction.run(viewModel, navigation_NavHandler);
        }
    }
}
