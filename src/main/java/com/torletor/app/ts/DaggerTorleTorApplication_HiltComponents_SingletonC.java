package com.torletor.app.ts;
import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
/**
 * The app's Dagger component, in the form Dagger 2.54 generates it (Hilt, fastInit). Written by
 * tools/di/gen-component.py from the bindings in the build; run it again when a part lands.
 */
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerTorleTorApplication_HiltComponents_SingletonC {
  private DaggerTorleTorApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;
    private com.torletor.app.ts.common.di.TorleTorModule torleTorModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder torleTorModule(com.torletor.app.ts.common.di.TorleTorModule torleTorModule) {
      this.torleTorModule = Preconditions.checkNotNull(torleTorModule);
      return this;
    }

    public TorleTorApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (torleTorModule == null) {
        this.torleTorModule = new com.torletor.app.ts.common.di.TorleTorModule();
      }
      return new SingletonCImpl(applicationContextModule, torleTorModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements TorleTorApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements TorleTorApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements TorleTorApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements TorleTorApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements TorleTorApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements TorleTorApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements TorleTorApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TorleTorApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends TorleTorApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends TorleTorApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  private static final class ViewCImpl extends TorleTorApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ViewModelCImpl extends TorleTorApplication_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<app.ui.singletons.TextOnlyBottomSheetViewModel> textOnlyBottomSheetViewModelProvider;

    private Provider<app.media.picker.SelectAvatarPhotoBottomSheetViewModel> selectAvatarPhotoBottomSheetViewModelProvider;

    private Provider<app.media.picker.SelectHeaderPhotoBottomSheetViewModel> selectHeaderPhotoBottomSheetViewModelProvider;

    private Provider<app.compose.adapters.CropAvatarPhotoViewModel> cropAvatarPhotoViewModelProvider;

    private Provider<activesessions.ActiveSessionsViewModel> activeSessionsViewModelProvider;

    private Provider<app.features.ai.TruthAIImagesViewModel> truthAIImagesViewModelProvider;

    private Provider<app.features.ai.TruthAISourcesViewModel> truthAISourcesViewModelProvider;

    private Provider<app.features.ai.AiResultsViewModel> aiResultsViewModelProvider;

    private Provider<app.alerts.AlertsFollowedByViewModel> alertsFollowedByViewModelProvider;

    private Provider<app.alerts.AlertsSettingsOrderViewModel> alertsSettingsOrderViewModelProvider;

    private Provider<app.alerts.AlertsViewModel> alertsViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel> countryCodeSelectionViewModelProvider;

    private Provider<app.authenticator.createaccount.CreateAccountAppIntegrityViewModel> createAccountAppIntegrityViewModelProvider;

    private Provider<app.authenticator.createaccount.CreateAccountCompletedViewModel> createAccountCompletedViewModelProvider;

    private Provider<app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel> createAccountEnterAccountInfoViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel> createAccountEnterBirthdayViewModelProvider;

    private Provider<app.authenticator.createaccount.CreateAccountEnterOtpViewModel> createAccountEnterOtpViewModelProvider;

    private Provider<app.authenticator.createaccount.CreateAccountEnterPhoneViewModel> createAccountEnterPhoneViewModelProvider;

    private Provider<app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel> newDeviceDetectedVerifyCodeViewModelProvider;

    private Provider<app.authenticator.newdevice.NewDeviceDetectedViewModel> newDeviceDetectedViewModelProvider;

    private Provider<auth.challenge.AuthChallengeViewModel> authChallengeViewModelProvider;

    private Provider<app.dispatch3.LoginViewModel> loginViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel> credentialRecoveryMethodViewModelProvider;

    private Provider<selnerel.CredentialToRecoverViewModel> credentialToRecoverViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel> recoverPasswordByPhoneCompletedViewModelProvider;

    private Provider<selnerel.RecoverPasswordByPhoneViewModel> recoverPasswordByPhoneViewModelProvider;

    private Provider<selnerel.RecoverUsernameByPhoneCompletedViewModel> recoverUsernameByPhoneCompletedViewModelProvider;

    private Provider<selnerel.RecoverUsernameByPhoneViewModel> recoverUsernameByPhoneViewModelProvider;

    private Provider<selnerel.ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel> selneRelByEmailCompletedViewModelProvider;

    private Provider<com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel> selneRelByEmailViewModelProvider;

    private Provider<app.authenticator.welcome.WelcomeViewModel> welcomeViewModelProvider;

    private Provider<app.brivobex.BrivoBexViewModel> brivoBexViewModelProvider;

    private Provider<cylavio.CylaVioViewModel> cylaVioViewModelProvider;

    private Provider<app.discover.DiscoverViewModel> discoverViewModelProvider;

    private Provider<app.gems.leaderboard.GemLeaderboardViewModel> gemLeaderboardViewModelProvider;

    private Provider<app.gems.leaderboard.GemsLeaderboardViewModel> gemsLeaderboardViewModelProvider;

    private Provider<app.group.create.CreateGroupViewModel> createGroupViewModelProvider;

    private Provider<app.group.create.GroupMembershipViewModel> groupMembershipViewModelProvider;

    private Provider<app.groups.hashtag.GroupHashTagTruthsViewModel> groupHashTagTruthsViewModelProvider;

    private Provider<app.groups.main.GroupsViewModel> groupsViewModelProvider;

    private Provider<app.dispatch4.GroupManageAdminsViewModel> groupManageAdminsViewModelProvider;

    private Provider<dralerio.DraleRioViewModel> draleRioViewModelProvider;

    private Provider<app.groups.manage.GroupManageBottomSheetViewModel> groupManageBottomSheetViewModelProvider;

    private Provider<app.config.DeleteGroupViewModel> deleteGroupViewModelProvider;

    private Provider<app.groups.manage2.ManageGroupViewModel> manageGroupViewModelProvider;

    private Provider<app.groups.members.GroupManageMembersViewModel> groupManageMembersViewModelProvider;

    private Provider<app.groups.pendingrequests.GroupRequestPendingBSViewModel> groupRequestPendingBSViewModelProvider;

    private Provider<app.groups.pendingrequests.PendingRequestsViewModel> pendingRequestsViewModelProvider;

    private Provider<app.groups.profile.GroupProfileSearchViewModel> groupProfileSearchViewModelProvider;

    private Provider<app.groups.profile.GroupProfileViewModel> groupProfileViewModelProvider;

    private Provider<app.groups.report.GroupNonMemberBottomSheetViewModel> groupNonMemberBottomSheetViewModelProvider;

    private Provider<com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel> reportGroupBottomSheetViewModelProvider;

    private Provider<app.features.pendingmembers.GroupPendingRequestsViewModel> groupPendingRequestsViewModelProvider;

    private Provider<app.groups.suggested.SuggestedGroupsViewModel> suggestedGroupsViewModelProvider;

    private Provider<app.groups.trending.TrendingGroupsViewModel> trendingGroupsViewModelProvider;

    private Provider<app.hashtags.HashTagViewModel> hashTagViewModelProvider;

    private Provider<app.hashtags.TrendingHashTagsViewModel> trendingHashTagsViewModelProvider;

    private Provider<app.manageaccounts.ManageAccountsViewModel> manageAccountsViewModelProvider;

    private Provider<app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel> manageAccountsBottomSheetViewModelProvider;

    private Provider<app.mediaviewer.MediaViewerViewModel> mediaViewerViewModelProvider;

    private Provider<app.chat.compose.ChatViewModel> chatViewModelProvider;

    private Provider<app.chat.menu.ChatMessageBottomSheetViewModel> chatMessageBottomSheetViewModelProvider;

    private Provider<app.chatdetails.ChatDetailsViewModel> chatDetailsViewModelProvider;

    private Provider<app.bridge.ReportChatMessageBottomSheetViewModel> reportChatMessageBottomSheetViewModelProvider;

    private Provider<app.media.PostReportDialogViewModel> postReportDialogViewModelProvider;

    private Provider<messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel> chatMessageViewReactionsBottomSheetViewModelProvider;

    private Provider<com.torletor.app.features.messaging.inbox.MessagesInboxViewModel> messagesInboxViewModelProvider;

    private Provider<newchat.NewChatViewModel> newChatViewModelProvider;

    private Provider<app.createprofile.CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<app.enablenotifications.EnableNotificationsViewModel> enableNotificationsViewModelProvider;

    private Provider<app.compose.lambdas2.FollowProfilesViewModel> followProfilesViewModelProvider;

    private Provider<app.onboarding.joingroups.JoinGroupsViewModel> joinGroupsViewModelProvider;

    private Provider<app.predictions6.PredictionsViewModel> predictionsViewModelProvider;

    private Provider<app.ops.DravaTiaPredictionBottomSheetViewModel> dravaTiaPredictionBottomSheetViewModelProvider;

    private Provider<app.ops.RetruthedPredictionOverflowViewModel> retruthedPredictionOverflowViewModelProvider;

    private Provider<app.tags.EventContractViewModel> eventContractViewModelProvider;

    private Provider<app.predictions.eventdetails.EventDetailsViewModel> eventDetailsViewModelProvider;

    private Provider<app.prediction.SytaToViewModel> sytaToViewModelProvider;

    private Provider<app.preferences5.PreferencesViewModel> preferencesViewModelProvider;

    private Provider<app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel> premiumFeatureRoadblockDialogViewModelProvider;

    private Provider<app.premium.getstarted.PremiumGetStartedViewModel> premiumGetStartedViewModelProvider;

    private Provider<app.profile.ReportAccountBottomSheetViewModel> reportAccountBottomSheetViewModelProvider;

    private Provider<app.profile.UserProfileSearchViewModel> userProfileSearchViewModelProvider;

    private Provider<com.torletor.app.features.profile.UserProfileViewModel> userProfileViewModelProvider;

    private Provider<app.followprofile.FollowProfileViewModel> followProfileViewModelProvider;

    private Provider<profile.edit.EditUserProfileViewModel> editUserProfileViewModelProvider;

    private Provider<app.cyvevio.CyveVioViewModel> cyveVioViewModelProvider;

    private Provider<followers.FollowersViewModel> followersViewModelProvider;

    private Provider<app.dispatch.aa.FollowingViewModel> followingViewModelProvider;

    private Provider<app.timeline.bottomsheet.DravaTiaBottomSheetViewModel> dravaTiaBottomSheetViewModelProvider;

    private Provider<app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel> statusOverflowBottomSheetViewModelProvider;

    private Provider<app.timeline.bottomsheet.TruthSortBottomSheetViewModel> truthSortBottomSheetViewModelProvider;

    private Provider<app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel> videoSettingsBottomSheetViewModelProvider;

    private Provider<app.feed.ReportStatusBottomSheetViewModel> reportStatusBottomSheetViewModelProvider;

    private Provider<app.timeline.details.TruthDetailViewModel> truthDetailViewModelProvider;

    private Provider<app.briderel.BrideRelViewModel> brideRelViewModelProvider;

    private Provider<app.edithistory.EditHistoryViewModel> editHistoryViewModelProvider;

    private Provider<app.likedby.LikedByViewModel> likedByViewModelProvider;

    private Provider<app.votedby.VotedByViewModel> votedByViewModelProvider;

    private Provider<app.timeline.feeds.FeedViewModel> feedViewModelProvider;

    private Provider<app.timeline.feeds.FeedsViewModel> feedsViewModelProvider;

    private Provider<app.drabenia.DrabeNiaViewModel> drabeNiaViewModelProvider;

    private Provider<app.feeds.managefeeds.ManageFeedsViewModel> manageFeedsViewModelProvider;

    private Provider<app.editgroups.EditGroupsFeedViewModel> editGroupsFeedViewModelProvider;

    private Provider<app.logging.tags.GroupReactionsOnboardViewModel> groupReactionsOnboardViewModelProvider;

    private Provider<app.galtanex.GaltaNexViewModel> galtaNexViewModelProvider;

    private Provider<brisania.BrisaNiaSideSheetViewModel> brisaNiaSideSheetViewModelProvider;

    private Provider<app.drafts.DraftsViewModel> draftsViewModelProvider;

    private Provider<app.postto.PostToGroupsViewModel> postToGroupsViewModelProvider;

    private Provider<app.schedule.ScheduleTruthViewModel> scheduleTruthViewModelProvider;

    private Provider<app.telterio.TelteRioViewModel> telteRioViewModelProvider;

    private Provider<app.tv2.AddDeviceViewModel> addDeviceViewModelProvider;

    private Provider<app.usersettings.blocks.BlocksViewModel> blocksViewModelProvider;

    private Provider<app.bookmarks2.BookmarksViewModel> bookmarksViewModelProvider;

    private Provider<app.confirmphone.ConfirmPhoneViewModel> confirmPhoneViewModelProvider;

    private Provider<app.cylevia.MfaVerifyViewModel> mfaVerifyViewModelProvider;

    private Provider<app.changeemail.emailverification.EmailVerificationViewModel> emailVerificationViewModelProvider;

    private Provider<app.changeemail.enternewemailscreen.EnterNewEmailViewModel> enterNewEmailViewModelProvider;

    private Provider<app.usersettings.verification.SelectVerificationViewModel> selectVerificationViewModelProvider;

    private Provider<app.smsverification.SmsVerificationViewModel> smsVerificationViewModelProvider;

    private Provider<app.changepassword.ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<app.deleteaccount.DeleteAccountCompletedViewModel> deleteAccountCompletedViewModelProvider;

    private Provider<app.deleteaccount.DeleteAccountConfirmViewModel> deleteAccountConfirmViewModelProvider;

    private Provider<app.deleteaccount.DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<app.constants.DiscoverabilityViewModel> discoverabilityViewModelProvider;

    private Provider<app.mutes.MuteGroupsViewModel> muteGroupsViewModelProvider;

    private Provider<app.mutes.MuteUsersViewModel> muteUsersViewModelProvider;

    private Provider<app.mutes.MutedConversationsViewModel> mutedConversationsViewModelProvider;

    private Provider<app.notifications.settings.NotificationsViewModel> notificationsViewModelProvider;

    private Provider<app.disable2fa.Disable2FAViewModel> disable2FAViewModelProvider;

    private Provider<app.twofactor.enable.Enable2FASetUpViewModel> enable2FASetUpViewModelProvider;

    private Provider<app.twofactor.enable.Enable2FAStartViewModel> enable2FAStartViewModelProvider;

    private Provider<app.verifyemail.VerifyEmailEnterEmailViewModel> verifyEmailEnterEmailViewModelProvider;

    private Provider<com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel> verifyEmailEnterOtpViewModelProvider;

    private Provider<com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel> fullScreenVideoViewModelProvider;

    private Provider<app.messaging.ScrollingVideoViewModel> scrollingVideoViewModelProvider;

    private Provider<app.compose.textfield.LiveStreamViewModel> liveStreamViewModelProvider;

    private Provider<app.bankaccount.AddBankAccountViewModel> addBankAccountViewModelProvider;

    private Provider<card.deposit.CardDepositViewModel> cardDepositViewModelProvider;

    private Provider<cdna.login.CdnaLoginViewModel> cdnaLoginViewModelProvider;

    private Provider<app.cdna.onboarding.CdnaOnboardingViewModel> cdnaOnboardingViewModelProvider;

    private Provider<syrivex.SyriVexViewModel> syriVexViewModelProvider;

    private Provider<app.funds.manage.ManageFundsViewModel> manageFundsViewModelProvider;

    private Provider<app.predictions.order2.OrderViewModel> orderViewModelProvider;

    private Provider<app.predictions.portfolio.PredictionsPortfolioViewModel> predictionsPortfolioViewModelProvider;

    private Provider<com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel> predictionPositionBottomSheetViewModelProvider;

    private Provider<predictions.sell.PositionSoldSuccessViewModel> positionSoldSuccessViewModelProvider;

    private Provider<predictions.sell.SellPositionEditViewModel> sellPositionEditViewModelProvider;

    private Provider<predictions.sell.SellPositionReviewViewModel> sellPositionReviewViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      this.textOnlyBottomSheetViewModelProvider = new SwitchingProvider<app.ui.singletons.TextOnlyBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.selectAvatarPhotoBottomSheetViewModelProvider = new SwitchingProvider<app.media.picker.SelectAvatarPhotoBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.selectHeaderPhotoBottomSheetViewModelProvider = new SwitchingProvider<app.media.picker.SelectHeaderPhotoBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cropAvatarPhotoViewModelProvider = new SwitchingProvider<app.compose.adapters.CropAvatarPhotoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.activeSessionsViewModelProvider = new SwitchingProvider<activesessions.ActiveSessionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.truthAIImagesViewModelProvider = new SwitchingProvider<app.features.ai.TruthAIImagesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.truthAISourcesViewModelProvider = new SwitchingProvider<app.features.ai.TruthAISourcesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.aiResultsViewModelProvider = new SwitchingProvider<app.features.ai.AiResultsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.alertsFollowedByViewModelProvider = new SwitchingProvider<app.alerts.AlertsFollowedByViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.alertsSettingsOrderViewModelProvider = new SwitchingProvider<app.alerts.AlertsSettingsOrderViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.alertsViewModelProvider = new SwitchingProvider<app.alerts.AlertsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.countryCodeSelectionViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.createAccountAppIntegrityViewModelProvider = new SwitchingProvider<app.authenticator.createaccount.CreateAccountAppIntegrityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.createAccountCompletedViewModelProvider = new SwitchingProvider<app.authenticator.createaccount.CreateAccountCompletedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.createAccountEnterAccountInfoViewModelProvider = new SwitchingProvider<app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.createAccountEnterBirthdayViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.createAccountEnterOtpViewModelProvider = new SwitchingProvider<app.authenticator.createaccount.CreateAccountEnterOtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.createAccountEnterPhoneViewModelProvider = new SwitchingProvider<app.authenticator.createaccount.CreateAccountEnterPhoneViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.newDeviceDetectedVerifyCodeViewModelProvider = new SwitchingProvider<app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.newDeviceDetectedViewModelProvider = new SwitchingProvider<app.authenticator.newdevice.NewDeviceDetectedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.authChallengeViewModelProvider = new SwitchingProvider<auth.challenge.AuthChallengeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.loginViewModelProvider = new SwitchingProvider<app.dispatch3.LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.credentialRecoveryMethodViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.credentialToRecoverViewModelProvider = new SwitchingProvider<selnerel.CredentialToRecoverViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.recoverPasswordByPhoneCompletedViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.recoverPasswordByPhoneViewModelProvider = new SwitchingProvider<selnerel.RecoverPasswordByPhoneViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.recoverUsernameByPhoneCompletedViewModelProvider = new SwitchingProvider<selnerel.RecoverUsernameByPhoneCompletedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.recoverUsernameByPhoneViewModelProvider = new SwitchingProvider<selnerel.RecoverUsernameByPhoneViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.resetPasswordViewModelProvider = new SwitchingProvider<selnerel.ResetPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.selneRelByEmailCompletedViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.selneRelByEmailViewModelProvider = new SwitchingProvider<com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.welcomeViewModelProvider = new SwitchingProvider<app.authenticator.welcome.WelcomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.brivoBexViewModelProvider = new SwitchingProvider<app.brivobex.BrivoBexViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.cylaVioViewModelProvider = new SwitchingProvider<cylavio.CylaVioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.discoverViewModelProvider = new SwitchingProvider<app.discover.DiscoverViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.gemLeaderboardViewModelProvider = new SwitchingProvider<app.gems.leaderboard.GemLeaderboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.gemsLeaderboardViewModelProvider = new SwitchingProvider<app.gems.leaderboard.GemsLeaderboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.createGroupViewModelProvider = new SwitchingProvider<app.group.create.CreateGroupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.groupMembershipViewModelProvider = new SwitchingProvider<app.group.create.GroupMembershipViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.groupHashTagTruthsViewModelProvider = new SwitchingProvider<app.groups.hashtag.GroupHashTagTruthsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.groupsViewModelProvider = new SwitchingProvider<app.groups.main.GroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.groupManageAdminsViewModelProvider = new SwitchingProvider<app.dispatch4.GroupManageAdminsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.draleRioViewModelProvider = new SwitchingProvider<dralerio.DraleRioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.groupManageBottomSheetViewModelProvider = new SwitchingProvider<app.groups.manage.GroupManageBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.deleteGroupViewModelProvider = new SwitchingProvider<app.config.DeleteGroupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.manageGroupViewModelProvider = new SwitchingProvider<app.groups.manage2.ManageGroupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.groupManageMembersViewModelProvider = new SwitchingProvider<app.groups.members.GroupManageMembersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.groupRequestPendingBSViewModelProvider = new SwitchingProvider<app.groups.pendingrequests.GroupRequestPendingBSViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.pendingRequestsViewModelProvider = new SwitchingProvider<app.groups.pendingrequests.PendingRequestsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.groupProfileSearchViewModelProvider = new SwitchingProvider<app.groups.profile.GroupProfileSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.groupProfileViewModelProvider = new SwitchingProvider<app.groups.profile.GroupProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.groupNonMemberBottomSheetViewModelProvider = new SwitchingProvider<app.groups.report.GroupNonMemberBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.reportGroupBottomSheetViewModelProvider = new SwitchingProvider<com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.groupPendingRequestsViewModelProvider = new SwitchingProvider<app.features.pendingmembers.GroupPendingRequestsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.suggestedGroupsViewModelProvider = new SwitchingProvider<app.groups.suggested.SuggestedGroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.trendingGroupsViewModelProvider = new SwitchingProvider<app.groups.trending.TrendingGroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.hashTagViewModelProvider = new SwitchingProvider<app.hashtags.HashTagViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.trendingHashTagsViewModelProvider = new SwitchingProvider<app.hashtags.TrendingHashTagsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.manageAccountsViewModelProvider = new SwitchingProvider<app.manageaccounts.ManageAccountsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.manageAccountsBottomSheetViewModelProvider = new SwitchingProvider<app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.mediaViewerViewModelProvider = new SwitchingProvider<app.mediaviewer.MediaViewerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.chatViewModelProvider = new SwitchingProvider<app.chat.compose.ChatViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.chatMessageBottomSheetViewModelProvider = new SwitchingProvider<app.chat.menu.ChatMessageBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.chatDetailsViewModelProvider = new SwitchingProvider<app.chatdetails.ChatDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.reportChatMessageBottomSheetViewModelProvider = new SwitchingProvider<app.bridge.ReportChatMessageBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.postReportDialogViewModelProvider = new SwitchingProvider<app.media.PostReportDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.chatMessageViewReactionsBottomSheetViewModelProvider = new SwitchingProvider<messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.messagesInboxViewModelProvider = new SwitchingProvider<com.torletor.app.features.messaging.inbox.MessagesInboxViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.newChatViewModelProvider = new SwitchingProvider<newchat.NewChatViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.createProfileViewModelProvider = new SwitchingProvider<app.createprofile.CreateProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.enableNotificationsViewModelProvider = new SwitchingProvider<app.enablenotifications.EnableNotificationsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.followProfilesViewModelProvider = new SwitchingProvider<app.compose.lambdas2.FollowProfilesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.joinGroupsViewModelProvider = new SwitchingProvider<app.onboarding.joingroups.JoinGroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.predictionsViewModelProvider = new SwitchingProvider<app.predictions6.PredictionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.dravaTiaPredictionBottomSheetViewModelProvider = new SwitchingProvider<app.ops.DravaTiaPredictionBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
      this.retruthedPredictionOverflowViewModelProvider = new SwitchingProvider<app.ops.RetruthedPredictionOverflowViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.eventContractViewModelProvider = new SwitchingProvider<app.tags.EventContractViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.eventDetailsViewModelProvider = new SwitchingProvider<app.predictions.eventdetails.EventDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.sytaToViewModelProvider = new SwitchingProvider<app.prediction.SytaToViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.preferencesViewModelProvider = new SwitchingProvider<app.preferences5.PreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.premiumFeatureRoadblockDialogViewModelProvider = new SwitchingProvider<app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.premiumGetStartedViewModelProvider = new SwitchingProvider<app.premium.getstarted.PremiumGetStartedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.reportAccountBottomSheetViewModelProvider = new SwitchingProvider<app.profile.ReportAccountBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.userProfileSearchViewModelProvider = new SwitchingProvider<app.profile.UserProfileSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.userProfileViewModelProvider = new SwitchingProvider<com.torletor.app.features.profile.UserProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.followProfileViewModelProvider = new SwitchingProvider<app.followprofile.FollowProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.editUserProfileViewModelProvider = new SwitchingProvider<profile.edit.EditUserProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.cyveVioViewModelProvider = new SwitchingProvider<app.cyvevio.CyveVioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
      this.followersViewModelProvider = new SwitchingProvider<followers.FollowersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
      this.followingViewModelProvider = new SwitchingProvider<app.dispatch.aa.FollowingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.dravaTiaBottomSheetViewModelProvider = new SwitchingProvider<app.timeline.bottomsheet.DravaTiaBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.statusOverflowBottomSheetViewModelProvider = new SwitchingProvider<app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.truthSortBottomSheetViewModelProvider = new SwitchingProvider<app.timeline.bottomsheet.TruthSortBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
      this.videoSettingsBottomSheetViewModelProvider = new SwitchingProvider<app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
      this.reportStatusBottomSheetViewModelProvider = new SwitchingProvider<app.feed.ReportStatusBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
      this.truthDetailViewModelProvider = new SwitchingProvider<app.timeline.details.TruthDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95);
      this.brideRelViewModelProvider = new SwitchingProvider<app.briderel.BrideRelViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96);
      this.editHistoryViewModelProvider = new SwitchingProvider<app.edithistory.EditHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.likedByViewModelProvider = new SwitchingProvider<app.likedby.LikedByViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      this.votedByViewModelProvider = new SwitchingProvider<app.votedby.VotedByViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
      this.feedViewModelProvider = new SwitchingProvider<app.timeline.feeds.FeedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.feedsViewModelProvider = new SwitchingProvider<app.timeline.feeds.FeedsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.drabeNiaViewModelProvider = new SwitchingProvider<app.drabenia.DrabeNiaViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.manageFeedsViewModelProvider = new SwitchingProvider<app.feeds.managefeeds.ManageFeedsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.editGroupsFeedViewModelProvider = new SwitchingProvider<app.editgroups.EditGroupsFeedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
      this.groupReactionsOnboardViewModelProvider = new SwitchingProvider<app.logging.tags.GroupReactionsOnboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105);
      this.galtaNexViewModelProvider = new SwitchingProvider<app.galtanex.GaltaNexViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.brisaNiaSideSheetViewModelProvider = new SwitchingProvider<brisania.BrisaNiaSideSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.draftsViewModelProvider = new SwitchingProvider<app.drafts.DraftsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      this.postToGroupsViewModelProvider = new SwitchingProvider<app.postto.PostToGroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.scheduleTruthViewModelProvider = new SwitchingProvider<app.schedule.ScheduleTruthViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110);
      this.telteRioViewModelProvider = new SwitchingProvider<app.telterio.TelteRioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111);
      this.addDeviceViewModelProvider = new SwitchingProvider<app.tv2.AddDeviceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112);
      this.blocksViewModelProvider = new SwitchingProvider<app.usersettings.blocks.BlocksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 113);
      this.bookmarksViewModelProvider = new SwitchingProvider<app.bookmarks2.BookmarksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 114);
      this.confirmPhoneViewModelProvider = new SwitchingProvider<app.confirmphone.ConfirmPhoneViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 115);
      this.mfaVerifyViewModelProvider = new SwitchingProvider<app.cylevia.MfaVerifyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 116);
      this.emailVerificationViewModelProvider = new SwitchingProvider<app.changeemail.emailverification.EmailVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 117);
      this.enterNewEmailViewModelProvider = new SwitchingProvider<app.changeemail.enternewemailscreen.EnterNewEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 118);
      this.selectVerificationViewModelProvider = new SwitchingProvider<app.usersettings.verification.SelectVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 119);
      this.smsVerificationViewModelProvider = new SwitchingProvider<app.smsverification.SmsVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 120);
      this.changePasswordViewModelProvider = new SwitchingProvider<app.changepassword.ChangePasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 121);
      this.deleteAccountCompletedViewModelProvider = new SwitchingProvider<app.deleteaccount.DeleteAccountCompletedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 122);
      this.deleteAccountConfirmViewModelProvider = new SwitchingProvider<app.deleteaccount.DeleteAccountConfirmViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 123);
      this.deleteAccountViewModelProvider = new SwitchingProvider<app.deleteaccount.DeleteAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 124);
      this.discoverabilityViewModelProvider = new SwitchingProvider<app.constants.DiscoverabilityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 125);
      this.muteGroupsViewModelProvider = new SwitchingProvider<app.mutes.MuteGroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 126);
      this.muteUsersViewModelProvider = new SwitchingProvider<app.mutes.MuteUsersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 127);
      this.mutedConversationsViewModelProvider = new SwitchingProvider<app.mutes.MutedConversationsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 128);
      this.notificationsViewModelProvider = new SwitchingProvider<app.notifications.settings.NotificationsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 129);
      this.disable2FAViewModelProvider = new SwitchingProvider<app.disable2fa.Disable2FAViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 130);
      this.enable2FASetUpViewModelProvider = new SwitchingProvider<app.twofactor.enable.Enable2FASetUpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 131);
      this.enable2FAStartViewModelProvider = new SwitchingProvider<app.twofactor.enable.Enable2FAStartViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 132);
      this.verifyEmailEnterEmailViewModelProvider = new SwitchingProvider<app.verifyemail.VerifyEmailEnterEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 133);
      this.verifyEmailEnterOtpViewModelProvider = new SwitchingProvider<com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 134);
      this.fullScreenVideoViewModelProvider = new SwitchingProvider<com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 135);
      this.scrollingVideoViewModelProvider = new SwitchingProvider<app.messaging.ScrollingVideoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 136);
      this.liveStreamViewModelProvider = new SwitchingProvider<app.compose.textfield.LiveStreamViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 137);
      this.addBankAccountViewModelProvider = new SwitchingProvider<app.bankaccount.AddBankAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 138);
      this.cardDepositViewModelProvider = new SwitchingProvider<card.deposit.CardDepositViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 139);
      this.cdnaLoginViewModelProvider = new SwitchingProvider<cdna.login.CdnaLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 140);
      this.cdnaOnboardingViewModelProvider = new SwitchingProvider<app.cdna.onboarding.CdnaOnboardingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 141);
      this.syriVexViewModelProvider = new SwitchingProvider<syrivex.SyriVexViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 142);
      this.manageFundsViewModelProvider = new SwitchingProvider<app.funds.manage.ManageFundsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 143);
      this.orderViewModelProvider = new SwitchingProvider<app.predictions.order2.OrderViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 144);
      this.predictionsPortfolioViewModelProvider = new SwitchingProvider<app.predictions.portfolio.PredictionsPortfolioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 145);
      this.predictionPositionBottomSheetViewModelProvider = new SwitchingProvider<com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 146);
      this.positionSoldSuccessViewModelProvider = new SwitchingProvider<predictions.sell.PositionSoldSuccessViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 147);
      this.sellPositionEditViewModelProvider = new SwitchingProvider<predictions.sell.SellPositionEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 148);
      this.sellPositionReviewViewModelProvider = new SwitchingProvider<predictions.sell.SellPositionReviewViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 149);
    }

    app.ui.singletons.TextOnlyBottomSheetViewModel injectTextOnlyBottomSheetViewModel(app.ui.singletons.TextOnlyBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.media.picker.SelectAvatarPhotoBottomSheetViewModel injectSelectAvatarPhotoBottomSheetViewModel(app.media.picker.SelectAvatarPhotoBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.media.picker.SelectHeaderPhotoBottomSheetViewModel injectSelectHeaderPhotoBottomSheetViewModel(app.media.picker.SelectHeaderPhotoBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.compose.adapters.CropAvatarPhotoViewModel injectCropAvatarPhotoViewModel(app.compose.adapters.CropAvatarPhotoViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    activesessions.ActiveSessionsViewModel injectActiveSessionsViewModel(activesessions.ActiveSessionsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.features.ai.TruthAIImagesViewModel injectTruthAIImagesViewModel(app.features.ai.TruthAIImagesViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.features.ai.TruthAISourcesViewModel injectTruthAISourcesViewModel(app.features.ai.TruthAISourcesViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.alerts.AlertsFollowedByViewModel injectAlertsFollowedByViewModel(app.alerts.AlertsFollowedByViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.alerts.AlertsSettingsOrderViewModel injectAlertsSettingsOrderViewModel(app.alerts.AlertsSettingsOrderViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.alerts.AlertsViewModel injectAlertsViewModel(app.alerts.AlertsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel injectCountryCodeSelectionViewModel(com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.createaccount.CreateAccountAppIntegrityViewModel injectCreateAccountAppIntegrityViewModel(app.authenticator.createaccount.CreateAccountAppIntegrityViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.createaccount.CreateAccountCompletedViewModel injectCreateAccountCompletedViewModel(app.authenticator.createaccount.CreateAccountCompletedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel injectCreateAccountEnterAccountInfoViewModel(app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel injectCreateAccountEnterBirthdayViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.createaccount.CreateAccountEnterOtpViewModel injectCreateAccountEnterOtpViewModel(app.authenticator.createaccount.CreateAccountEnterOtpViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.createaccount.CreateAccountEnterPhoneViewModel injectCreateAccountEnterPhoneViewModel(app.authenticator.createaccount.CreateAccountEnterPhoneViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel injectNewDeviceDetectedVerifyCodeViewModel(app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.newdevice.NewDeviceDetectedViewModel injectNewDeviceDetectedViewModel(app.authenticator.newdevice.NewDeviceDetectedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    auth.challenge.AuthChallengeViewModel injectAuthChallengeViewModel(auth.challenge.AuthChallengeViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.dispatch3.LoginViewModel injectLoginViewModel(app.dispatch3.LoginViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel injectCredentialRecoveryMethodViewModel(com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    selnerel.CredentialToRecoverViewModel injectCredentialToRecoverViewModel(selnerel.CredentialToRecoverViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel injectRecoverPasswordByPhoneCompletedViewModel(com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    selnerel.RecoverPasswordByPhoneViewModel injectRecoverPasswordByPhoneViewModel(selnerel.RecoverPasswordByPhoneViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    selnerel.RecoverUsernameByPhoneCompletedViewModel injectRecoverUsernameByPhoneCompletedViewModel(selnerel.RecoverUsernameByPhoneCompletedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    selnerel.RecoverUsernameByPhoneViewModel injectRecoverUsernameByPhoneViewModel(selnerel.RecoverUsernameByPhoneViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    selnerel.ResetPasswordViewModel injectResetPasswordViewModel(selnerel.ResetPasswordViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel injectSelneRelByEmailCompletedViewModel(com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel injectSelneRelByEmailViewModel(com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.authenticator.welcome.WelcomeViewModel injectWelcomeViewModel(app.authenticator.welcome.WelcomeViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.brivobex.BrivoBexViewModel injectBrivoBexViewModel(app.brivobex.BrivoBexViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    cylavio.CylaVioViewModel injectCylaVioViewModel(cylavio.CylaVioViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.discover.DiscoverViewModel injectDiscoverViewModel(app.discover.DiscoverViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.gems.leaderboard.GemsLeaderboardViewModel injectGemsLeaderboardViewModel(app.gems.leaderboard.GemsLeaderboardViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.group.create.CreateGroupViewModel injectCreateGroupViewModel(app.group.create.CreateGroupViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.group.create.GroupMembershipViewModel injectGroupMembershipViewModel(app.group.create.GroupMembershipViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.hashtag.GroupHashTagTruthsViewModel injectGroupHashTagTruthsViewModel(app.groups.hashtag.GroupHashTagTruthsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.groups.main.GroupsViewModel injectGroupsViewModel(app.groups.main.GroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.dispatch4.GroupManageAdminsViewModel injectGroupManageAdminsViewModel(app.dispatch4.GroupManageAdminsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    dralerio.DraleRioViewModel injectDraleRioViewModel(dralerio.DraleRioViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.manage.GroupManageBottomSheetViewModel injectGroupManageBottomSheetViewModel(app.groups.manage.GroupManageBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.config.DeleteGroupViewModel injectDeleteGroupViewModel(app.config.DeleteGroupViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.manage2.ManageGroupViewModel injectManageGroupViewModel(app.groups.manage2.ManageGroupViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.members.GroupManageMembersViewModel injectGroupManageMembersViewModel(app.groups.members.GroupManageMembersViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.pendingrequests.GroupRequestPendingBSViewModel injectGroupRequestPendingBSViewModel(app.groups.pendingrequests.GroupRequestPendingBSViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.pendingrequests.PendingRequestsViewModel injectPendingRequestsViewModel(app.groups.pendingrequests.PendingRequestsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.profile.GroupProfileSearchViewModel injectGroupProfileSearchViewModel(app.groups.profile.GroupProfileSearchViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.groups.profile.GroupProfileViewModel injectGroupProfileViewModel(app.groups.profile.GroupProfileViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.groups.report.GroupNonMemberBottomSheetViewModel injectGroupNonMemberBottomSheetViewModel(app.groups.report.GroupNonMemberBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel injectReportGroupBottomSheetViewModel(com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.features.pendingmembers.GroupPendingRequestsViewModel injectGroupPendingRequestsViewModel(app.features.pendingmembers.GroupPendingRequestsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.suggested.SuggestedGroupsViewModel injectSuggestedGroupsViewModel(app.groups.suggested.SuggestedGroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.groups.trending.TrendingGroupsViewModel injectTrendingGroupsViewModel(app.groups.trending.TrendingGroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.hashtags.HashTagViewModel injectHashTagViewModel(app.hashtags.HashTagViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.hashtags.TrendingHashTagsViewModel injectTrendingHashTagsViewModel(app.hashtags.TrendingHashTagsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.manageaccounts.ManageAccountsViewModel injectManageAccountsViewModel(app.manageaccounts.ManageAccountsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel injectManageAccountsBottomSheetViewModel(app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.mediaviewer.MediaViewerViewModel injectMediaViewerViewModel(app.mediaviewer.MediaViewerViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.chat.compose.ChatViewModel injectChatViewModel(app.chat.compose.ChatViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.chat.menu.ChatMessageBottomSheetViewModel injectChatMessageBottomSheetViewModel(app.chat.menu.ChatMessageBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.chatdetails.ChatDetailsViewModel injectChatDetailsViewModel(app.chatdetails.ChatDetailsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.bridge.ReportChatMessageBottomSheetViewModel injectReportChatMessageBottomSheetViewModel(app.bridge.ReportChatMessageBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.media.PostReportDialogViewModel injectPostReportDialogViewModel(app.media.PostReportDialogViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel injectChatMessageViewReactionsBottomSheetViewModel(messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.messaging.inbox.MessagesInboxViewModel injectMessagesInboxViewModel(com.torletor.app.features.messaging.inbox.MessagesInboxViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    newchat.NewChatViewModel injectNewChatViewModel(newchat.NewChatViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.createprofile.CreateProfileViewModel injectCreateProfileViewModel(app.createprofile.CreateProfileViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.enablenotifications.EnableNotificationsViewModel injectEnableNotificationsViewModel(app.enablenotifications.EnableNotificationsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.compose.lambdas2.FollowProfilesViewModel injectFollowProfilesViewModel(app.compose.lambdas2.FollowProfilesViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.onboarding.joingroups.JoinGroupsViewModel injectJoinGroupsViewModel(app.onboarding.joingroups.JoinGroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.predictions6.PredictionsViewModel injectPredictionsViewModel(app.predictions6.PredictionsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.ops.DravaTiaPredictionBottomSheetViewModel injectDravaTiaPredictionBottomSheetViewModel(app.ops.DravaTiaPredictionBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.ops.RetruthedPredictionOverflowViewModel injectRetruthedPredictionOverflowViewModel(app.ops.RetruthedPredictionOverflowViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.predictions.eventdetails.EventDetailsViewModel injectEventDetailsViewModel(app.predictions.eventdetails.EventDetailsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.prediction.SytaToViewModel injectSytaToViewModel(app.prediction.SytaToViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.preferences5.PreferencesViewModel injectPreferencesViewModel(app.preferences5.PreferencesViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel injectPremiumFeatureRoadblockDialogViewModel(app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.premium.getstarted.PremiumGetStartedViewModel injectPremiumGetStartedViewModel(app.premium.getstarted.PremiumGetStartedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.profile.ReportAccountBottomSheetViewModel injectReportAccountBottomSheetViewModel(app.profile.ReportAccountBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.profile.UserProfileSearchViewModel injectUserProfileSearchViewModel(app.profile.UserProfileSearchViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    com.torletor.app.features.profile.UserProfileViewModel injectUserProfileViewModel(com.torletor.app.features.profile.UserProfileViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.followprofile.FollowProfileViewModel injectFollowProfileViewModel(app.followprofile.FollowProfileViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    profile.edit.EditUserProfileViewModel injectEditUserProfileViewModel(profile.edit.EditUserProfileViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.cyvevio.CyveVioViewModel injectCyveVioViewModel(app.cyvevio.CyveVioViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    followers.FollowersViewModel injectFollowersViewModel(followers.FollowersViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.dispatch.aa.FollowingViewModel injectFollowingViewModel(app.dispatch.aa.FollowingViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.bottomsheet.DravaTiaBottomSheetViewModel injectDravaTiaBottomSheetViewModel(app.timeline.bottomsheet.DravaTiaBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel injectStatusOverflowBottomSheetViewModel(app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.bottomsheet.TruthSortBottomSheetViewModel injectTruthSortBottomSheetViewModel(app.timeline.bottomsheet.TruthSortBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel injectVideoSettingsBottomSheetViewModel(app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.feed.ReportStatusBottomSheetViewModel injectReportStatusBottomSheetViewModel(app.feed.ReportStatusBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.details.TruthDetailViewModel injectTruthDetailViewModel(app.timeline.details.TruthDetailViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.briderel.BrideRelViewModel injectBrideRelViewModel(app.briderel.BrideRelViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.edithistory.EditHistoryViewModel injectEditHistoryViewModel(app.edithistory.EditHistoryViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.likedby.LikedByViewModel injectLikedByViewModel(app.likedby.LikedByViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.votedby.VotedByViewModel injectVotedByViewModel(app.votedby.VotedByViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.timeline.feeds.FeedViewModel injectFeedViewModel(app.timeline.feeds.FeedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.timeline.feeds.FeedsViewModel injectFeedsViewModel(app.timeline.feeds.FeedsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.drabenia.DrabeNiaViewModel injectDrabeNiaViewModel(app.drabenia.DrabeNiaViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.feeds.managefeeds.ManageFeedsViewModel injectManageFeedsViewModel(app.feeds.managefeeds.ManageFeedsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.editgroups.EditGroupsFeedViewModel injectEditGroupsFeedViewModel(app.editgroups.EditGroupsFeedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.logging.tags.GroupReactionsOnboardViewModel injectGroupReactionsOnboardViewModel(app.logging.tags.GroupReactionsOnboardViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.galtanex.GaltaNexViewModel injectGaltaNexViewModel(app.galtanex.GaltaNexViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    brisania.BrisaNiaSideSheetViewModel injectBrisaNiaSideSheetViewModel(brisania.BrisaNiaSideSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.drafts.DraftsViewModel injectDraftsViewModel(app.drafts.DraftsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.postto.PostToGroupsViewModel injectPostToGroupsViewModel(app.postto.PostToGroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.schedule.ScheduleTruthViewModel injectScheduleTruthViewModel(app.schedule.ScheduleTruthViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.telterio.TelteRioViewModel injectTelteRioViewModel(app.telterio.TelteRioViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.tv2.AddDeviceViewModel injectAddDeviceViewModel(app.tv2.AddDeviceViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.usersettings.blocks.BlocksViewModel injectBlocksViewModel(app.usersettings.blocks.BlocksViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.bookmarks2.BookmarksViewModel injectBookmarksViewModel(app.bookmarks2.BookmarksViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.confirmphone.ConfirmPhoneViewModel injectConfirmPhoneViewModel(app.confirmphone.ConfirmPhoneViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.cylevia.MfaVerifyViewModel injectMfaVerifyViewModel(app.cylevia.MfaVerifyViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.changeemail.emailverification.EmailVerificationViewModel injectEmailVerificationViewModel(app.changeemail.emailverification.EmailVerificationViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.changeemail.enternewemailscreen.EnterNewEmailViewModel injectEnterNewEmailViewModel(app.changeemail.enternewemailscreen.EnterNewEmailViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.usersettings.verification.SelectVerificationViewModel injectSelectVerificationViewModel(app.usersettings.verification.SelectVerificationViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.smsverification.SmsVerificationViewModel injectSmsVerificationViewModel(app.smsverification.SmsVerificationViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.changepassword.ChangePasswordViewModel injectChangePasswordViewModel(app.changepassword.ChangePasswordViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.deleteaccount.DeleteAccountCompletedViewModel injectDeleteAccountCompletedViewModel(app.deleteaccount.DeleteAccountCompletedViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.deleteaccount.DeleteAccountConfirmViewModel injectDeleteAccountConfirmViewModel(app.deleteaccount.DeleteAccountConfirmViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.deleteaccount.DeleteAccountViewModel injectDeleteAccountViewModel(app.deleteaccount.DeleteAccountViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.constants.DiscoverabilityViewModel injectDiscoverabilityViewModel(app.constants.DiscoverabilityViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.mutes.MuteGroupsViewModel injectMuteGroupsViewModel(app.mutes.MuteGroupsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.mutes.MuteUsersViewModel injectMuteUsersViewModel(app.mutes.MuteUsersViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.mutes.MutedConversationsViewModel injectMutedConversationsViewModel(app.mutes.MutedConversationsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.notifications.settings.NotificationsViewModel injectNotificationsViewModel(app.notifications.settings.NotificationsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.disable2fa.Disable2FAViewModel injectDisable2FAViewModel(app.disable2fa.Disable2FAViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.twofactor.enable.Enable2FASetUpViewModel injectEnable2FASetUpViewModel(app.twofactor.enable.Enable2FASetUpViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.twofactor.enable.Enable2FAStartViewModel injectEnable2FAStartViewModel(app.twofactor.enable.Enable2FAStartViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.verifyemail.VerifyEmailEnterEmailViewModel injectVerifyEmailEnterEmailViewModel(app.verifyemail.VerifyEmailEnterEmailViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel injectVerifyEmailEnterOtpViewModel(com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.messaging.ScrollingVideoViewModel injectScrollingVideoViewModel(app.messaging.ScrollingVideoViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdImpressionManager(instance, singletonCImpl.adImpressionManagerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      app.common.base.ViewModelFieldInjector.injectAnalytics(instance, singletonCImpl.analyticsTracker());
      app.common.base.ViewModelFieldInjector.injectBaseInteractors(instance, singletonCImpl.engagementActionsProvider.get());
      return instance;
    }

    app.funds.manage.ManageFundsViewModel injectManageFundsViewModel(app.funds.manage.ManageFundsViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.predictions.order2.OrderViewModel injectOrderViewModel(app.predictions.order2.OrderViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    app.predictions.portfolio.PredictionsPortfolioViewModel injectPredictionsPortfolioViewModel(app.predictions.portfolio.PredictionsPortfolioViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel injectPredictionPositionBottomSheetViewModel(com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    predictions.sell.PositionSoldSuccessViewModel injectPositionSoldSuccessViewModel(predictions.sell.PositionSoldSuccessViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    predictions.sell.SellPositionEditViewModel injectSellPositionEditViewModel(predictions.sell.SellPositionEditViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    predictions.sell.SellPositionReviewViewModel injectSellPositionReviewViewModel(predictions.sell.SellPositionReviewViewModel instance) {
      app.common.base.ViewModelInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      app.common.base.ViewModelInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      app.common.base.ViewModelInjector.injectGroupRelationshipsCache(instance, singletonCImpl.groupRelationshipStoreProvider.get());
      app.common.base.ViewModelInjector.injectNavHandlerField(instance, singletonCImpl.navHandlerProvider.get());
      app.common.base.ViewModelInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.common.base.ViewModelInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      app.common.base.ViewModelInjector.injectUserRelationshipsCache(instance, singletonCImpl.userRelationshipsCacheProvider.get());
      return instance;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(150)
          .put("app.ui.singletons.TextOnlyBottomSheetViewModel", ((Provider) textOnlyBottomSheetViewModelProvider))
          .put("app.media.picker.SelectAvatarPhotoBottomSheetViewModel", ((Provider) selectAvatarPhotoBottomSheetViewModelProvider))
          .put("app.media.picker.SelectHeaderPhotoBottomSheetViewModel", ((Provider) selectHeaderPhotoBottomSheetViewModelProvider))
          .put("app.compose.adapters.CropAvatarPhotoViewModel", ((Provider) cropAvatarPhotoViewModelProvider))
          .put("activesessions.ActiveSessionsViewModel", ((Provider) activeSessionsViewModelProvider))
          .put("app.features.ai.TruthAIImagesViewModel", ((Provider) truthAIImagesViewModelProvider))
          .put("app.features.ai.TruthAISourcesViewModel", ((Provider) truthAISourcesViewModelProvider))
          .put("app.features.ai.AiResultsViewModel", ((Provider) aiResultsViewModelProvider))
          .put("app.alerts.AlertsFollowedByViewModel", ((Provider) alertsFollowedByViewModelProvider))
          .put("app.alerts.AlertsSettingsOrderViewModel", ((Provider) alertsSettingsOrderViewModelProvider))
          .put("app.alerts.AlertsViewModel", ((Provider) alertsViewModelProvider))
          .put("com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel", ((Provider) countryCodeSelectionViewModelProvider))
          .put("app.authenticator.createaccount.CreateAccountAppIntegrityViewModel", ((Provider) createAccountAppIntegrityViewModelProvider))
          .put("app.authenticator.createaccount.CreateAccountCompletedViewModel", ((Provider) createAccountCompletedViewModelProvider))
          .put("app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel", ((Provider) createAccountEnterAccountInfoViewModelProvider))
          .put("com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel", ((Provider) createAccountEnterBirthdayViewModelProvider))
          .put("app.authenticator.createaccount.CreateAccountEnterOtpViewModel", ((Provider) createAccountEnterOtpViewModelProvider))
          .put("app.authenticator.createaccount.CreateAccountEnterPhoneViewModel", ((Provider) createAccountEnterPhoneViewModelProvider))
          .put("app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel", ((Provider) newDeviceDetectedVerifyCodeViewModelProvider))
          .put("app.authenticator.newdevice.NewDeviceDetectedViewModel", ((Provider) newDeviceDetectedViewModelProvider))
          .put("auth.challenge.AuthChallengeViewModel", ((Provider) authChallengeViewModelProvider))
          .put("app.dispatch3.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel", ((Provider) credentialRecoveryMethodViewModelProvider))
          .put("selnerel.CredentialToRecoverViewModel", ((Provider) credentialToRecoverViewModelProvider))
          .put("com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel", ((Provider) recoverPasswordByPhoneCompletedViewModelProvider))
          .put("selnerel.RecoverPasswordByPhoneViewModel", ((Provider) recoverPasswordByPhoneViewModelProvider))
          .put("selnerel.RecoverUsernameByPhoneCompletedViewModel", ((Provider) recoverUsernameByPhoneCompletedViewModelProvider))
          .put("selnerel.RecoverUsernameByPhoneViewModel", ((Provider) recoverUsernameByPhoneViewModelProvider))
          .put("selnerel.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider))
          .put("com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel", ((Provider) selneRelByEmailCompletedViewModelProvider))
          .put("com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel", ((Provider) selneRelByEmailViewModelProvider))
          .put("app.authenticator.welcome.WelcomeViewModel", ((Provider) welcomeViewModelProvider))
          .put("app.brivobex.BrivoBexViewModel", ((Provider) brivoBexViewModelProvider))
          .put("cylavio.CylaVioViewModel", ((Provider) cylaVioViewModelProvider))
          .put("app.discover.DiscoverViewModel", ((Provider) discoverViewModelProvider))
          .put("app.gems.leaderboard.GemLeaderboardViewModel", ((Provider) gemLeaderboardViewModelProvider))
          .put("app.gems.leaderboard.GemsLeaderboardViewModel", ((Provider) gemsLeaderboardViewModelProvider))
          .put("app.group.create.CreateGroupViewModel", ((Provider) createGroupViewModelProvider))
          .put("app.group.create.GroupMembershipViewModel", ((Provider) groupMembershipViewModelProvider))
          .put("app.groups.hashtag.GroupHashTagTruthsViewModel", ((Provider) groupHashTagTruthsViewModelProvider))
          .put("app.groups.main.GroupsViewModel", ((Provider) groupsViewModelProvider))
          .put("app.dispatch4.GroupManageAdminsViewModel", ((Provider) groupManageAdminsViewModelProvider))
          .put("dralerio.DraleRioViewModel", ((Provider) draleRioViewModelProvider))
          .put("app.groups.manage.GroupManageBottomSheetViewModel", ((Provider) groupManageBottomSheetViewModelProvider))
          .put("app.config.DeleteGroupViewModel", ((Provider) deleteGroupViewModelProvider))
          .put("app.groups.manage2.ManageGroupViewModel", ((Provider) manageGroupViewModelProvider))
          .put("app.groups.members.GroupManageMembersViewModel", ((Provider) groupManageMembersViewModelProvider))
          .put("app.groups.pendingrequests.GroupRequestPendingBSViewModel", ((Provider) groupRequestPendingBSViewModelProvider))
          .put("app.groups.pendingrequests.PendingRequestsViewModel", ((Provider) pendingRequestsViewModelProvider))
          .put("app.groups.profile.GroupProfileSearchViewModel", ((Provider) groupProfileSearchViewModelProvider))
          .put("app.groups.profile.GroupProfileViewModel", ((Provider) groupProfileViewModelProvider))
          .put("app.groups.report.GroupNonMemberBottomSheetViewModel", ((Provider) groupNonMemberBottomSheetViewModelProvider))
          .put("com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel", ((Provider) reportGroupBottomSheetViewModelProvider))
          .put("app.features.pendingmembers.GroupPendingRequestsViewModel", ((Provider) groupPendingRequestsViewModelProvider))
          .put("app.groups.suggested.SuggestedGroupsViewModel", ((Provider) suggestedGroupsViewModelProvider))
          .put("app.groups.trending.TrendingGroupsViewModel", ((Provider) trendingGroupsViewModelProvider))
          .put("app.hashtags.HashTagViewModel", ((Provider) hashTagViewModelProvider))
          .put("app.hashtags.TrendingHashTagsViewModel", ((Provider) trendingHashTagsViewModelProvider))
          .put("app.manageaccounts.ManageAccountsViewModel", ((Provider) manageAccountsViewModelProvider))
          .put("app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel", ((Provider) manageAccountsBottomSheetViewModelProvider))
          .put("app.mediaviewer.MediaViewerViewModel", ((Provider) mediaViewerViewModelProvider))
          .put("app.chat.compose.ChatViewModel", ((Provider) chatViewModelProvider))
          .put("app.chat.menu.ChatMessageBottomSheetViewModel", ((Provider) chatMessageBottomSheetViewModelProvider))
          .put("app.chatdetails.ChatDetailsViewModel", ((Provider) chatDetailsViewModelProvider))
          .put("app.bridge.ReportChatMessageBottomSheetViewModel", ((Provider) reportChatMessageBottomSheetViewModelProvider))
          .put("app.media.PostReportDialogViewModel", ((Provider) postReportDialogViewModelProvider))
          .put("messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel", ((Provider) chatMessageViewReactionsBottomSheetViewModelProvider))
          .put("com.torletor.app.features.messaging.inbox.MessagesInboxViewModel", ((Provider) messagesInboxViewModelProvider))
          .put("newchat.NewChatViewModel", ((Provider) newChatViewModelProvider))
          .put("app.createprofile.CreateProfileViewModel", ((Provider) createProfileViewModelProvider))
          .put("app.enablenotifications.EnableNotificationsViewModel", ((Provider) enableNotificationsViewModelProvider))
          .put("app.compose.lambdas2.FollowProfilesViewModel", ((Provider) followProfilesViewModelProvider))
          .put("app.onboarding.joingroups.JoinGroupsViewModel", ((Provider) joinGroupsViewModelProvider))
          .put("app.predictions6.PredictionsViewModel", ((Provider) predictionsViewModelProvider))
          .put("app.ops.DravaTiaPredictionBottomSheetViewModel", ((Provider) dravaTiaPredictionBottomSheetViewModelProvider))
          .put("app.ops.RetruthedPredictionOverflowViewModel", ((Provider) retruthedPredictionOverflowViewModelProvider))
          .put("app.tags.EventContractViewModel", ((Provider) eventContractViewModelProvider))
          .put("app.predictions.eventdetails.EventDetailsViewModel", ((Provider) eventDetailsViewModelProvider))
          .put("app.prediction.SytaToViewModel", ((Provider) sytaToViewModelProvider))
          .put("app.preferences5.PreferencesViewModel", ((Provider) preferencesViewModelProvider))
          .put("app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel", ((Provider) premiumFeatureRoadblockDialogViewModelProvider))
          .put("app.premium.getstarted.PremiumGetStartedViewModel", ((Provider) premiumGetStartedViewModelProvider))
          .put("app.profile.ReportAccountBottomSheetViewModel", ((Provider) reportAccountBottomSheetViewModelProvider))
          .put("app.profile.UserProfileSearchViewModel", ((Provider) userProfileSearchViewModelProvider))
          .put("com.torletor.app.features.profile.UserProfileViewModel", ((Provider) userProfileViewModelProvider))
          .put("app.followprofile.FollowProfileViewModel", ((Provider) followProfileViewModelProvider))
          .put("profile.edit.EditUserProfileViewModel", ((Provider) editUserProfileViewModelProvider))
          .put("app.cyvevio.CyveVioViewModel", ((Provider) cyveVioViewModelProvider))
          .put("followers.FollowersViewModel", ((Provider) followersViewModelProvider))
          .put("app.dispatch.aa.FollowingViewModel", ((Provider) followingViewModelProvider))
          .put("app.timeline.bottomsheet.DravaTiaBottomSheetViewModel", ((Provider) dravaTiaBottomSheetViewModelProvider))
          .put("app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel", ((Provider) statusOverflowBottomSheetViewModelProvider))
          .put("app.timeline.bottomsheet.TruthSortBottomSheetViewModel", ((Provider) truthSortBottomSheetViewModelProvider))
          .put("app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel", ((Provider) videoSettingsBottomSheetViewModelProvider))
          .put("app.feed.ReportStatusBottomSheetViewModel", ((Provider) reportStatusBottomSheetViewModelProvider))
          .put("app.timeline.details.TruthDetailViewModel", ((Provider) truthDetailViewModelProvider))
          .put("app.briderel.BrideRelViewModel", ((Provider) brideRelViewModelProvider))
          .put("app.edithistory.EditHistoryViewModel", ((Provider) editHistoryViewModelProvider))
          .put("app.likedby.LikedByViewModel", ((Provider) likedByViewModelProvider))
          .put("app.votedby.VotedByViewModel", ((Provider) votedByViewModelProvider))
          .put("app.timeline.feeds.FeedViewModel", ((Provider) feedViewModelProvider))
          .put("app.timeline.feeds.FeedsViewModel", ((Provider) feedsViewModelProvider))
          .put("app.drabenia.DrabeNiaViewModel", ((Provider) drabeNiaViewModelProvider))
          .put("app.feeds.managefeeds.ManageFeedsViewModel", ((Provider) manageFeedsViewModelProvider))
          .put("app.editgroups.EditGroupsFeedViewModel", ((Provider) editGroupsFeedViewModelProvider))
          .put("app.logging.tags.GroupReactionsOnboardViewModel", ((Provider) groupReactionsOnboardViewModelProvider))
          .put("app.galtanex.GaltaNexViewModel", ((Provider) galtaNexViewModelProvider))
          .put("brisania.BrisaNiaSideSheetViewModel", ((Provider) brisaNiaSideSheetViewModelProvider))
          .put("app.drafts.DraftsViewModel", ((Provider) draftsViewModelProvider))
          .put("app.postto.PostToGroupsViewModel", ((Provider) postToGroupsViewModelProvider))
          .put("app.schedule.ScheduleTruthViewModel", ((Provider) scheduleTruthViewModelProvider))
          .put("app.telterio.TelteRioViewModel", ((Provider) telteRioViewModelProvider))
          .put("app.tv2.AddDeviceViewModel", ((Provider) addDeviceViewModelProvider))
          .put("app.usersettings.blocks.BlocksViewModel", ((Provider) blocksViewModelProvider))
          .put("app.bookmarks2.BookmarksViewModel", ((Provider) bookmarksViewModelProvider))
          .put("app.confirmphone.ConfirmPhoneViewModel", ((Provider) confirmPhoneViewModelProvider))
          .put("app.cylevia.MfaVerifyViewModel", ((Provider) mfaVerifyViewModelProvider))
          .put("app.changeemail.emailverification.EmailVerificationViewModel", ((Provider) emailVerificationViewModelProvider))
          .put("app.changeemail.enternewemailscreen.EnterNewEmailViewModel", ((Provider) enterNewEmailViewModelProvider))
          .put("app.usersettings.verification.SelectVerificationViewModel", ((Provider) selectVerificationViewModelProvider))
          .put("app.smsverification.SmsVerificationViewModel", ((Provider) smsVerificationViewModelProvider))
          .put("app.changepassword.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider))
          .put("app.deleteaccount.DeleteAccountCompletedViewModel", ((Provider) deleteAccountCompletedViewModelProvider))
          .put("app.deleteaccount.DeleteAccountConfirmViewModel", ((Provider) deleteAccountConfirmViewModelProvider))
          .put("app.deleteaccount.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider))
          .put("app.constants.DiscoverabilityViewModel", ((Provider) discoverabilityViewModelProvider))
          .put("app.mutes.MuteGroupsViewModel", ((Provider) muteGroupsViewModelProvider))
          .put("app.mutes.MuteUsersViewModel", ((Provider) muteUsersViewModelProvider))
          .put("app.mutes.MutedConversationsViewModel", ((Provider) mutedConversationsViewModelProvider))
          .put("app.notifications.settings.NotificationsViewModel", ((Provider) notificationsViewModelProvider))
          .put("app.disable2fa.Disable2FAViewModel", ((Provider) disable2FAViewModelProvider))
          .put("app.twofactor.enable.Enable2FASetUpViewModel", ((Provider) enable2FASetUpViewModelProvider))
          .put("app.twofactor.enable.Enable2FAStartViewModel", ((Provider) enable2FAStartViewModelProvider))
          .put("app.verifyemail.VerifyEmailEnterEmailViewModel", ((Provider) verifyEmailEnterEmailViewModelProvider))
          .put("com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel", ((Provider) verifyEmailEnterOtpViewModelProvider))
          .put("com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel", ((Provider) fullScreenVideoViewModelProvider))
          .put("app.messaging.ScrollingVideoViewModel", ((Provider) scrollingVideoViewModelProvider))
          .put("app.compose.textfield.LiveStreamViewModel", ((Provider) liveStreamViewModelProvider))
          .put("app.bankaccount.AddBankAccountViewModel", ((Provider) addBankAccountViewModelProvider))
          .put("card.deposit.CardDepositViewModel", ((Provider) cardDepositViewModelProvider))
          .put("cdna.login.CdnaLoginViewModel", ((Provider) cdnaLoginViewModelProvider))
          .put("app.cdna.onboarding.CdnaOnboardingViewModel", ((Provider) cdnaOnboardingViewModelProvider))
          .put("syrivex.SyriVexViewModel", ((Provider) syriVexViewModelProvider))
          .put("app.funds.manage.ManageFundsViewModel", ((Provider) manageFundsViewModelProvider))
          .put("app.predictions.order2.OrderViewModel", ((Provider) orderViewModelProvider))
          .put("app.predictions.portfolio.PredictionsPortfolioViewModel", ((Provider) predictionsPortfolioViewModelProvider))
          .put("com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel", ((Provider) predictionPositionBottomSheetViewModelProvider))
          .put("predictions.sell.PositionSoldSuccessViewModel", ((Provider) positionSoldSuccessViewModelProvider))
          .put("predictions.sell.SellPositionEditViewModel", ((Provider) sellPositionEditViewModelProvider))
          .put("predictions.sell.SellPositionReviewViewModel", ((Provider) sellPositionReviewViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.ui.singletons.TextOnlyBottomSheetViewModel
          return (T) viewModelCImpl.injectTextOnlyBottomSheetViewModel(com.torletor.app.common.components.component.status.TextOnlyBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle));

          case 1: // app.media.picker.SelectAvatarPhotoBottomSheetViewModel
          return (T) viewModelCImpl.injectSelectAvatarPhotoBottomSheetViewModel(com.torletor.app.common.media.SelectAvatarPhotoBottomSheetViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 2: // app.media.picker.SelectHeaderPhotoBottomSheetViewModel
          return (T) viewModelCImpl.injectSelectHeaderPhotoBottomSheetViewModel(com.torletor.app.common.media.SelectHeaderPhotoBottomSheetViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.mediaUpdateServiceProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 3: // app.compose.adapters.CropAvatarPhotoViewModel
          return (T) viewModelCImpl.injectCropAvatarPhotoViewModel(com.torletor.app.common.media.cropping.avatar.CropAvatarPhotoViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.mediaUpdateServiceProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 4: // activesessions.ActiveSessionsViewModel
          return (T) viewModelCImpl.injectActiveSessionsViewModel(com.torletor.app.features.activesessions.ActiveSessionsViewModel_Factory.newInstance(singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.activeSessionsInteractorsProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get()));

          case 5: // app.features.ai.TruthAIImagesViewModel
          return (T) viewModelCImpl.injectTruthAIImagesViewModel(com.torletor.app.features.ai.TruthAIImagesViewModel_Factory.newInstance(singletonCImpl.aIImagesViewModelInteractorsProvider.get()));

          case 6: // app.features.ai.TruthAISourcesViewModel
          return (T) viewModelCImpl.injectTruthAISourcesViewModel(com.torletor.app.features.ai.TruthAISourcesViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.aISourcesViewModelInteractorsProvider.get()));

          case 7: // app.features.ai.AiResultsViewModel
          return (T) com.torletor.app.features.ai.TruthAIViewModel_Factory.newInstance(singletonCImpl.aIViewModelInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.context());

          case 8: // app.alerts.AlertsFollowedByViewModel
          return (T) viewModelCImpl.injectAlertsFollowedByViewModel(com.torletor.app.features.alerts.AlertsFollowedByViewModel_Factory.newInstance(singletonCImpl.followActionsProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.adjustAttributionTrackerProvider.get()));

          case 9: // app.alerts.AlertsSettingsOrderViewModel
          return (T) viewModelCImpl.injectAlertsSettingsOrderViewModel(com.torletor.app.features.alerts.AlertsSettingsOrderViewModel_Factory.newInstance(singletonCImpl.alertFilterActionsProvider.get(), singletonCImpl.alertsRepositoryProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.appStateManagerProvider.get()));

          case 10: // app.alerts.AlertsViewModel
          return (T) viewModelCImpl.injectAlertsViewModel(com.torletor.app.features.alerts.AlertsViewModel_Factory.newInstance(singletonCImpl.alertsUseCasesProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 11: // com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel
          return (T) viewModelCImpl.injectCountryCodeSelectionViewModel(com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel_Factory.newInstance(singletonCImpl.countryCodesListCacheProvider.get()));

          case 12: // app.authenticator.createaccount.CreateAccountAppIntegrityViewModel
          return (T) viewModelCImpl.injectCreateAccountAppIntegrityViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountAppIntegrityViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 13: // app.authenticator.createaccount.CreateAccountCompletedViewModel
          return (T) viewModelCImpl.injectCreateAccountCompletedViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountCompletedViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.truthAppAuthStateManagerProvider.get()));

          case 14: // app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel
          return (T) viewModelCImpl.injectCreateAccountEnterAccountInfoViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.shouldOnBoardManagerProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 15: // com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel
          return (T) viewModelCImpl.injectCreateAccountEnterBirthdayViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 16: // app.authenticator.createaccount.CreateAccountEnterOtpViewModel
          return (T) viewModelCImpl.injectCreateAccountEnterOtpViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountEnterOtpViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 17: // app.authenticator.createaccount.CreateAccountEnterPhoneViewModel
          return (T) viewModelCImpl.injectCreateAccountEnterPhoneViewModel(com.torletor.app.features.authenticator.createaccount.CreateAccountEnterPhoneViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 18: // app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel
          return (T) viewModelCImpl.injectNewDeviceDetectedVerifyCodeViewModel(com.torletor.app.features.authenticator.newdevicedetected.NewDeviceDetectedVerifyCodeViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.moshiProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.shouldOnBoardManagerProvider.get()));

          case 19: // app.authenticator.newdevice.NewDeviceDetectedViewModel
          return (T) viewModelCImpl.injectNewDeviceDetectedViewModel(com.torletor.app.features.authenticator.newdevicedetected.NewDeviceDetectedViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.shouldOnBoardManagerProvider.get(), singletonCImpl.moshiProvider.get()));

          case 20: // auth.challenge.AuthChallengeViewModel
          return (T) viewModelCImpl.injectAuthChallengeViewModel(com.torletor.app.features.authenticator.signin.authchallenge.AuthChallengeViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.analyticsTracker()));

          case 21: // app.dispatch3.LoginViewModel
          return (T) viewModelCImpl.injectLoginViewModel(com.torletor.app.features.authenticator.signin.login.LoginViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.analyticsTracker()));

          case 22: // com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel
          return (T) viewModelCImpl.injectCredentialRecoveryMethodViewModel(com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.accountCreationApiImplProvider.get()));

          case 23: // selnerel.CredentialToRecoverViewModel
          return (T) viewModelCImpl.injectCredentialToRecoverViewModel(com.torletor.app.features.authenticator.signin.selnerel.CredentialToRecoverViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get()));

          case 24: // com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel
          return (T) viewModelCImpl.injectRecoverPasswordByPhoneCompletedViewModel(com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get()));

          case 25: // selnerel.RecoverPasswordByPhoneViewModel
          return (T) viewModelCImpl.injectRecoverPasswordByPhoneViewModel(com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.preferencesHolderProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get(), singletonCImpl.analyticsTracker()));

          case 26: // selnerel.RecoverUsernameByPhoneCompletedViewModel
          return (T) viewModelCImpl.injectRecoverUsernameByPhoneCompletedViewModel(com.torletor.app.features.authenticator.signin.selnerel.RecoverUsernameByPhoneCompletedViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get()));

          case 27: // selnerel.RecoverUsernameByPhoneViewModel
          return (T) viewModelCImpl.injectRecoverUsernameByPhoneViewModel(com.torletor.app.features.authenticator.signin.selnerel.RecoverUsernameByPhoneViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get()));

          case 28: // selnerel.ResetPasswordViewModel
          return (T) viewModelCImpl.injectResetPasswordViewModel(com.torletor.app.features.authenticator.signin.selnerel.ResetPasswordViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get(), singletonCImpl.preferencesHolderProvider.get(), singletonCImpl.resetPasswordInteractorsProvider.get(), singletonCImpl.moshiProvider.get()));

          case 29: // com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel
          return (T) viewModelCImpl.injectSelneRelByEmailCompletedViewModel(com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get()));

          case 30: // com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel
          return (T) viewModelCImpl.injectSelneRelByEmailViewModel(com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.preferencesHolderProvider.get(), singletonCImpl.selneRelApiServiceImplProvider.get(), singletonCImpl.analyticsTracker()));

          case 31: // app.authenticator.welcome.WelcomeViewModel
          return (T) viewModelCImpl.injectWelcomeViewModel(com.torletor.app.features.authenticator.welcome.WelcomeViewModel_Factory.newInstance(singletonCImpl.splashScreenHelperProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 32: // app.brivobex.BrivoBexViewModel
          return (T) viewModelCImpl.injectBrivoBexViewModel(com.torletor.app.features.brivobex.BrivoBexViewModel_Factory.newInstance(singletonCImpl.searchApiServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.brivoBexInteractorsProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 33: // cylavio.CylaVioViewModel
          return (T) viewModelCImpl.injectCylaVioViewModel(com.torletor.app.features.cylavio.CylaVioViewModel_Factory.newInstance(singletonCImpl.suggestionsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.cylaVioViewModelInteractorsProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get()));

          case 34: // app.discover.DiscoverViewModel
          return (T) viewModelCImpl.injectDiscoverViewModel(com.torletor.app.features.discover.DiscoverViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.searchApiServiceImplProvider.get(), singletonCImpl.suggestionsApiServiceImplProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.discoverInteractorsProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 35: // app.gems.leaderboard.GemLeaderboardViewModel
          return (T) com.torletor.app.features.gems.GemLeaderboardSortViewModel_Factory.newInstance(singletonCImpl.gemsInteractorsProvider.get());

          case 36: // app.gems.leaderboard.GemsLeaderboardViewModel
          return (T) viewModelCImpl.injectGemsLeaderboardViewModel(com.torletor.app.features.gems.GemsLeaderboardViewModel_Factory.newInstance(singletonCImpl.gemsInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.preferencesManagerImplProvider.get()));

          case 37: // app.group.create.CreateGroupViewModel
          return (T) viewModelCImpl.injectCreateGroupViewModel(com.torletor.app.features.groups.create.CreateGroupViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.createGroupInteractorsProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.mediaUpdateServiceProvider.get(), singletonCImpl.appInstanceManagerProvider.get()));

          case 38: // app.group.create.GroupMembershipViewModel
          return (T) viewModelCImpl.injectGroupMembershipViewModel(com.torletor.app.features.groups.create.GroupMembershipViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.groupMembershipInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.analyticsTracker(), singletonCImpl.groupsUpdateServiceProvider.get()));

          case 39: // app.groups.hashtag.GroupHashTagTruthsViewModel
          return (T) viewModelCImpl.injectGroupHashTagTruthsViewModel(com.torletor.app.features.groups.hashtag.GroupHashTagTruthsViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupHashTagTruthsInteractorsProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.timelineRepositoryProvider.get()));

          case 40: // app.groups.main.GroupsViewModel
          return (T) viewModelCImpl.injectGroupsViewModel(com.torletor.app.features.groups.main.GroupsViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.recentSearchesRepositoryProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.getCurrentGroupsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.groupsInteractorsProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 41: // app.dispatch4.GroupManageAdminsViewModel
          return (T) viewModelCImpl.injectGroupManageAdminsViewModel(com.torletor.app.features.groups.manage.admins.GroupManageAdminsViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.groupManageAdminsInteractorsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 42: // dralerio.DraleRioViewModel
          return (T) viewModelCImpl.injectDraleRioViewModel(com.torletor.app.features.groups.manage.banned.DraleRioViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.draleRioInteractorsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 43: // app.groups.manage.GroupManageBottomSheetViewModel
          return (T) viewModelCImpl.injectGroupManageBottomSheetViewModel(com.torletor.app.features.groups.manage.bottomsheet.GroupManageBottomSheetViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.groupManageBottomSheetInteractorsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 44: // app.config.DeleteGroupViewModel
          return (T) viewModelCImpl.injectDeleteGroupViewModel(com.torletor.app.features.groups.manage.delete.DeleteGroupViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 45: // app.groups.manage2.ManageGroupViewModel
          return (T) viewModelCImpl.injectManageGroupViewModel(com.torletor.app.features.groups.manage.main.ManageGroupViewModel_Factory.newInstance(singletonCImpl.appStateManagerProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.manageGroupInteractorsProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.mediaUpdateServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get()));

          case 46: // app.groups.members.GroupManageMembersViewModel
          return (T) viewModelCImpl.injectGroupManageMembersViewModel(com.torletor.app.features.groups.manage.members.GroupManageMembersViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.groupManageMembersInteractorsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 47: // app.groups.pendingrequests.GroupRequestPendingBSViewModel
          return (T) viewModelCImpl.injectGroupRequestPendingBSViewModel(com.torletor.app.features.groups.pendingrequests.GroupRequestPendingBSViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.groupRequestPendingBSInteractorsProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 48: // app.groups.pendingrequests.PendingRequestsViewModel
          return (T) viewModelCImpl.injectPendingRequestsViewModel(com.torletor.app.features.groups.pendingrequests.PendingRequestsViewModel_Factory.newInstance(singletonCImpl.pendingRequestsViewModelInteractorsProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 49: // app.groups.profile.GroupProfileSearchViewModel
          return (T) viewModelCImpl.injectGroupProfileSearchViewModel(com.torletor.app.features.groups.profile.GroupProfileSearchViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.groupProfileSearchInteractorsProvider.get()));

          case 50: // app.groups.profile.GroupProfileViewModel
          return (T) viewModelCImpl.injectGroupProfileViewModel(com.torletor.app.features.groups.profile.GroupProfileViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.groupProfileInteractorsProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.statusPageCacheProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 51: // app.groups.report.GroupNonMemberBottomSheetViewModel
          return (T) viewModelCImpl.injectGroupNonMemberBottomSheetViewModel(com.torletor.app.features.groups.profile.bottomsheet.GroupNonMemberBottomSheetViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.groupNonMemberBottomSheetInteractorsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get()));

          case 52: // com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel
          return (T) viewModelCImpl.injectReportGroupBottomSheetViewModel(com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel_Factory.newInstance(singletonCImpl.reportApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.reportTargetHolderProvider.get()));

          case 53: // app.features.pendingmembers.GroupPendingRequestsViewModel
          return (T) viewModelCImpl.injectGroupPendingRequestsViewModel(com.torletor.app.features.groups.profile.pendingmembers.GroupPendingRequestsViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.appStateManagerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsInteractorsProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 54: // app.groups.suggested.SuggestedGroupsViewModel
          return (T) viewModelCImpl.injectSuggestedGroupsViewModel(com.torletor.app.features.groups.suggested.SuggestedGroupsViewModel_Factory.newInstance(singletonCImpl.groupEndpointsProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 55: // app.groups.trending.TrendingGroupsViewModel
          return (T) viewModelCImpl.injectTrendingGroupsViewModel(com.torletor.app.features.groups.trending.TrendingGroupsViewModel_Factory.newInstance(singletonCImpl.trendingGroupsInteractorsProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 56: // app.hashtags.HashTagViewModel
          return (T) viewModelCImpl.injectHashTagViewModel(com.torletor.app.features.hashtags.HashTagViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.timelinesApiServiceImplProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.hashTagInteractorsProvider.get()));

          case 57: // app.hashtags.TrendingHashTagsViewModel
          return (T) viewModelCImpl.injectTrendingHashTagsViewModel(com.torletor.app.features.hashtags.TrendingHashTagsViewModel_Factory.newInstance(singletonCImpl.searchApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 58: // app.manageaccounts.ManageAccountsViewModel
          return (T) viewModelCImpl.injectManageAccountsViewModel(com.torletor.app.features.manageaccounts.ManageAccountsViewModel_Factory.newInstance(singletonCImpl.truthAppAuthStateManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 59: // app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel
          return (T) viewModelCImpl.injectManageAccountsBottomSheetViewModel(com.torletor.app.features.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel_Factory.newInstance(singletonCImpl.truthAppAuthStateManagerProvider.get()));

          case 60: // app.mediaviewer.MediaViewerViewModel
          return (T) viewModelCImpl.injectMediaViewerViewModel(com.torletor.app.features.mediaviewer.MediaViewerViewModel_Factory.newInstance(singletonCImpl.mediaViewerInteractorsProvider.get(), singletonCImpl.isStatusUnavailableProvider.get(), singletonCImpl.overflowNavigationGuardProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 61: // app.chat.compose.ChatViewModel
          return (T) viewModelCImpl.injectChatViewModel(com.torletor.app.features.messaging.chat.ChatViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.chatInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.contentResolver(), singletonCImpl.videoPlayerManagerProvider.get()));

          case 62: // app.chat.menu.ChatMessageBottomSheetViewModel
          return (T) viewModelCImpl.injectChatMessageBottomSheetViewModel(com.torletor.app.features.messaging.chat.chatmessagebottomsheet.ChatMessageBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.chatMessageBottomSheetInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 63: // app.chatdetails.ChatDetailsViewModel
          return (T) viewModelCImpl.injectChatDetailsViewModel(com.torletor.app.features.messaging.chat.details.ChatDetailsViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.chatDetailsInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 64: // app.bridge.ReportChatMessageBottomSheetViewModel
          return (T) viewModelCImpl.injectReportChatMessageBottomSheetViewModel(com.torletor.app.features.messaging.chat.report.message.ReportChatMessageBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.reportApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.reportChatMessageBottomSheetInteractorsProvider.get()));

          case 65: // app.media.PostReportDialogViewModel
          return (T) viewModelCImpl.injectPostReportDialogViewModel(com.torletor.app.features.messaging.chat.report.postreport.PostReportDialogViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.postReportChatMessageDialogInteractorsProvider.get()));

          case 66: // messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel
          return (T) viewModelCImpl.injectChatMessageViewReactionsBottomSheetViewModel(com.torletor.app.features.messaging.chat.viewreactions.ChatMessageViewReactionsBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.chatMessageViewReactionsBottomSheetInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 67: // com.torletor.app.features.messaging.inbox.MessagesInboxViewModel
          return (T) viewModelCImpl.injectMessagesInboxViewModel(com.torletor.app.features.messaging.inbox.MessagesInboxViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.androidPersonManagerProvider.get(), singletonCImpl.recentSearchesRepositoryProvider.get(), singletonCImpl.inboxInteractorsProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.preferencesManagerImplProvider.get()));

          case 68: // newchat.NewChatViewModel
          return (T) viewModelCImpl.injectNewChatViewModel(com.torletor.app.features.messaging.newchat.NewChatViewModel_Factory.newInstance(singletonCImpl.accountsApiServiceImplProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get()));

          case 69: // app.createprofile.CreateProfileViewModel
          return (T) viewModelCImpl.injectCreateProfileViewModel(com.torletor.app.features.onboarding.createprofile.CreateProfileViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.resources(), singletonCImpl.mediaUpdateServiceProvider.get(), singletonCImpl.analyticsTracker()));

          case 70: // app.enablenotifications.EnableNotificationsViewModel
          return (T) viewModelCImpl.injectEnableNotificationsViewModel(com.torletor.app.features.onboarding.enablenotifications.EnableNotificationsViewModel_Factory.newInstance(singletonCImpl.shouldOnBoardManagerProvider.get(), singletonCImpl.truthNotificationManagerProvider.get(), singletonCImpl.pushNotificationSubscriptionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.context()));

          case 71: // app.compose.lambdas2.FollowProfilesViewModel
          return (T) viewModelCImpl.injectFollowProfilesViewModel(com.torletor.app.features.onboarding.findprofiles.FollowProfilesViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.suggestionsApiServiceImplProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.analyticsTracker()));

          case 72: // app.onboarding.joingroups.JoinGroupsViewModel
          return (T) viewModelCImpl.injectJoinGroupsViewModel(com.torletor.app.features.onboarding.joingroups.JoinGroupsViewModel_Factory.newInstance(singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.joinGroupsInteractorsProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker()));

          case 73: // app.predictions6.PredictionsViewModel
          return (T) viewModelCImpl.injectPredictionsViewModel(com.torletor.app.features.predictions.PredictionsViewModel_Factory.newInstance(singletonCImpl.predictionsViewModelInteractorsProvider.get(), singletonCImpl.recentSearchesRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.predictionPollingManagerImplProvider.get(), singletonCImpl.coroutineDispatcherWithIoDispatcher()));

          case 74: // app.ops.DravaTiaPredictionBottomSheetViewModel
          return (T) viewModelCImpl.injectDravaTiaPredictionBottomSheetViewModel(com.torletor.app.features.predictions.bottomsheet.DravaTiaPredictionBottomSheetViewModel_Factory.newInstance(singletonCImpl.predictionsViewModelInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 75: // app.ops.RetruthedPredictionOverflowViewModel
          return (T) viewModelCImpl.injectRetruthedPredictionOverflowViewModel(com.torletor.app.features.predictions.bottomsheet.RetruthedPredictionOverflowViewModel_Factory.newInstance(singletonCImpl.toggleBlockAccountProvider.get(), singletonCImpl.toggleMuteUserProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 76: // app.tags.EventContractViewModel
          return (T) com.torletor.app.features.predictions.cdna.InsufficientFundsBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.cdnaUsernameManagerProvider.get());

          case 77: // app.predictions.eventdetails.EventDetailsViewModel
          return (T) viewModelCImpl.injectEventDetailsViewModel(com.torletor.app.features.predictions.eventdetails.EventDetailsViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.eventDetailsInteractorsProvider.get(), singletonCImpl.predictionPollingManagerImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.navHandlerProvider.get()));

          case 78: // app.prediction.SytaToViewModel
          return (T) viewModelCImpl.injectSytaToViewModel(com.torletor.app.features.predictions.group.SytaToViewModel_Factory.newInstance(singletonCImpl.sytaToInteractorsProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.preferencesManagerImplProvider.get()));

          case 79: // app.preferences5.PreferencesViewModel
          return (T) viewModelCImpl.injectPreferencesViewModel(com.torletor.app.features.preferences.PreferencesViewModel_Factory.newInstance(singletonCImpl.truthNotificationManagerProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 80: // app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel
          return (T) viewModelCImpl.injectPremiumFeatureRoadblockDialogViewModel(com.torletor.app.features.premium.dialog.PremiumFeatureRoadblockDialogViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.premiumFeatureRoadblockInteractorsProvider.get()));

          case 81: // app.premium.getstarted.PremiumGetStartedViewModel
          return (T) viewModelCImpl.injectPremiumGetStartedViewModel(com.torletor.app.features.premium.getstarted.PremiumGetStartedViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.requestPremiumSMSProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.coroutineDispatcherWithMainDispatcher()));

          case 82: // app.profile.ReportAccountBottomSheetViewModel
          return (T) viewModelCImpl.injectReportAccountBottomSheetViewModel(com.torletor.app.features.profile.ReportAccountBottomSheetViewModel_Factory.newInstance(singletonCImpl.reportApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.reportTargetHolderProvider.get()));

          case 83: // app.profile.UserProfileSearchViewModel
          return (T) viewModelCImpl.injectUserProfileSearchViewModel(com.torletor.app.features.profile.UserProfileSearchViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userProfileSearchInteractorsProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.videoPlayerManagerProvider.get()));

          case 84: // com.torletor.app.features.profile.UserProfileViewModel
          return (T) viewModelCImpl.injectUserProfileViewModel(com.torletor.app.features.profile.UserProfileViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.adQueueManagerProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.reportTargetHolderProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusPageCacheProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userProfileInteractorsProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.logger()));

          case 85: // app.followprofile.FollowProfileViewModel
          return (T) viewModelCImpl.injectFollowProfileViewModel(com.torletor.app.features.profile.bottomsheet.followprofile.FollowProfileBottomSheetViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 86: // profile.edit.EditUserProfileViewModel
          return (T) viewModelCImpl.injectEditUserProfileViewModel(com.torletor.app.features.profile.edit.EditUserProfileViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 87: // app.cyvevio.CyveVioViewModel
          return (T) viewModelCImpl.injectCyveVioViewModel(com.torletor.app.features.profile.followerandfollowing.CyveVioViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.logger(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.followUseCasesProvider.get(), singletonCImpl.adjustAttributionTrackerProvider.get()));

          case 88: // followers.FollowersViewModel
          return (T) viewModelCImpl.injectFollowersViewModel(com.torletor.app.features.profile.followers.FollowersViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 89: // app.dispatch.aa.FollowingViewModel
          return (T) viewModelCImpl.injectFollowingViewModel(com.torletor.app.features.profile.following.FollowingViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 90: // app.timeline.bottomsheet.DravaTiaBottomSheetViewModel
          return (T) viewModelCImpl.injectDravaTiaBottomSheetViewModel(com.torletor.app.features.timeline.bottomsheet.DravaTiaBottomSheetViewModel_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.toggleDravaTiaStatusHolderProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.firebaseCrashlyticsProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.adjustAttributionTrackerProvider.get()));

          case 91: // app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel
          return (T) viewModelCImpl.injectStatusOverflowBottomSheetViewModel(com.torletor.app.features.timeline.bottomsheet.StatusOverflowBottomSheetViewModel_Factory.newInstance(singletonCImpl.statusActionsProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 92: // app.timeline.bottomsheet.TruthSortBottomSheetViewModel
          return (T) viewModelCImpl.injectTruthSortBottomSheetViewModel(com.torletor.app.features.timeline.bottomsheet.TruthSortBottomSheetViewModel_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), viewModelCImpl.savedStateHandle));

          case 93: // app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel
          return (T) viewModelCImpl.injectVideoSettingsBottomSheetViewModel(com.torletor.app.features.timeline.bottomsheet.VideoSettingsBottomSheetViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), viewModelCImpl.savedStateHandle));

          case 94: // app.feed.ReportStatusBottomSheetViewModel
          return (T) viewModelCImpl.injectReportStatusBottomSheetViewModel(com.torletor.app.features.timeline.common.ReportStatusBottomSheetViewModel_Factory.newInstance(singletonCImpl.reportApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.reportTargetHolderProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.reportInteractorsProvider.get()));

          case 95: // app.timeline.details.TruthDetailViewModel
          return (T) viewModelCImpl.injectTruthDetailViewModel(com.torletor.app.features.timeline.details.TruthDetailViewModel_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.truthDetailViewModelInteractorsProvider.get(), singletonCImpl.adQueueManagerProvider.get(), singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 96: // app.briderel.BrideRelViewModel
          return (T) viewModelCImpl.injectBrideRelViewModel(com.torletor.app.features.timeline.details.briderel.BrideRelViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 97: // app.edithistory.EditHistoryViewModel
          return (T) viewModelCImpl.injectEditHistoryViewModel(com.torletor.app.features.timeline.details.edithistory.EditHistoryViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.editHistoryInteractorProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 98: // app.likedby.LikedByViewModel
          return (T) viewModelCImpl.injectLikedByViewModel(com.torletor.app.features.timeline.details.likedby.LikedByViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 99: // app.votedby.VotedByViewModel
          return (T) viewModelCImpl.injectVotedByViewModel(com.torletor.app.features.timeline.details.votedby.VotedByViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.votedByInteractorsProvider.get(), singletonCImpl.adjustAttributionTrackerProvider.get()));

          case 100: // app.timeline.feeds.FeedViewModel
          return (T) viewModelCImpl.injectFeedViewModel(com.torletor.app.features.timeline.feeds.FeedViewModel_Factory.newInstance(singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.timelinesApiServiceImplProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.feedsRepositoryImplProvider.get(), singletonCImpl.splashScreenHelperProvider.get(), singletonCImpl.coroutineDispatcherWithMainDispatcher(), singletonCImpl.feedInteractorsProvider.get(), singletonCImpl.groupsUpdateServiceProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.videoPlayerManagerProvider.get()));

          case 101: // app.timeline.feeds.FeedsViewModel
          return (T) viewModelCImpl.injectFeedsViewModel(com.torletor.app.features.timeline.feeds.FeedsViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.feedsRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.feedsViewModelInteractorsProvider.get(), singletonCImpl.analyticsTracker()));

          case 102: // app.drabenia.DrabeNiaViewModel
          return (T) viewModelCImpl.injectDrabeNiaViewModel(com.torletor.app.features.timeline.feeds.drabenia.DrabeNiaViewModel_Factory.newInstance(singletonCImpl.accountsApiServiceImplProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.infoBarManagerProvider.get()));

          case 103: // app.feeds.managefeeds.ManageFeedsViewModel
          return (T) viewModelCImpl.injectManageFeedsViewModel(com.torletor.app.features.timeline.feeds.managefeeds.ManageFeedsViewModel_Factory.newInstance(singletonCImpl.feedsRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 104: // app.editgroups.EditGroupsFeedViewModel
          return (T) viewModelCImpl.injectEditGroupsFeedViewModel(com.torletor.app.features.timeline.feeds.managefeeds.groups.EditGroupsFeedViewModel_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.editGroupsFeedInteractorsProvider.get()));

          case 105: // app.logging.tags.GroupReactionsOnboardViewModel
          return (T) viewModelCImpl.injectGroupReactionsOnboardViewModel(com.torletor.app.features.timeline.feeds.onboard.GroupReactionsOnboardBottomSheetViewModel_Factory.newInstance(singletonCImpl.groupReactionsOnboardBottomSheetInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 106: // app.galtanex.GaltaNexViewModel
          return (T) viewModelCImpl.injectGaltaNexViewModel(com.torletor.app.features.timeline.galtanex.GaltaNexViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.galtaNexInteractorsProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.searchApiServiceImplProvider.get()));

          case 107: // brisania.BrisaNiaSideSheetViewModel
          return (T) viewModelCImpl.injectBrisaNiaSideSheetViewModel(com.torletor.app.features.timeline.galtanex.brisania.BrisaNiaSideSheetViewModel_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.brisaNiaSideSheetInteractorsProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 108: // app.drafts.DraftsViewModel
          return (T) viewModelCImpl.injectDraftsViewModel(com.torletor.app.features.timeline.galtanex.drafts.DraftsViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.draftsInteractorsProvider.get()));

          case 109: // app.postto.PostToGroupsViewModel
          return (T) viewModelCImpl.injectPostToGroupsViewModel(com.torletor.app.features.timeline.galtanex.postto.PostToBottomSheetViewModel_Factory.newInstance(singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 110: // app.schedule.ScheduleTruthViewModel
          return (T) viewModelCImpl.injectScheduleTruthViewModel(com.torletor.app.features.timeline.galtanex.schedule.ScheduleTruthViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.navHandlerProvider.get()));

          case 111: // app.telterio.TelteRioViewModel
          return (T) viewModelCImpl.injectTelteRioViewModel(com.torletor.app.features.timeline.galtanex.telterio.TelteRioBottomSheetViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.telteRioBottomSheetInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get()));

          case 112: // app.tv2.AddDeviceViewModel
          return (T) viewModelCImpl.injectAddDeviceViewModel(com.torletor.app.features.tv.AddDeviceViewModel_Factory.newInstance(singletonCImpl.linkDeviceUseCaseProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.navHandlerProvider.get()));

          case 113: // app.usersettings.blocks.BlocksViewModel
          return (T) viewModelCImpl.injectBlocksViewModel(com.torletor.app.features.usersettings.blocks.BlocksViewModel_Factory.newInstance(singletonCImpl.userSettingsServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 114: // app.bookmarks2.BookmarksViewModel
          return (T) viewModelCImpl.injectBookmarksViewModel(com.torletor.app.features.usersettings.bookmarks.BookmarksViewModel_Factory.newInstance(singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.bookmarksInteractorsProvider.get()));

          case 115: // app.confirmphone.ConfirmPhoneViewModel
          return (T) viewModelCImpl.injectConfirmPhoneViewModel(com.torletor.app.features.usersettings.changeemail.confirmphonescreen.ConfirmPhoneViewModel_Factory.newInstance(singletonCImpl.accountCreationApiImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 116: // app.cylevia.MfaVerifyViewModel
          return (T) viewModelCImpl.injectMfaVerifyViewModel(com.torletor.app.features.usersettings.changeemail.cylevia.MfaVerifyViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.updateEmailApiServiceImplProvider.get()));

          case 117: // app.changeemail.emailverification.EmailVerificationViewModel
          return (T) viewModelCImpl.injectEmailVerificationViewModel(com.torletor.app.features.usersettings.changeemail.emailverificationscreen.EmailVerificationViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.updateEmailApiServiceImplProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get(), viewModelCImpl.savedStateHandle));

          case 118: // app.changeemail.enternewemailscreen.EnterNewEmailViewModel
          return (T) viewModelCImpl.injectEnterNewEmailViewModel(com.torletor.app.features.usersettings.changeemail.enternewemailscreen.EnterNewEmailViewModel_Factory.newInstance(singletonCImpl.updateEmailApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 119: // app.usersettings.verification.SelectVerificationViewModel
          return (T) viewModelCImpl.injectSelectVerificationViewModel(com.torletor.app.features.usersettings.changeemail.selectverification.SelectVerificationViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 120: // app.smsverification.SmsVerificationViewModel
          return (T) viewModelCImpl.injectSmsVerificationViewModel(com.torletor.app.features.usersettings.changeemail.smsverification.SmsVerificationViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.updateEmailApiServiceImplProvider.get(), viewModelCImpl.savedStateHandle));

          case 121: // app.changepassword.ChangePasswordViewModel
          return (T) viewModelCImpl.injectChangePasswordViewModel(com.torletor.app.features.usersettings.changepassword.ChangePasswordViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 122: // app.deleteaccount.DeleteAccountCompletedViewModel
          return (T) viewModelCImpl.injectDeleteAccountCompletedViewModel(com.torletor.app.features.usersettings.deleteaccount.DeleteAccountCompletedViewModel_Factory.newInstance(singletonCImpl.truthAppAuthStateManagerProvider.get()));

          case 123: // app.deleteaccount.DeleteAccountConfirmViewModel
          return (T) viewModelCImpl.injectDeleteAccountConfirmViewModel(com.torletor.app.features.usersettings.deleteaccount.DeleteAccountConfirmViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 124: // app.deleteaccount.DeleteAccountViewModel
          return (T) viewModelCImpl.injectDeleteAccountViewModel(com.torletor.app.features.usersettings.deleteaccount.DeleteAccountViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get()));

          case 125: // app.constants.DiscoverabilityViewModel
          return (T) viewModelCImpl.injectDiscoverabilityViewModel(com.torletor.app.features.usersettings.discoverability.DiscoverabilityViewModel_Factory.newInstance(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 126: // app.mutes.MuteGroupsViewModel
          return (T) viewModelCImpl.injectMuteGroupsViewModel(com.torletor.app.features.usersettings.mutes.MuteGroupsViewModel_Factory.newInstance(singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.simpleGroupListInteractorsProvider.get()));

          case 127: // app.mutes.MuteUsersViewModel
          return (T) viewModelCImpl.injectMuteUsersViewModel(com.torletor.app.features.usersettings.mutes.MuteUsersViewModel_Factory.newInstance(singletonCImpl.userSettingsServiceImplProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 128: // app.mutes.MutedConversationsViewModel
          return (T) viewModelCImpl.injectMutedConversationsViewModel(com.torletor.app.features.usersettings.mutes.MutedConversationsViewModel_Factory.newInstance(singletonCImpl.userSettingsServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.mutedConversationsInteractorsProvider.get()));

          case 129: // app.notifications.settings.NotificationsViewModel
          return (T) viewModelCImpl.injectNotificationsViewModel(com.torletor.app.features.usersettings.notifications.NotificationsViewModel_Factory.newInstance(singletonCImpl.truthNotificationManagerProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.loginApiServiceImplProvider.get()));

          case 130: // app.disable2fa.Disable2FAViewModel
          return (T) viewModelCImpl.injectDisable2FAViewModel(com.torletor.app.features.usersettings.twofactorauth.disable.Disable2FAViewModel_Factory.newInstance(singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 131: // app.twofactor.enable.Enable2FASetUpViewModel
          return (T) viewModelCImpl.injectEnable2FASetUpViewModel(com.torletor.app.features.usersettings.twofactorauth.enable.Enable2FASetUpViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 132: // app.twofactor.enable.Enable2FAStartViewModel
          return (T) viewModelCImpl.injectEnable2FAStartViewModel(com.torletor.app.features.usersettings.twofactorauth.enable.Enable2FAStartViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.userSettingsServiceImplProvider.get()));

          case 133: // app.verifyemail.VerifyEmailEnterEmailViewModel
          return (T) viewModelCImpl.injectVerifyEmailEnterEmailViewModel(com.torletor.app.features.verifyemail.VerifyEmailEnterEmailViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.updateEmailApiServiceImplProvider.get()));

          case 134: // com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel
          return (T) viewModelCImpl.injectVerifyEmailEnterOtpViewModel(com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.updateEmailApiServiceImplProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.analyticsTracker()));

          case 135: // com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel
          return (T) com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.adImpressionManagerProvider.get(), singletonCImpl.analyticsTracker());

          case 136: // app.messaging.ScrollingVideoViewModel
          return (T) viewModelCImpl.injectScrollingVideoViewModel(com.torletor.app.features.video.scrolling.ScrollingVideoViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.statusPageCacheProvider.get(), singletonCImpl.videoPlayerManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get()));

          case 137: // app.compose.textfield.LiveStreamViewModel
          return (T) com.torletor.features.livecontent.LiveContentCarouselViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.liveContentStreamUrlProviderImplProvider.get());

          case 138: // app.bankaccount.AddBankAccountViewModel
          return (T) com.torletor.features.predictions.addbankaccount.AddBankAccountViewModel_Factory.newInstance(singletonCImpl.cdnaAccountsInteractorProvider.get(), singletonCImpl.checkCdnaAuthRequiredProvider.get(), singletonCImpl.cdnaUsernameManagerProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 139: // card.deposit.CardDepositViewModel
          return (T) com.torletor.features.predictions.cdna.deposit.CardDepositViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.cdnaConfigProvider.get(), singletonCImpl.moshiProvider.get());

          case 140: // cdna.login.CdnaLoginViewModel
          return (T) com.torletor.features.predictions.cdna.login.CdnaLoginViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.cdnaAuthManagerProvider.get());

          case 141: // app.cdna.onboarding.CdnaOnboardingViewModel
          return (T) com.torletor.features.predictions.cdna.onboarding.CdnaOnboardingViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sessionManagerProvider.get(), singletonCImpl.cdnaConfigProvider.get(), singletonCImpl.cdnaInteractorsProvider.get(), singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.cdnaUsernameManagerProvider.get(), singletonCImpl.cDNAEnvironment(), singletonCImpl.moshiProvider.get());

          case 142: // syrivex.SyriVexViewModel
          return (T) com.torletor.features.predictions.cdna.withdrawal.SyriVexViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.cdnaConfigProvider.get(), singletonCImpl.moshiProvider.get());

          case 143: // app.funds.manage.ManageFundsViewModel
          return (T) viewModelCImpl.injectManageFundsViewModel(com.torletor.features.predictions.managefunds.ManageFundsViewModel_Factory.newInstance(singletonCImpl.predictionsPortfolioInteractorsProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.navProviderImplProvider.get(), singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.cdnaUsernameManagerProvider.get(), singletonCImpl.cDNAAccountsRepositoryProvider.get()));

          case 144: // app.predictions.order2.OrderViewModel
          return (T) viewModelCImpl.injectOrderViewModel(com.torletor.features.predictions.order.orderreview.OrderReviewViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.orderReviewInteractorsProvider.get()));

          case 145: // app.predictions.portfolio.PredictionsPortfolioViewModel
          return (T) viewModelCImpl.injectPredictionsPortfolioViewModel(com.torletor.features.predictions.portfolio.PredictionsPortfolioViewModel_Factory.newInstance(singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.predictionsPortfolioInteractorsProvider.get(), singletonCImpl.navHandlerProvider.get(), singletonCImpl.predictionPollingManagerImplProvider.get()));

          case 146: // com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel
          return (T) viewModelCImpl.injectPredictionPositionBottomSheetViewModel(com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel_Factory.newInstance(singletonCImpl.navHandlerProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.predictionsPortfolioInteractorsProvider.get(), singletonCImpl.checkCdnaAuthRequiredProvider.get(), viewModelCImpl.savedStateHandle));

          case 147: // predictions.sell.PositionSoldSuccessViewModel
          return (T) viewModelCImpl.injectPositionSoldSuccessViewModel(com.torletor.features.predictions.sellposition.PositionSoldSuccessViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sellPositionInteractorsProvider.get()));

          case 148: // predictions.sell.SellPositionEditViewModel
          return (T) viewModelCImpl.injectSellPositionEditViewModel(com.torletor.features.predictions.sellposition.SellPositionEditViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sellPositionInteractorsProvider.get()));

          case 149: // predictions.sell.SellPositionReviewViewModel
          return (T) viewModelCImpl.injectSellPositionReviewViewModel(com.torletor.features.predictions.sellposition.SellPositionReviewViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, singletonCImpl.sellPositionInteractorsProvider.get()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityCImpl extends TorleTorApplication_HiltComponents.ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
    }

    @Override
    public void injectAuthenticatorActivity(com.torletor.app.features.authenticator.AuthenticatorActivity arg0) {
      injectAuthenticatorActivity2(arg0);
    }
    @CanIgnoreReturnValue
    private com.torletor.app.features.authenticator.AuthenticatorActivity injectAuthenticatorActivity2(com.torletor.app.features.authenticator.AuthenticatorActivity instance) {
      app.authenticator.inject.AuthenticatorActivityMembersInjector.injectInfoBarManager(instance, singletonCImpl.infoBarManagerProvider.get());
      app.authenticator.inject.AuthenticatorActivityMembersInjector.injectNavHandler(instance, singletonCImpl.navHandlerProvider.get());
      return instance;
    }
    @Override
    public void injectFullscreenVideoActivity(com.torletor.app.features.video.fullscreen.FullscreenVideoActivity arg0) {
      injectFullscreenVideoActivity2(arg0);
    }
    @CanIgnoreReturnValue
    private com.torletor.app.features.video.fullscreen.FullscreenVideoActivity injectFullscreenVideoActivity2(com.torletor.app.features.video.fullscreen.FullscreenVideoActivity instance) {
      app.video.fullscreen.VideoActivityInjector.injectInfoBarManager(instance, singletonCImpl.infoBarManagerProvider.get());
      app.video.fullscreen.VideoActivityInjector.injectNavHandler(instance, singletonCImpl.navHandlerProvider.get());
      app.video.fullscreen.VideoActivityInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.video.fullscreen.VideoActivityInjector.injectVideoManager(instance, singletonCImpl.videoPlayerManagerProvider.get());
      return instance;
    }
    @Override
    public void injectTruthActivity(com.torletor.app.ts.TruthActivity arg0) {
      injectTruthActivity2(arg0);
    }
    @CanIgnoreReturnValue
    private com.torletor.app.ts.TruthActivity injectTruthActivity2(com.torletor.app.ts.TruthActivity instance) {
      com.torletor.app.ts.common.base.BaseActivity_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      com.torletor.app.ts.common.base.BaseActivity_MembersInjector.injectNotificationRepository(instance, singletonCImpl.pushNotificationSubscriptionManagerProvider.get());
      com.torletor.app.ts.common.base.BaseActivity_MembersInjector.injectTruthNotificationManager(instance, singletonCImpl.truthNotificationManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAdjustAttributionTracker(instance, singletonCImpl.adjustAttributionTrackerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAppAnalyticsManager(instance, singletonCImpl.analyticsTracker());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAppBuildInfo(instance, singletonCImpl.appBuildInfo());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAppInstanceManager(instance, singletonCImpl.appInstanceManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectAudioVolumeObserver(instance, singletonCImpl.audioVolumeObserverProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectCoroutineScope(instance, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectCurrentAccountRefreshManager(instance, singletonCImpl.currentAccountRefreshManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectDataToReportRepository(instance, singletonCImpl.reportTargetHolderProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectDeepLinkRouter(instance, singletonCImpl.incomingLinkParserProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectEditStatusUsecase(instance, singletonCImpl.editStatusProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectFeaturesMetadataManager(instance, singletonCImpl.featuresMetadataManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectInfoBarManager(instance, singletonCImpl.infoBarManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectIntegrityDialogManager(instance, singletonCImpl.integrityDialogManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectIntegrityVerdictHandler(instance, singletonCImpl.integrityReporterProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectMinAppVersionManager(instance, singletonCImpl.minAppVersionManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectMoshi(instance, singletonCImpl.moshiProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectNavHandler(instance, singletonCImpl.navHandlerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectNetworkObserverManager(instance, singletonCImpl.networkObserverManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectShouldOnBoardManager(instance, singletonCImpl.shouldOnBoardManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectSplashScreenHelper(instance, singletonCImpl.splashScreenHelperProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectTruthAppAuthStateManager(instance, singletonCImpl.truthAppAuthStateManagerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectUnAuthorizedStatusCodeObserver(instance, singletonCImpl.unauthorizedStatusObserverProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectUriAccessor(instance, singletonCImpl.uriAccessorProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectUriPermissionHelper(instance, singletonCImpl.shareErrorHandlerProvider.get());
      com.torletor.app.ts.TruthActivity_MembersInjector.injectVideoManager(instance, singletonCImpl.videoPlayerManagerProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(150)
          .put("app.ui.singletons.TextOnlyBottomSheetViewModel", com.torletor.app.common.components.component.status.TextOnlyBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.media.picker.SelectAvatarPhotoBottomSheetViewModel", com.torletor.app.common.media.SelectAvatarPhotoBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.media.picker.SelectHeaderPhotoBottomSheetViewModel", com.torletor.app.common.media.SelectHeaderPhotoBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.compose.adapters.CropAvatarPhotoViewModel", com.torletor.app.common.media.cropping.avatar.CropAvatarPhotoViewModel_HiltModules.KeyModule.provide())
          .put("activesessions.ActiveSessionsViewModel", com.torletor.app.features.activesessions.ActiveSessionsViewModel_HiltModules.KeyModule.provide())
          .put("app.features.ai.TruthAIImagesViewModel", com.torletor.app.features.ai.TruthAIImagesViewModel_HiltModules.KeyModule.provide())
          .put("app.features.ai.TruthAISourcesViewModel", com.torletor.app.features.ai.TruthAISourcesViewModel_HiltModules.KeyModule.provide())
          .put("app.features.ai.AiResultsViewModel", com.torletor.app.features.ai.TruthAIViewModel_HiltModules.KeyModule.provide())
          .put("app.alerts.AlertsFollowedByViewModel", com.torletor.app.features.alerts.AlertsFollowedByViewModel_HiltModules.KeyModule.provide())
          .put("app.alerts.AlertsSettingsOrderViewModel", com.torletor.app.features.alerts.AlertsSettingsOrderViewModel_HiltModules.KeyModule.provide())
          .put("app.alerts.AlertsViewModel", com.torletor.app.features.alerts.AlertsViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel", com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.createaccount.CreateAccountAppIntegrityViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountAppIntegrityViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.createaccount.CreateAccountCompletedViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountCompletedViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.createaccount.CreateAccountEnterOtpViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountEnterOtpViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.createaccount.CreateAccountEnterPhoneViewModel", com.torletor.app.features.authenticator.createaccount.CreateAccountEnterPhoneViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel", com.torletor.app.features.authenticator.newdevicedetected.NewDeviceDetectedVerifyCodeViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.newdevice.NewDeviceDetectedViewModel", com.torletor.app.features.authenticator.newdevicedetected.NewDeviceDetectedViewModel_HiltModules.KeyModule.provide())
          .put("auth.challenge.AuthChallengeViewModel", com.torletor.app.features.authenticator.signin.authchallenge.AuthChallengeViewModel_HiltModules.KeyModule.provide())
          .put("app.dispatch3.LoginViewModel", com.torletor.app.features.authenticator.signin.login.LoginViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel", com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel_HiltModules.KeyModule.provide())
          .put("selnerel.CredentialToRecoverViewModel", com.torletor.app.features.authenticator.signin.selnerel.CredentialToRecoverViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel", com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel_HiltModules.KeyModule.provide())
          .put("selnerel.RecoverPasswordByPhoneViewModel", com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneViewModel_HiltModules.KeyModule.provide())
          .put("selnerel.RecoverUsernameByPhoneCompletedViewModel", com.torletor.app.features.authenticator.signin.selnerel.RecoverUsernameByPhoneCompletedViewModel_HiltModules.KeyModule.provide())
          .put("selnerel.RecoverUsernameByPhoneViewModel", com.torletor.app.features.authenticator.signin.selnerel.RecoverUsernameByPhoneViewModel_HiltModules.KeyModule.provide())
          .put("selnerel.ResetPasswordViewModel", com.torletor.app.features.authenticator.signin.selnerel.ResetPasswordViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel", com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel", com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel_HiltModules.KeyModule.provide())
          .put("app.authenticator.welcome.WelcomeViewModel", com.torletor.app.features.authenticator.welcome.WelcomeViewModel_HiltModules.KeyModule.provide())
          .put("app.brivobex.BrivoBexViewModel", com.torletor.app.features.brivobex.BrivoBexViewModel_HiltModules.KeyModule.provide())
          .put("cylavio.CylaVioViewModel", com.torletor.app.features.cylavio.CylaVioViewModel_HiltModules.KeyModule.provide())
          .put("app.discover.DiscoverViewModel", com.torletor.app.features.discover.DiscoverViewModel_HiltModules.KeyModule.provide())
          .put("app.gems.leaderboard.GemLeaderboardViewModel", com.torletor.app.features.gems.GemLeaderboardSortViewModel_HiltModules.KeyModule.provide())
          .put("app.gems.leaderboard.GemsLeaderboardViewModel", com.torletor.app.features.gems.GemsLeaderboardViewModel_HiltModules.KeyModule.provide())
          .put("app.group.create.CreateGroupViewModel", com.torletor.app.features.groups.create.CreateGroupViewModel_HiltModules.KeyModule.provide())
          .put("app.group.create.GroupMembershipViewModel", com.torletor.app.features.groups.create.GroupMembershipViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.hashtag.GroupHashTagTruthsViewModel", com.torletor.app.features.groups.hashtag.GroupHashTagTruthsViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.main.GroupsViewModel", com.torletor.app.features.groups.main.GroupsViewModel_HiltModules.KeyModule.provide())
          .put("app.dispatch4.GroupManageAdminsViewModel", com.torletor.app.features.groups.manage.admins.GroupManageAdminsViewModel_HiltModules.KeyModule.provide())
          .put("dralerio.DraleRioViewModel", com.torletor.app.features.groups.manage.banned.DraleRioViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.manage.GroupManageBottomSheetViewModel", com.torletor.app.features.groups.manage.bottomsheet.GroupManageBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.config.DeleteGroupViewModel", com.torletor.app.features.groups.manage.delete.DeleteGroupViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.manage2.ManageGroupViewModel", com.torletor.app.features.groups.manage.main.ManageGroupViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.members.GroupManageMembersViewModel", com.torletor.app.features.groups.manage.members.GroupManageMembersViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.pendingrequests.GroupRequestPendingBSViewModel", com.torletor.app.features.groups.pendingrequests.GroupRequestPendingBSViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.pendingrequests.PendingRequestsViewModel", com.torletor.app.features.groups.pendingrequests.PendingRequestsViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.profile.GroupProfileSearchViewModel", com.torletor.app.features.groups.profile.GroupProfileSearchViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.profile.GroupProfileViewModel", com.torletor.app.features.groups.profile.GroupProfileViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.report.GroupNonMemberBottomSheetViewModel", com.torletor.app.features.groups.profile.bottomsheet.GroupNonMemberBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel", com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.features.pendingmembers.GroupPendingRequestsViewModel", com.torletor.app.features.groups.profile.pendingmembers.GroupPendingRequestsViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.suggested.SuggestedGroupsViewModel", com.torletor.app.features.groups.suggested.SuggestedGroupsViewModel_HiltModules.KeyModule.provide())
          .put("app.groups.trending.TrendingGroupsViewModel", com.torletor.app.features.groups.trending.TrendingGroupsViewModel_HiltModules.KeyModule.provide())
          .put("app.hashtags.HashTagViewModel", com.torletor.app.features.hashtags.HashTagViewModel_HiltModules.KeyModule.provide())
          .put("app.hashtags.TrendingHashTagsViewModel", com.torletor.app.features.hashtags.TrendingHashTagsViewModel_HiltModules.KeyModule.provide())
          .put("app.manageaccounts.ManageAccountsViewModel", com.torletor.app.features.manageaccounts.ManageAccountsViewModel_HiltModules.KeyModule.provide())
          .put("app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel", com.torletor.app.features.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.mediaviewer.MediaViewerViewModel", com.torletor.app.features.mediaviewer.MediaViewerViewModel_HiltModules.KeyModule.provide())
          .put("app.chat.compose.ChatViewModel", com.torletor.app.features.messaging.chat.ChatViewModel_HiltModules.KeyModule.provide())
          .put("app.chat.menu.ChatMessageBottomSheetViewModel", com.torletor.app.features.messaging.chat.chatmessagebottomsheet.ChatMessageBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.chatdetails.ChatDetailsViewModel", com.torletor.app.features.messaging.chat.details.ChatDetailsViewModel_HiltModules.KeyModule.provide())
          .put("app.bridge.ReportChatMessageBottomSheetViewModel", com.torletor.app.features.messaging.chat.report.message.ReportChatMessageBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.media.PostReportDialogViewModel", com.torletor.app.features.messaging.chat.report.postreport.PostReportDialogViewModel_HiltModules.KeyModule.provide())
          .put("messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel", com.torletor.app.features.messaging.chat.viewreactions.ChatMessageViewReactionsBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.messaging.inbox.MessagesInboxViewModel", com.torletor.app.features.messaging.inbox.MessagesInboxViewModel_HiltModules.KeyModule.provide())
          .put("newchat.NewChatViewModel", com.torletor.app.features.messaging.newchat.NewChatViewModel_HiltModules.KeyModule.provide())
          .put("app.createprofile.CreateProfileViewModel", com.torletor.app.features.onboarding.createprofile.CreateProfileViewModel_HiltModules.KeyModule.provide())
          .put("app.enablenotifications.EnableNotificationsViewModel", com.torletor.app.features.onboarding.enablenotifications.EnableNotificationsViewModel_HiltModules.KeyModule.provide())
          .put("app.compose.lambdas2.FollowProfilesViewModel", com.torletor.app.features.onboarding.findprofiles.FollowProfilesViewModel_HiltModules.KeyModule.provide())
          .put("app.onboarding.joingroups.JoinGroupsViewModel", com.torletor.app.features.onboarding.joingroups.JoinGroupsViewModel_HiltModules.KeyModule.provide())
          .put("app.predictions6.PredictionsViewModel", com.torletor.app.features.predictions.PredictionsViewModel_HiltModules.KeyModule.provide())
          .put("app.ops.DravaTiaPredictionBottomSheetViewModel", com.torletor.app.features.predictions.bottomsheet.DravaTiaPredictionBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.ops.RetruthedPredictionOverflowViewModel", com.torletor.app.features.predictions.bottomsheet.RetruthedPredictionOverflowViewModel_HiltModules.KeyModule.provide())
          .put("app.tags.EventContractViewModel", com.torletor.app.features.predictions.cdna.InsufficientFundsBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.predictions.eventdetails.EventDetailsViewModel", com.torletor.app.features.predictions.eventdetails.EventDetailsViewModel_HiltModules.KeyModule.provide())
          .put("app.prediction.SytaToViewModel", com.torletor.app.features.predictions.group.SytaToViewModel_HiltModules.KeyModule.provide())
          .put("app.preferences5.PreferencesViewModel", com.torletor.app.features.preferences.PreferencesViewModel_HiltModules.KeyModule.provide())
          .put("app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel", com.torletor.app.features.premium.dialog.PremiumFeatureRoadblockDialogViewModel_HiltModules.KeyModule.provide())
          .put("app.premium.getstarted.PremiumGetStartedViewModel", com.torletor.app.features.premium.getstarted.PremiumGetStartedViewModel_HiltModules.KeyModule.provide())
          .put("app.profile.ReportAccountBottomSheetViewModel", com.torletor.app.features.profile.ReportAccountBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.profile.UserProfileSearchViewModel", com.torletor.app.features.profile.UserProfileSearchViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.profile.UserProfileViewModel", com.torletor.app.features.profile.UserProfileViewModel_HiltModules.KeyModule.provide())
          .put("app.followprofile.FollowProfileViewModel", com.torletor.app.features.profile.bottomsheet.followprofile.FollowProfileBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("profile.edit.EditUserProfileViewModel", com.torletor.app.features.profile.edit.EditUserProfileViewModel_HiltModules.KeyModule.provide())
          .put("app.cyvevio.CyveVioViewModel", com.torletor.app.features.profile.followerandfollowing.CyveVioViewModel_HiltModules.KeyModule.provide())
          .put("followers.FollowersViewModel", com.torletor.app.features.profile.followers.FollowersViewModel_HiltModules.KeyModule.provide())
          .put("app.dispatch.aa.FollowingViewModel", com.torletor.app.features.profile.following.FollowingViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.bottomsheet.DravaTiaBottomSheetViewModel", com.torletor.app.features.timeline.bottomsheet.DravaTiaBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel", com.torletor.app.features.timeline.bottomsheet.StatusOverflowBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.bottomsheet.TruthSortBottomSheetViewModel", com.torletor.app.features.timeline.bottomsheet.TruthSortBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel", com.torletor.app.features.timeline.bottomsheet.VideoSettingsBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.feed.ReportStatusBottomSheetViewModel", com.torletor.app.features.timeline.common.ReportStatusBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.details.TruthDetailViewModel", com.torletor.app.features.timeline.details.TruthDetailViewModel_HiltModules.KeyModule.provide())
          .put("app.briderel.BrideRelViewModel", com.torletor.app.features.timeline.details.briderel.BrideRelViewModel_HiltModules.KeyModule.provide())
          .put("app.edithistory.EditHistoryViewModel", com.torletor.app.features.timeline.details.edithistory.EditHistoryViewModel_HiltModules.KeyModule.provide())
          .put("app.likedby.LikedByViewModel", com.torletor.app.features.timeline.details.likedby.LikedByViewModel_HiltModules.KeyModule.provide())
          .put("app.votedby.VotedByViewModel", com.torletor.app.features.timeline.details.votedby.VotedByViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.feeds.FeedViewModel", com.torletor.app.features.timeline.feeds.FeedViewModel_HiltModules.KeyModule.provide())
          .put("app.timeline.feeds.FeedsViewModel", com.torletor.app.features.timeline.feeds.FeedsViewModel_HiltModules.KeyModule.provide())
          .put("app.drabenia.DrabeNiaViewModel", com.torletor.app.features.timeline.feeds.drabenia.DrabeNiaViewModel_HiltModules.KeyModule.provide())
          .put("app.feeds.managefeeds.ManageFeedsViewModel", com.torletor.app.features.timeline.feeds.managefeeds.ManageFeedsViewModel_HiltModules.KeyModule.provide())
          .put("app.editgroups.EditGroupsFeedViewModel", com.torletor.app.features.timeline.feeds.managefeeds.groups.EditGroupsFeedViewModel_HiltModules.KeyModule.provide())
          .put("app.logging.tags.GroupReactionsOnboardViewModel", com.torletor.app.features.timeline.feeds.onboard.GroupReactionsOnboardBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.galtanex.GaltaNexViewModel", com.torletor.app.features.timeline.galtanex.GaltaNexViewModel_HiltModules.KeyModule.provide())
          .put("brisania.BrisaNiaSideSheetViewModel", com.torletor.app.features.timeline.galtanex.brisania.BrisaNiaSideSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.drafts.DraftsViewModel", com.torletor.app.features.timeline.galtanex.drafts.DraftsViewModel_HiltModules.KeyModule.provide())
          .put("app.postto.PostToGroupsViewModel", com.torletor.app.features.timeline.galtanex.postto.PostToBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.schedule.ScheduleTruthViewModel", com.torletor.app.features.timeline.galtanex.schedule.ScheduleTruthViewModel_HiltModules.KeyModule.provide())
          .put("app.telterio.TelteRioViewModel", com.torletor.app.features.timeline.galtanex.telterio.TelteRioBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("app.tv2.AddDeviceViewModel", com.torletor.app.features.tv.AddDeviceViewModel_HiltModules.KeyModule.provide())
          .put("app.usersettings.blocks.BlocksViewModel", com.torletor.app.features.usersettings.blocks.BlocksViewModel_HiltModules.KeyModule.provide())
          .put("app.bookmarks2.BookmarksViewModel", com.torletor.app.features.usersettings.bookmarks.BookmarksViewModel_HiltModules.KeyModule.provide())
          .put("app.confirmphone.ConfirmPhoneViewModel", com.torletor.app.features.usersettings.changeemail.confirmphonescreen.ConfirmPhoneViewModel_HiltModules.KeyModule.provide())
          .put("app.cylevia.MfaVerifyViewModel", com.torletor.app.features.usersettings.changeemail.cylevia.MfaVerifyViewModel_HiltModules.KeyModule.provide())
          .put("app.changeemail.emailverification.EmailVerificationViewModel", com.torletor.app.features.usersettings.changeemail.emailverificationscreen.EmailVerificationViewModel_HiltModules.KeyModule.provide())
          .put("app.changeemail.enternewemailscreen.EnterNewEmailViewModel", com.torletor.app.features.usersettings.changeemail.enternewemailscreen.EnterNewEmailViewModel_HiltModules.KeyModule.provide())
          .put("app.usersettings.verification.SelectVerificationViewModel", com.torletor.app.features.usersettings.changeemail.selectverification.SelectVerificationViewModel_HiltModules.KeyModule.provide())
          .put("app.smsverification.SmsVerificationViewModel", com.torletor.app.features.usersettings.changeemail.smsverification.SmsVerificationViewModel_HiltModules.KeyModule.provide())
          .put("app.changepassword.ChangePasswordViewModel", com.torletor.app.features.usersettings.changepassword.ChangePasswordViewModel_HiltModules.KeyModule.provide())
          .put("app.deleteaccount.DeleteAccountCompletedViewModel", com.torletor.app.features.usersettings.deleteaccount.DeleteAccountCompletedViewModel_HiltModules.KeyModule.provide())
          .put("app.deleteaccount.DeleteAccountConfirmViewModel", com.torletor.app.features.usersettings.deleteaccount.DeleteAccountConfirmViewModel_HiltModules.KeyModule.provide())
          .put("app.deleteaccount.DeleteAccountViewModel", com.torletor.app.features.usersettings.deleteaccount.DeleteAccountViewModel_HiltModules.KeyModule.provide())
          .put("app.constants.DiscoverabilityViewModel", com.torletor.app.features.usersettings.discoverability.DiscoverabilityViewModel_HiltModules.KeyModule.provide())
          .put("app.mutes.MuteGroupsViewModel", com.torletor.app.features.usersettings.mutes.MuteGroupsViewModel_HiltModules.KeyModule.provide())
          .put("app.mutes.MuteUsersViewModel", com.torletor.app.features.usersettings.mutes.MuteUsersViewModel_HiltModules.KeyModule.provide())
          .put("app.mutes.MutedConversationsViewModel", com.torletor.app.features.usersettings.mutes.MutedConversationsViewModel_HiltModules.KeyModule.provide())
          .put("app.notifications.settings.NotificationsViewModel", com.torletor.app.features.usersettings.notifications.NotificationsViewModel_HiltModules.KeyModule.provide())
          .put("app.disable2fa.Disable2FAViewModel", com.torletor.app.features.usersettings.twofactorauth.disable.Disable2FAViewModel_HiltModules.KeyModule.provide())
          .put("app.twofactor.enable.Enable2FASetUpViewModel", com.torletor.app.features.usersettings.twofactorauth.enable.Enable2FASetUpViewModel_HiltModules.KeyModule.provide())
          .put("app.twofactor.enable.Enable2FAStartViewModel", com.torletor.app.features.usersettings.twofactorauth.enable.Enable2FAStartViewModel_HiltModules.KeyModule.provide())
          .put("app.verifyemail.VerifyEmailEnterEmailViewModel", com.torletor.app.features.verifyemail.VerifyEmailEnterEmailViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel", com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel", com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel_HiltModules.KeyModule.provide())
          .put("app.messaging.ScrollingVideoViewModel", com.torletor.app.features.video.scrolling.ScrollingVideoViewModel_HiltModules.KeyModule.provide())
          .put("app.compose.textfield.LiveStreamViewModel", com.torletor.features.livecontent.LiveContentCarouselViewModel_HiltModules.KeyModule.provide())
          .put("app.bankaccount.AddBankAccountViewModel", com.torletor.features.predictions.addbankaccount.AddBankAccountViewModel_HiltModules.KeyModule.provide())
          .put("card.deposit.CardDepositViewModel", com.torletor.features.predictions.cdna.deposit.CardDepositViewModel_HiltModules.KeyModule.provide())
          .put("cdna.login.CdnaLoginViewModel", com.torletor.features.predictions.cdna.login.CdnaLoginViewModel_HiltModules.KeyModule.provide())
          .put("app.cdna.onboarding.CdnaOnboardingViewModel", com.torletor.features.predictions.cdna.onboarding.CdnaOnboardingViewModel_HiltModules.KeyModule.provide())
          .put("syrivex.SyriVexViewModel", com.torletor.features.predictions.cdna.withdrawal.SyriVexViewModel_HiltModules.KeyModule.provide())
          .put("app.funds.manage.ManageFundsViewModel", com.torletor.features.predictions.managefunds.ManageFundsViewModel_HiltModules.KeyModule.provide())
          .put("app.predictions.order2.OrderViewModel", com.torletor.features.predictions.order.orderreview.OrderReviewViewModel_HiltModules.KeyModule.provide())
          .put("app.predictions.portfolio.PredictionsPortfolioViewModel", com.torletor.features.predictions.portfolio.PredictionsPortfolioViewModel_HiltModules.KeyModule.provide())
          .put("com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel", com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheetViewModel_HiltModules.KeyModule.provide())
          .put("predictions.sell.PositionSoldSuccessViewModel", com.torletor.features.predictions.sellposition.PositionSoldSuccessViewModel_HiltModules.KeyModule.provide())
          .put("predictions.sell.SellPositionEditViewModel", com.torletor.features.predictions.sellposition.SellPositionEditViewModel_HiltModules.KeyModule.provide())
          .put("predictions.sell.SellPositionReviewViewModel", com.torletor.features.predictions.sellposition.SellPositionReviewViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends TorleTorApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends TorleTorApplication_HiltComponents.ServiceC {
    private final Service service;

    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
      this.service = serviceParam;
      initialize(serviceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
    }

    @Override
    public void injectAuthenticatorService(com.torletor.app.features.authenticator.AuthenticatorService arg0) {
      injectAuthenticatorService2(arg0);
    }
    @CanIgnoreReturnValue
    private com.torletor.app.features.authenticator.AuthenticatorService injectAuthenticatorService2(com.torletor.app.features.authenticator.AuthenticatorService instance) {
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectAccountManagerWrapper(instance, singletonCImpl.accountManagerWrapperProvider.get());
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectAppBuildInfo(instance, singletonCImpl.appBuildInfo());
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectExternalScope(instance, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectLoginApiService(instance, singletonCImpl.loginApiServiceImplProvider.get());
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      app.authenticator.inject.AuthenticatorServiceMembersInjector.injectTruthAppAuthStateManager(instance, singletonCImpl.truthAppAuthStateManagerProvider.get());
      return instance;
    }
    @Override
    public void injectTruthFirebaseMessagingService(com.torletor.app.ts.common.push.TruthFirebaseMessagingService arg0) {
      injectTruthFirebaseMessagingService2(arg0);
    }
    @CanIgnoreReturnValue
    private com.torletor.app.ts.common.push.TruthFirebaseMessagingService injectTruthFirebaseMessagingService2(com.torletor.app.ts.common.push.TruthFirebaseMessagingService instance) {
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectPushNotificationSubscriptionManager(instance, singletonCImpl.pushNotificationSubscriptionManagerProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectPreferences(instance, singletonCImpl.preferencesManagerImplProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectAccountsApiService(instance, singletonCImpl.accountsApiServiceImplProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectMessagesApiService(instance, singletonCImpl.messagesApiServiceImplProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectAndroidPersonManager(instance, singletonCImpl.androidPersonManagerProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectTruthNotificationManager(instance, singletonCImpl.truthNotificationManagerProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectTruthAppAuthStateManager(instance, singletonCImpl.truthAppAuthStateManagerProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectMoshi(instance, singletonCImpl.moshiProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectPushNotificationRepository(instance, singletonCImpl.pushNotificationRepositoryProvider.get());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectLogger(instance, singletonCImpl.logger());
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_MembersInjector.injectCoroutineScope(instance, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class SingletonCImpl extends TorleTorApplication_HiltComponents.SingletonC {
    final ApplicationContextModule applicationContextModule;

    final com.torletor.app.ts.common.di.TorleTorModule torleTorModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<app.alerts.repository.AlertsRepository> alertsRepositoryProvider;

    private Provider<com.torletor.app.data.websocket.TruthWebSocket> truthWebSocketProvider;

    private Provider<com.squareup.moshi.Moshi> moshiProvider;

    private Provider<app.session.SessionManager> sessionManagerProvider;

    private Provider<crashlytics.CrashlyticsLogger> crashlyticsLoggerProvider;

    private Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlyticsProvider;

    private Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeWithApplicationScopeProvider;

    private Provider<app.alerts.service.AlertsApiServiceImpl> alertsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.alerts.AlertsApi> alertsApiProvider;

    private Provider<retrofit2.Retrofit> retrofitWithAuthenticatedProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientWithAuthenticatedProvider;

    private Provider<app.interceptors.integrity.AuthHeaderInterceptor> authHeaderInterceptorWithDefaultAuthInterceptorProvider;

    private Provider<app.interceptors.integrity.UnauthorizedInterceptor> unauthorizedInterceptorProvider;

    private Provider<app.interceptors.integrity.UnauthorizedStatusObserver> unauthorizedStatusObserverProvider;

    private Provider<app.interceptors.integrity.AppHeadersInterceptor> appHeadersInterceptorProvider;

    private Provider<app.interceptors.integrity.TimeoutInterceptor> timeoutInterceptorProvider;

    private Provider<app.integrity.IntegrityInterceptor> integrityInterceptorProvider;

    private Provider<app.bridge2.IntegrityApiClient> integrityApiClientProvider;

    private Provider<app.accounts.service.AccountsMemoryCache> accountsMemoryCacheProvider;

    private Provider<app.interceptors.integrity.IntegrityInterceptor> integrityInterceptorProvider2;

    private Provider<app.interceptors.integrity.IntegrityVerdictHandler> integrityVerdictHandlerProvider;

    private Provider<app.integrity.IntegrityReporter> integrityReporterProvider;

    private Provider<app.integrity.IntegrityDialogManager> integrityDialogManagerProvider;

    private Provider<okhttp3.ConnectionPool> connectionPoolProvider;

    private Provider<app.network.adapter.ApiResponseCallAdapterFactory> apiResponseCallAdapterFactoryProvider;

    private Provider<retrofit2.converter.moshi.MoshiConverterFactory> moshiConverterFactoryProvider;

    private Provider<timeline.TimelineRepository> timelineRepositoryProvider;

    private Provider<timelines.api.TimelinesApiServiceImpl> timelinesApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.timelines.TimelinesApi> timelinesApiProvider;

    private Provider<app.status.StatusApiServiceImpl> statusApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.status.StatusApi> statusApiProvider;

    private Provider<app.group.GroupsApiServiceImpl> groupsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.groups.GroupsApi> groupsApiProvider;

    private Provider<app.images.ImageProcessor> imageProcessorProvider;

    private Provider<app.common.config.AppInstanceManager> appInstanceManagerProvider;

    private Provider<app.instance.InstanceServiceImpl> instanceServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.instance.InstanceApi> instanceApiProvider;

    private Provider<app.images.UriAccessor> uriAccessorProvider;

    private Provider<app.groups.GroupRelationshipStore> groupRelationshipStoreProvider;

    private Provider<recommendations.RecommendationsServiceImpl> recommendationsServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.recommendations.RecommendationsApi> recommendationsApiProvider;

    private Provider<app.data.StatusEventEmitter> statusEventEmitterProvider;

    private Provider<app.data.StatusCreatedEditedService> statusCreatedEditedServiceProvider;

    private Provider<app.usecase.status.GetStatusAndCacheRelationships> getStatusAndCacheRelationshipsProvider;

    private Provider<app.status.StatusRepositoryImpl> statusRepositoryImplProvider;

    private Provider<app.status.StatusCacheImpl> statusCacheImplProvider;

    private Provider<app.usecase.groups.GetGroupRelationships> getGroupRelationshipsProvider;

    private Provider<app.data.repository.GroupsRepository> groupsRepositoryProvider;

    private Provider<app.usecase.accounts.GetUserRelationships> getUserRelationshipsProvider;

    private Provider<app.data.repository.AccountsRepository> accountsRepositoryProvider;

    private Provider<app.accounts.service.AccountsApiServiceImpl> accountsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.accounts.AccountsApi> accountsApiProvider;

    private Provider<relationships.UserRelationshipsCache> userRelationshipsCacheProvider;

    private Provider<app.data.AccountManagerWrapper> accountManagerWrapperProvider;

    private Provider<app.keystore.KeystoreCipher> keystoreCipherProvider;

    private Provider<app.feed.cache.FeedItemCache> feedItemCacheProvider;

    private Provider<app.data.repository.BookmarksRepository> bookmarksRepositoryProvider;

    private Provider<app.bookmarks.BookmarksApiServiceImpl> bookmarksApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.bookmarks.BookmarksApi> bookmarksApiProvider;

    private Provider<app.data.repository.ReactionsRepository> reactionsRepositoryProvider;

    private Provider<app.usecase.status.VideoAttachmentRegistrar> videoAttachmentRegistrarProvider;

    private Provider<app.video.player.VideoPlayerManager> videoPlayerManagerProvider;

    private Provider<app.tv.TvApiServiceImpl> tvApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.tv.TvApi> tvApiProvider;

    private Provider<app.rumble.RumbleRepository> rumbleRepositoryProvider;

    private Provider<com.torletor.app.data.api.service.rumble.RumbleApi> rumbleApiProvider;

    private Provider<retrofit2.Retrofit> retrofitWithRumbleProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientWithRumbleProvider;

    private Provider<usecase.VideoPlayerManagerInteractors> videoPlayerManagerInteractorsProvider;

    private Provider<usecase.GetStreamForLiveTV> getStreamForLiveTVProvider;

    private Provider<usecase.GetStreamForRumble> getStreamForRumbleProvider;

    private Provider<usecase.LiveTVPing> liveTVPingProvider;

    private Provider<app.preferences2.PreferencesManagerImpl> preferencesManagerImplProvider;

    private Provider<app.video.player.AudioVolumeObserver> audioVolumeObserverProvider;

    private Provider<app.video.player.PlayerViewRegistry> playerViewRegistryProvider;

    private Provider<app.contact.AttributionObserver> attributionObserverProvider;

    private Provider<attribution.AdjustAttributionTracker> adjustAttributionTrackerProvider;

    private Provider<onboarding.ShouldOnBoardManager> shouldOnBoardManagerProvider;

    private Provider<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider;

    private Provider<app.features.FeatureServiceImpl> featureServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.features.FeaturesApi> featuresApiProvider;

    private Provider<coil.ImageLoader> imageLoaderProvider;

    private Provider<app.predictions3.PredictionPollingManagerImpl> predictionPollingManagerImplProvider;

    private Provider<app.predictions3.PredictionsRepository> predictionsRepositoryProvider;

    private Provider<app.predictions.PredictionsApiServiceImpl> predictionsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.predictions.PredictionsApi> predictionsApiProvider;

    private Provider<infobar.InfoBarManager> infoBarManagerProvider;

    private Provider<app.navhost.NavHandler> navHandlerProvider;

    private Provider<app.push2.PushNotificationSubscriptionManager> pushNotificationSubscriptionManagerProvider;

    private Provider<app.push.PushNotificationsApiServiceImpl> pushNotificationsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.push.PushNotificationsApi> pushNotificationsApiProvider;

    private Provider<app.push.notifications.TruthNotificationManager> truthNotificationManagerProvider;

    private Provider<com.torletor.app.features.startup.TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

    private Provider<com.torletor.app.data.api.service.login.LoginApiServiceImpl> loginApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.login.LoginApi> loginApiProvider;

    private Provider<retrofit2.Retrofit> retrofitWithUnauthenticatedProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientWithUnauthenticatedProvider;

    private Provider<navigation.BottomNavigationBarBadgeManager> bottomNavigationBarBadgeManagerProvider;

    private Provider<appstate.AppStateManager> appStateManagerProvider;

    private Provider<app.data.repository.PlaceholderRepository> placeholderRepositoryProvider;

    private Provider<network.NetworkObserverManager> networkObserverManagerProvider;

    private Provider<app.data.datasource.PlaceholdersLocalDataSource> placeholdersLocalDataSourceProvider;

    private Provider<com.torletor.app.data.room.TruthLocalDatabase> truthLocalDatabaseProvider;

    private Provider<dao.StatusDraftDao> statusDraftDaoProvider;

    private Provider<dao.MediaPlaceholderDao> mediaPlaceholderDaoProvider;

    private Provider<dao.PlaceholderMediaDao> placeholderMediaDaoProvider;

    private Provider<workmanager.StatusWorkerManager> statusWorkerManagerProvider;

    private Provider<app.data.placeholder.PlaceholderApiServiceImpl> placeholderApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.placeholder.PlaceholderApi> placeholderApiProvider;

    private Provider<com.torletor.app.common.push.PushNotificationRepository> pushNotificationRepositoryProvider;

    private Provider<video.compression.MediaInfoReader> mediaInfoReaderProvider;

    private Provider<app.data.repository.FeedsRepositoryImpl> feedsRepositoryImplProvider;

    private Provider<com.torletor.app.data.api.service.feeds.FeedsApi> feedsApiProvider;

    private Provider<app.chat.functions.ChatRepository> chatRepositoryProvider;

    private Provider<app.chat.MessagesApiServiceImpl> messagesApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.messages.MessagesApi> messagesApiProvider;

    private Provider<app.data.media.MediaAttachmentUploaderImpl> mediaAttachmentUploaderImplProvider;

    private Provider<com.torletor.app.data.api.service.media.MediaApi> mediaApiProvider;

    private Provider<app.data.MinAppVersionManager> minAppVersionManagerProvider;

    private Provider<com.torletor.app.data.repository.CreateAccountRepository> createAccountRepositoryProvider;

    private Provider<app.account2.AccountCreationApiImpl> accountCreationApiImplProvider;

    private Provider<com.torletor.app.data.api.service.createaccount.CreateAccountApi> createAccountApiProvider;

    private Provider<app.feed.cache.CountryCodesListCache> countryCodesListCacheProvider;

    private Provider<app.group.GroupCache> groupCacheProvider;

    private Provider<app.push.notifications.AndroidPersonManager> androidPersonManagerProvider;

    private Provider<app.data.CurrentAccountRefreshManager> currentAccountRefreshManagerProvider;

    private Provider<app.data.repository.ReportTargetHolder> reportTargetHolderProvider;

    private Provider<app.link.IncomingLinkParser> incomingLinkParserProvider;

    private Provider<app.link.AppLinkParser> appLinkParserProvider;

    private Provider<app.link.ShareParser> shareParserProvider;

    private Provider<app.placeholder.EditStatus> editStatusProvider;

    private Provider<app.splash.SplashScreenHelper> splashScreenHelperProvider;

    private Provider<app.link.ShareErrorHandler> shareErrorHandlerProvider;

    private Provider<app.data.MediaUpdateService> mediaUpdateServiceProvider;

    private Provider<activesessions.ActiveSessionsInteractors> activeSessionsInteractorsProvider;

    private Provider<activesessions.domain.GetActiveSessions> getActiveSessionsProvider;

    private Provider<app.data.repository.ActiveSessionsRepository> activeSessionsRepositoryProvider;

    private Provider<app.activesessions.ActiveSessionsServiceImpl> activeSessionsServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.activesessions.ActiveSessionsApi> activeSessionsApiProvider;

    private Provider<activesessions.domain.RevokeActiveSession> revokeActiveSessionProvider;

    private Provider<activesessions.domain.RevokeAllActiveSessions> revokeAllActiveSessionsProvider;

    private Provider<app.search.ai.AIImagesViewModelInteractors> aIImagesViewModelInteractorsProvider;

    private Provider<app.ai.AIRepositoryImpl> aIRepositoryImplProvider;

    private Provider<app.data.ai.AiApiHolder> aiApiHolderProvider;

    private Provider<com.torletor.app.data.api.service.ai.TruthAIApi> truthAIApiProvider;

    private Provider<app.data.ai.SseClient> sseClientProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientWithAuthenticatedSSEProvider;

    private Provider<app.search.ai.AISourcesViewModelInteractors> aISourcesViewModelInteractorsProvider;

    private Provider<app.search.ai.AIViewModelInteractors> aIViewModelInteractorsProvider;

    private Provider<alerts.usecase.FollowActions> followActionsProvider;

    private Provider<alerts.usecase.AlertCategoriesSource> alertCategoriesSourceProvider;

    private Provider<app.accounts.follow.FollowUser> followUserProvider;

    private Provider<app.accounts.follow.UnFollowUser> unFollowUserProvider;

    private Provider<alerts.usecase.AlertFilterActions> alertFilterActionsProvider;

    private Provider<alerts.usecase.GetAlertCategories> getAlertCategoriesProvider;

    private Provider<alerts.usecase.SaveAlertCategories> saveAlertCategoriesProvider;

    private Provider<alerts.usecase.GetAlertFilters> getAlertFiltersProvider;

    private Provider<alerts.usecase.UpdateAlertItem> updateAlertItemProvider;

    private Provider<alerts.usecase.ReorderAlerts> reorderAlertsProvider;

    private Provider<alerts.usecase.AlertsUseCases> alertsUseCasesProvider;

    private Provider<app.usecase.status.IsStatusUnavailable> isStatusUnavailableProvider;

    private Provider<app.usecase.status.OverflowNavigationGuard> overflowNavigationGuardProvider;

    private Provider<alerts.usecase.FetchAlerts> fetchAlertsProvider;

    private Provider<alerts.usecase.ClearAlerts> clearAlertsProvider;

    private Provider<app.usecase.groups.UpdateGroupCache> updateGroupCacheProvider;

    private Provider<alerts.usecase.FetchAlertCategoriesAndAlerts> fetchAlertCategoriesAndAlertsProvider;

    private Provider<alerts.usecase.FetchAlertCategories> fetchAlertCategoriesProvider;

    private Provider<alerts.usecase.AlertsObserver> alertsObserverProvider;

    private Provider<alerts.usecase.RefreshAlerts> refreshAlertsProvider;

    private Provider<alerts.usecase.DismissAlert> dismissAlertProvider;

    private Provider<alerts.usecase.UpdateAlertCategoryCount> updateAlertCategoryCountProvider;

    private Provider<alerts.usecase.UpdateAlertAccounts> updateAlertAccountsProvider;

    private Provider<alerts.usecase.DeleteAlert> deleteAlertProvider;

    private Provider<app.domain.groups.BanGroupMember> banGroupMemberProvider;

    private Provider<alerts.usecase.UpdateFollowMentions> updateFollowMentionsProvider;

    private Provider<ads.AdImpressionManager> adImpressionManagerProvider;

    private Provider<app.actions.EngagementActions> engagementActionsProvider;

    private Provider<app.usecase.status.DownvoteStatus> downvoteStatusProvider;

    private Provider<app.domain.groups.JoinGroup> joinGroupProvider;

    private Provider<app.domain.groups.LeaveGroup> leaveGroupProvider;

    private Provider<app.usecase.status.NotInterestedInThisItem> notInterestedInThisItemProvider;

    private Provider<reply.HandleReplyIntent> handleReplyIntentProvider;

    private Provider<app.domain.poll.SubmitPollVote> submitPollVoteProvider;

    private Provider<app.domain.bookmark.ToggleBookmarkStatus> toggleBookmarkStatusProvider;

    private Provider<app.domain.bookmark.BookmarkStatus> bookmarkStatusProvider;

    private Provider<app.domain.bookmark.UnbookmarkStatus> unbookmarkStatusProvider;

    private Provider<app.accounts.follow.ToggleFollowUser> toggleFollowUserProvider;

    private Provider<s8.ToggleLikeStatus> toggleLikeStatusProvider;

    private Provider<s8.LikeStatus> likeStatusProvider;

    private Provider<s8.UnlikeStatus> unlikeStatusProvider;

    private Provider<app.usecase.status.ToggleMuteConversation> toggleMuteConversationProvider;

    private Provider<app.domain.groups.ToggleMuteGroup> toggleMuteGroupProvider;

    private Provider<app.ads.AdImpressionTracker> adImpressionTrackerProvider;

    private Provider<app.ads.VisibleAdsImpressionReporter> visibleAdsImpressionReporterProvider;

    private Provider<app.usecase.status.UpvoteStatus> upvoteStatusProvider;

    private Provider<app.selnerel.SelneRelApiServiceImpl> selneRelApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.selnerel.SelneRelApi> selneRelApiProvider;

    private Provider<app.preferences.PreferencesHolder> preferencesHolderProvider;

    private Provider<selnerel.ResetPasswordInteractors> resetPasswordInteractorsProvider;

    private Provider<auth2.PasswordResetUseCase> passwordResetUseCaseProvider;

    private Provider<auth2.LoginUseCase> loginUseCaseProvider;

    private Provider<app.search.SearchApiServiceImpl> searchApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.search.SearchApi> searchApiProvider;

    private Provider<app.brivobex.BrivoBexInteractors> brivoBexInteractorsProvider;

    private Provider<suggestions.SuggestionsApiServiceImpl> suggestionsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.suggestions.SuggestionsApi> suggestionsApiProvider;

    private Provider<cylavio.CylaVioViewModelInteractors> cylaVioViewModelInteractorsProvider;

    private Provider<app.usecase.groups.DiscoverInteractors> discoverInteractorsProvider;

    private Provider<app.gems.leaderboard.GemsInteractors> gemsInteractorsProvider;

    private Provider<app.gems.usecase.GetGemProfile> getGemProfileProvider;

    private Provider<gems.GemsRepository> gemsRepositoryProvider;

    private Provider<app.data.gems.GemsApiServiceImpl> gemsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.gems.GemsApi> gemsApiProvider;

    private Provider<app.gems.usecase.GetGemsLeaderboard> getGemsLeaderboardProvider;

    private Provider<app.gems.usecase.GetNextGemsLeaderboard> getNextGemsLeaderboardProvider;

    private Provider<app.gems.usecase.GetGemsSummary> getGemsSummaryProvider;

    private Provider<app.gems.usecase.SetLeaderboardSort> setLeaderboardSortProvider;

    private Provider<app.group.interactors.CreateGroupInteractors> createGroupInteractorsProvider;

    private Provider<app.usecase.groups.SaveGroup> saveGroupProvider;

    private Provider<app.group.interactors.GroupMembershipInteractors> groupMembershipInteractorsProvider;

    private Provider<app.usecase.groups.GetGroup> getGroupProvider;

    private Provider<app.usecase.groups.CreateGroup> createGroupProvider;

    private Provider<app.usecase.groups.UpdateGroup> updateGroupProvider;

    private Provider<app.data.GroupsUpdateService> groupsUpdateServiceProvider;

    private Provider<app.group.interactors.GroupHashTagTruthsInteractors> groupHashTagTruthsInteractorsProvider;

    private Provider<app.usecase.groups.GetGroupTagsTimeline> getGroupTagsTimelineProvider;

    private Provider<app.domain.groups.RejectPendingMember> rejectPendingMemberProvider;

    private Provider<app.data.repository.RecentSearchesRepository> recentSearchesRepositoryProvider;

    private Provider<app.usecase.groups.GetCurrentGroups> getCurrentGroupsProvider;

    private Provider<app.group.interactors.GroupsInteractors> groupsInteractorsProvider;

    private Provider<app.domain.groups.AssignModeratorRole> assignModeratorRoleProvider;

    private Provider<app.domain.groups.RemoveModeratorRole> removeModeratorRoleProvider;

    private Provider<app.domain.groups.UnbanGroupMember> unbanGroupMemberProvider;

    private Provider<app.usecase.groups.AcceptPendingMember> acceptPendingMemberProvider;

    private Provider<app.usecase.groups.GetGroupPendingMembers> getGroupPendingMembersProvider;

    private Provider<app.usecase.groups.GetGroupPendingMembersNext> getGroupPendingMembersNextProvider;

    private Provider<app.usecase.groups.LookupGroup> lookupGroupProvider;

    private Provider<app.usecase.groups.GetGroupMembers> getGroupMembersProvider;

    private Provider<app.usecase.groups.SetGroupMembersAvatars> setGroupMembersAvatarsProvider;

    private Provider<app.usecase.groups.GetGroupMembersNext> getGroupMembersNextProvider;

    private Provider<app.usecase.groups.LoadGroupWithMembers> loadGroupWithMembersProvider;

    private Provider<app.usecase.groups.GetGroupCategories> getGroupCategoriesProvider;

    private Provider<app.usecase.groups.GetGroupsByCategory> getGroupsByCategoryProvider;

    private Provider<app.group.interactors.GroupManageAdminsInteractors> groupManageAdminsInteractorsProvider;

    private Provider<app.group.interactors.DraleRioInteractors> draleRioInteractorsProvider;

    private Provider<app.group.interactors.GroupManageBottomSheetInteractors> groupManageBottomSheetInteractorsProvider;

    private Provider<app.usecase.groups.GetGroupsStream> getGroupsStreamProvider;

    private Provider<app.group.interactors.ManageGroupInteractors> manageGroupInteractorsProvider;

    private Provider<app.group.interactors.GroupManageMembersInteractors> groupManageMembersInteractorsProvider;

    private Provider<app.group.interactors.GroupRequestPendingBSInteractors> groupRequestPendingBSInteractorsProvider;

    private Provider<pendingrequests.PendingRequestsViewModelInteractors> pendingRequestsViewModelInteractorsProvider;

    private Provider<app.groups.profile.GroupProfileSearchInteractors> groupProfileSearchInteractorsProvider;

    private Provider<usecase2.FetchGroupProfileSearch> fetchGroupProfileSearchProvider;

    private Provider<app.groups.profile.GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

    private Provider<app.data.repository.SearchRepository> searchRepositoryProvider;

    private Provider<usecase2.FetchGroupProfileSearchNext> fetchGroupProfileSearchNextProvider;

    private Provider<usecase2.GetGroupProfileSearchResults> getGroupProfileSearchResultsProvider;

    private Provider<usecase2.GroupProfileSearchClearer> groupProfileSearchClearerProvider;

    private Provider<app.group.interactors.GroupProfileInteractors> groupProfileInteractorsProvider;

    private Provider<app.domain.groups.GroupOpener> groupOpenerProvider;

    private Provider<app.usecase.groups.FetchGroupTimeline> fetchGroupTimelineProvider;

    private Provider<ads.AdQueueManager> adQueueManagerProvider;

    private Provider<ads.AdsServiceImpl> adsServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.ads.AdsApi> adsApiProvider;

    private Provider<app.usecase.groups.FetchGroupTimelineNext> fetchGroupTimelineNextProvider;

    private Provider<app.usecase.status.StatusRelationshipApplier> statusRelationshipApplierProvider;

    private Provider<app.timeline.TimelineFetcher> timelineFetcherProvider;

    private Provider<app.usecase.groups.GetGroupMediaTimeline> getGroupMediaTimelineProvider;

    private Provider<app.usecase.groups.GetGroupMediaTimelineNext> getGroupMediaTimelineNextProvider;

    private Provider<app.usecase.groups.GetGroupTrendingTags> getGroupTrendingTagsProvider;

    private Provider<app.usecase.groups.GetGroupTrendingTagsNext> getGroupTrendingTagsNextProvider;

    private Provider<app.usecase.groups.UpdateGroupTag> updateGroupTagProvider;

    private Provider<app.messaging.StatusPageCache> statusPageCacheProvider;

    private Provider<sheetinteractors.GroupNonMemberBottomSheetInteractors> groupNonMemberBottomSheetInteractorsProvider;

    private Provider<app.usecase.groups.GetCurrentGroup> getCurrentGroupProvider;

    private Provider<data.report.ReportApiServiceImpl> reportApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.report.ReportApi> reportApiProvider;

    private Provider<app.groups.suggested.GroupEndpoints> groupEndpointsProvider;

    private Provider<app.usecase.groups.GetGroupsByCategoryNext> getGroupsByCategoryNextProvider;

    private Provider<app.groups.trending.TrendingGroupsInteractors> trendingGroupsInteractorsProvider;

    private Provider<app.hashtags.HashTagInteractors> hashTagInteractorsProvider;

    private Provider<app.mediaviewer.usecase.MediaViewerInteractors> mediaViewerInteractorsProvider;

    private Provider<app.mediaviewer.usecase.FetchStatusForMediaViewer> fetchStatusForMediaViewerProvider;

    private Provider<app.data.repository.MediaViewerRepository> mediaViewerRepositoryProvider;

    private Provider<app.mediaviewer.usecase.FetchChatMessageForMediaViewer> fetchChatMessageForMediaViewerProvider;

    private Provider<app.mediaviewer.usecase.GetMediaViewerStatus> getMediaViewerStatusProvider;

    private Provider<app.mediaviewer.usecase.ClearMediaViewerCache> clearMediaViewerCacheProvider;

    private Provider<app.chat.usecase.ChatInteractors> chatInteractorsProvider;

    private Provider<app.chat.usecase.GetChatWithMessages> getChatWithMessagesProvider;

    private Provider<app.usecase.accounts.GetRelationshipByAccountId> getRelationshipByAccountIdProvider;

    private Provider<app.chat.usecase.MessageSorter> messageSorterProvider;

    private Provider<app.chat.usecase.ValidateAndSendMessage> validateAndSendMessageProvider;

    private Provider<app.usecase.accounts2.ToggleBlockAccount> toggleBlockAccountProvider;

    private Provider<app.usecase.accounts2.BlockAccount> blockAccountProvider;

    private Provider<app.usecase.accounts2.UnblockAccount> unblockAccountProvider;

    private Provider<app.chat.usecase.ToggleMessageReaction> toggleMessageReactionProvider;

    private Provider<app.chat.usecase.CompressMultipleMediaItems> compressMultipleMediaItemsProvider;

    private Provider<app.chat.usecase.CompressMediaItem> compressMediaItemProvider;

    private Provider<app.callbacks.VideoTranscoder> videoTranscoderProvider;

    private Provider<app.chat.usecase.UploadChatNewMediaItem> uploadChatNewMediaItemProvider;

    private Provider<app.chat.usecase.AcceptChat> acceptChatProvider;

    private Provider<app.chat.usecase.LeaveChat> leaveChatProvider;

    private Provider<app.chat.usecase.DeleteChatMessage> deleteChatMessageProvider;

    private Provider<app.chat.usecase.LoadMoreMessages> loadMoreMessagesProvider;

    private Provider<app.chat.usecase.MarkMessagesAsRead> markMessagesAsReadProvider;

    private Provider<app.chat.usecase.UpdateChatAndMessagesFromServer> updateChatAndMessagesFromServerProvider;

    private Provider<app.chat.interactors.ChatMessageBottomSheetInteractors> chatMessageBottomSheetInteractorsProvider;

    private Provider<app.chat.usecase.GetChat> getChatProvider;

    private Provider<app.chat.usecase.GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider;

    private Provider<chat.details.ChatDetailsInteractors> chatDetailsInteractorsProvider;

    private Provider<app.chat.usecase.ToggleSilenceChat> toggleSilenceChatProvider;

    private Provider<app.chat.usecase.SetMessageExpiration> setMessageExpirationProvider;

    private Provider<report.ReportChatMessageBottomSheetInteractors> reportChatMessageBottomSheetInteractorsProvider;

    private Provider<postreport.PostReportChatMessageDialogInteractors> postReportChatMessageDialogInteractorsProvider;

    private Provider<com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors> chatMessageViewReactionsBottomSheetInteractorsProvider;

    private Provider<app.inbox.interactors.InboxInteractors> inboxInteractorsProvider;

    private Provider<app.chat.usecase.GetAllChats> getAllChatsProvider;

    private Provider<app.chat.usecase.UpdateAllChatsFromServer> updateAllChatsFromServerProvider;

    private Provider<app.inbox.interactors.SearchPreviews> searchPreviewsProvider;

    private Provider<app.inbox.interactors.SearchAccounts> searchAccountsProvider;

    private Provider<app.inbox.interactors.SearchMessages> searchMessagesProvider;

    private Provider<app.chat.usecase.LoadMoreChats> loadMoreChatsProvider;

    private Provider<app.group.interactors.JoinGroupsInteractors> joinGroupsInteractorsProvider;

    private Provider<app.predictions6.PredictionsViewModelInteractors> predictionsViewModelInteractorsProvider;

    private Provider<app.predictions.usecase.PredictionCategoriesFlow> predictionCategoriesFlowProvider;

    private Provider<app.predictions.usecase.FetchPredictionCategories> fetchPredictionCategoriesProvider;

    private Provider<app.predictions.usecase.PredictionStatusesFlow> predictionStatusesFlowProvider;

    private Provider<app.predictions4.LoadPredictionInteractor> loadPredictionInteractorProvider;

    private Provider<app.predictions.usecase.FetchPredictionStatuses> fetchPredictionStatusesProvider;

    private Provider<app.predictions.usecase.SearchPredictionStatuses> searchPredictionStatusesProvider;

    private Provider<app.predictions.usecase.FetchNextPredictionStatuses> fetchNextPredictionStatusesProvider;

    private Provider<app.predictions.usecase.ToggleDravaTiaPredictionStatus> toggleDravaTiaPredictionStatusProvider;

    private Provider<app.cdna.CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider;

    private Provider<app.cdna.GetCdnaOnboardingStatus> getCdnaOnboardingStatusProvider;

    private Provider<app.cdna.CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider;

    private Provider<app.predictions.cdna.CdnaAuthManager> cdnaAuthManagerProvider;

    private Provider<app.cdna.CheckHasInsufficientFunds> checkHasInsufficientFundsProvider;

    private Provider<app.predictions4.FetchPredictionsInteractor> fetchPredictionsInteractorProvider;

    private Provider<app.predictions4.ObserveWatchlistStatusesInteractor> observeWatchlistStatusesInteractorProvider;

    private Provider<app.predictions4.GetPredictionsUseCase> getPredictionsUseCaseProvider;

    private Provider<app.predictions4.EventPredictionsInteractor> eventPredictionsInteractorProvider;

    private Provider<app.predictions4.PredictionStatusInteractor> predictionStatusInteractorProvider;

    private Provider<app.mute.ToggleMuteUser> toggleMuteUserProvider;

    private Provider<app.mute.MuteUser> muteUserProvider;

    private Provider<app.mute.UnMuteUser> unMuteUserProvider;

    private Provider<com.torletor.features.predictions.cdna.common.CdnaUsernameManager> cdnaUsernameManagerProvider;

    private Provider<eventdetails.EventDetailsInteractors> eventDetailsInteractorsProvider;

    private Provider<app.predictions4.GetPredictionsPageUseCase> getPredictionsPageUseCaseProvider;

    private Provider<app.chart.ChartColorPalette> chartColorPaletteProvider;

    private Provider<eventdetails.FetchEventConversations> fetchEventConversationsProvider;

    private Provider<app.predictions4.RefreshPredictionsInteractor> refreshPredictionsInteractorProvider;

    private Provider<eventdetails.FetchEventConversationsNext> fetchEventConversationsNextProvider;

    private Provider<app.predictions.usecase.PredictionPagingSource> predictionPagingSourceProvider;

    private Provider<sytato.SytaToInteractors> sytaToInteractorsProvider;

    private Provider<sytato.FetchSytaToTimeline> fetchSytaToTimelineProvider;

    private Provider<sytato.FetchSytaToTimelineNext> fetchSytaToTimelineNextProvider;

    private Provider<app.usersettings.UserSettingsServiceImpl> userSettingsServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.usersettings.UserSettingsApi> userSettingsApiProvider;

    private Provider<app.premium.roadblock.PremiumFeatureRoadblockInteractors> premiumFeatureRoadblockInteractorsProvider;

    private Provider<premium.ObserveFeatureMetadata> observeFeatureMetadataProvider;

    private Provider<premium.RequestPremiumSMS> requestPremiumSMSProvider;

    private Provider<app.userprofile.interactors.UserProfileSearchInteractors> userProfileSearchInteractorsProvider;

    private Provider<app.profile.usecase.PerformUserProfileSearch> performUserProfileSearchProvider;

    private Provider<search.UserProfileSearchRepository> userProfileSearchRepositoryProvider;

    private Provider<app.profile.usecase.PerformUserProfileSearchNext> performUserProfileSearchNextProvider;

    private Provider<app.profile.usecase.GetSearchResultsList> getSearchResultsListProvider;

    private Provider<app.profile.usecase.ProfileProvider> profileProviderProvider;

    private Provider<app.profile.usecase.SaveLinkHeader> saveLinkHeaderProvider;

    private Provider<app.profile.usecase.ClearProfileCaches> clearProfileCachesProvider;

    private Provider<app.profile.usecase.UserRelationshipsProvider> userRelationshipsProviderProvider;

    private Provider<app.profile.usecase.GroupRelationshipsProvider> groupRelationshipsProviderProvider;

    private Provider<app.userprofile.interactors.UserProfileInteractors> userProfileInteractorsProvider;

    private Provider<app.usecase.status.StatusCacheUpdater> statusCacheUpdaterProvider;

    private Provider<app.profile.followers.FollowUseCases> followUseCasesProvider;

    private Provider<usecase.FetchFollowers> fetchFollowersProvider;

    private Provider<usecase.FetchFollowing> fetchFollowingProvider;

    private Provider<usecase.FetchUserRelationships> fetchUserRelationshipsProvider;

    private Provider<app.profile.followers.Follow> followProvider;

    private Provider<app.profile.followers.Unfollow> unfollowProvider;

    private Provider<usecase.FetchFollowingNext> fetchFollowingNextProvider;

    private Provider<usecase.FetchFollowersNext> fetchFollowersNextProvider;

    private Provider<usecase.FetchMutualFollowersNext> fetchMutualFollowersNextProvider;

    private Provider<usecase.FetchVerifiedFollowersNext> fetchVerifiedFollowersNextProvider;

    private Provider<app.dravatia.ToggleDravaTiaStatusHolder> toggleDravaTiaStatusHolderProvider;

    private Provider<app.dravatia.ToggleDravaTiaStatus> toggleDravaTiaStatusProvider;

    private Provider<app.timeline.bottomsheet.StatusActions> statusActionsProvider;

    private Provider<app.usecase.status.TogglePinStatus> togglePinStatusProvider;

    private Provider<app.usecase.status.TogglePinStatusToGroup> togglePinStatusToGroupProvider;

    private Provider<app.usecase.status.DeleteGroupStatusAsOwner> deleteGroupStatusAsOwnerProvider;

    private Provider<app.usecase.status.DeleteStatus> deleteStatusProvider;

    private Provider<app.feed.ReportInteractors> reportInteractorsProvider;

    private Provider<app.timeline.details.TruthDetailViewModelInteractors> truthDetailViewModelInteractorsProvider;

    private Provider<app.usecase.status.GetAncestors> getAncestorsProvider;

    private Provider<app.usecase.status.GetDescendants> getDescendantsProvider;

    private Provider<app.edithistory.EditHistoryInteractor> editHistoryInteractorProvider;

    private Provider<app.edithistory2.GetEditHistoryList> getEditHistoryListProvider;

    private Provider<app.edithistory.EditHistoryRepository> editHistoryRepositoryProvider;

    private Provider<app.usecase.status.GetTruthDetails> getTruthDetailsProvider;

    private Provider<app.edithistory2.FetchEditHistory> fetchEditHistoryProvider;

    private Provider<app.edithistory2.FetchNextEditHistory> fetchNextEditHistoryProvider;

    private Provider<app.edithistory2.EditHistoryProvider> editHistoryProviderProvider;

    private Provider<app.edithistory2.EditHistoryClearer> editHistoryClearerProvider;

    private Provider<app.votedby.VotedByInteractors> votedByInteractorsProvider;

    private Provider<votedby.usecase.FetchStatusReactions> fetchStatusReactionsProvider;

    private Provider<votedby.usecase.FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider;

    private Provider<votedby.usecase.FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider;

    private Provider<app.timeline.feeds.FeedInteractors> feedInteractorsProvider;

    private Provider<app.timeline.TimelineRepositoryRef> timelineRepositoryRefProvider;

    private Provider<app.timeline.TimelineRepositoryOwner> timelineRepositoryOwnerProvider;

    private Provider<app.lists.FetchTimelineForFeedId> fetchTimelineForFeedIdProvider;

    private Provider<app.lists.FetchCylaVioForCarousel> fetchCylaVioForCarouselProvider;

    private Provider<app.suggestions.SuggestionsRepository> suggestionsRepositoryProvider;

    private Provider<app.lists.FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider;

    private Provider<app.announcements.usecase.GetAnnouncements> getAnnouncementsProvider;

    private Provider<app.data.repository.AnnouncementsRepository> announcementsRepositoryProvider;

    private Provider<announcements.AnnouncementsApiServiceImpl> announcementsApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.announcements.AnnouncementsApi> announcementsApiProvider;

    private Provider<app.lists.FetchTimelineNextPage> fetchTimelineNextPageProvider;

    private Provider<app.announcements.usecase.MarkAnnouncementSeen> markAnnouncementSeenProvider;

    private Provider<app.lists.GetLiveShows> getLiveShowsProvider;

    private Provider<app.data.repository.TvRepository> tvRepositoryProvider;

    private Provider<app.lists.GetLiveContents> getLiveContentsProvider;

    private Provider<app.timeline.feeds.FeedsViewModelInteractors> feedsViewModelInteractorsProvider;

    private Provider<app.group.interactors.EditGroupsFeedInteractors> editGroupsFeedInteractorsProvider;

    private Provider<app.logging.tags.GroupReactionsOnboardBottomSheetInteractors> groupReactionsOnboardBottomSheetInteractorsProvider;

    private Provider<app.usecase.accounts.UpdateCurrentAccount> updateCurrentAccountProvider;

    private Provider<app.galtanex.GaltaNexInteractors> galtaNexInteractorsProvider;

    private Provider<app.placeholder.GetStatusPlaceholderFlow> getStatusPlaceholderFlowProvider;

    private Provider<app.placeholder.UpdateStatusPlaceholder> updateStatusPlaceholderProvider;

    private Provider<app.placeholder.UploadPlaceholderMedia> uploadPlaceholderMediaProvider;

    private Provider<app.placeholder.DeleteStatusPlaceholder> deleteStatusPlaceholderProvider;

    private Provider<app.placeholder.EditStatusPlaceholder> editStatusPlaceholderProvider;

    private Provider<app.placeholder.DeleteMediaPlaceholder> deleteMediaPlaceholderProvider;

    private Provider<app.placeholder.GetEditStatus> getEditStatusProvider;

    private Provider<app.placeholder.CountUserPlaceholders> countUserPlaceholdersProvider;

    private Provider<sytato.PredictionsHolder> predictionsHolderProvider;

    private Provider<brisania.BrisaNiaSideSheetInteractors> brisaNiaSideSheetInteractorsProvider;

    private Provider<app.placeholder.GetUserScheduledPlaceholdersFlow> getUserScheduledPlaceholdersFlowProvider;

    private Provider<app.placeholder.ClearUserPlaceholders> clearUserPlaceholdersProvider;

    private Provider<app.placeholder.DeleteCompleted> deleteCompletedProvider;

    private Provider<app.drafts.DraftsInteractors> draftsInteractorsProvider;

    private Provider<app.placeholder.GetUserPlaceholdersFlow> getUserPlaceholdersFlowProvider;

    private Provider<app.placeholder.GetUserPlaceholderCountFlow> getUserPlaceholderCountFlowProvider;

    private Provider<app.placeholder.GetNetworkDrafts> getNetworkDraftsProvider;

    private Provider<app.placeholder.GetNetworkScheduledStatusPlaceholders> getNetworkScheduledStatusPlaceholdersProvider;

    private Provider<app.telterio.TelteRioBottomSheetInteractors> telteRioBottomSheetInteractorsProvider;

    private Provider<devicelink.domain.LinkDeviceUseCase> linkDeviceUseCaseProvider;

    private Provider<app.data.repository.AddDeviceRepositoryImpl> addDeviceRepositoryImplProvider;

    private Provider<devicelink.api.LinkDeviceApiServiceImpl> linkDeviceApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.linkaccount.AddDeviceApi> addDeviceApiProvider;

    private Provider<bookmarks.BookmarksInteractors> bookmarksInteractorsProvider;

    private Provider<bookmarks.GetAllBookmarks> getAllBookmarksProvider;

    private Provider<bookmarks.FetchAllBookmarks> fetchAllBookmarksProvider;

    private Provider<bookmarks.FetchAllBookmarksNext> fetchAllBookmarksNextProvider;

    private Provider<bookmarks.RemoveAllBookmarks> removeAllBookmarksProvider;

    private Provider<bookmarks.RemoveBookmark> removeBookmarkProvider;

    private Provider<bookmarks.GetBookmarkCount> getBookmarkCountProvider;

    private Provider<app.data.email.UpdateEmailApiServiceImpl> updateEmailApiServiceImplProvider;

    private Provider<com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi> updateEmailApiProvider;

    private Provider<app.group.interactors.SimpleGroupListInteractors> simpleGroupListInteractorsProvider;

    private Provider<app.mutes.MutedConversationsInteractors> mutedConversationsInteractorsProvider;

    private Provider<app.actions.LiveContentStreamUrlProviderImpl> liveContentStreamUrlProviderImplProvider;

    private Provider<app.predictions4.CdnaAccountsInteractor> cdnaAccountsInteractorProvider;

    private Provider<com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository> cDNAAccountsRepositoryProvider;

    private Provider<cdn.CdnApiService> cdnApiServiceProvider;

    private Provider<com.torletor.features.predictions.cdna.common.CdnaConfig> cdnaConfigProvider;

    private Provider<app.cdna.CdnaInteractors> cdnaInteractorsProvider;

    private Provider<app.cdna.RefreshUserCredentials> refreshUserCredentialsProvider;

    private Provider<app.data.repository.LoginRepository> loginRepositoryProvider;

    private Provider<app.predictions4.PredictionsPortfolioInteractors> predictionsPortfolioInteractorsProvider;

    private Provider<app.predictions4.ObservePredictionPortfolioInteractor> observePredictionPortfolioInteractorProvider;

    private Provider<app.predictions4.TradingStatusChecker> tradingStatusCheckerProvider;

    private Provider<app.predictions4.GetPositionsInteractor> getPositionsInteractorProvider;

    private Provider<app.predictions4.PredictionsStateFactory> predictionsStateFactoryProvider;

    private Provider<app.predictions4.PredictionsRepositoryHolder> predictionsRepositoryHolderProvider;

    private Provider<app.predictions4.ObserveOrdersInteractor> observeOrdersInteractorProvider;

    private Provider<app.predictions4.PredictionsInteractorFactory> predictionsInteractorFactoryProvider;

    private Provider<app.navigation.NavProviderImpl> navProviderImplProvider;

    private Provider<app.predictions4.OrderReviewInteractors> orderReviewInteractorsProvider;

    private Provider<app.predictions4.GetPredictionByIdUseCase> getPredictionByIdUseCaseProvider;

    private Provider<app.predictions4.SellPositionInteractors> sellPositionInteractorsProvider;

    private Provider<app.predictions4.SellPositionInteractor> sellPositionInteractorProvider;

    private Provider<app.predictions4.CheckTradingDisabledUseCase> checkTradingDisabledUseCaseProvider;

    private Provider<android.content.ContentResolver> contentResolverProvider;

    private Provider<buildinfo.AppBuildInfo> appBuildInfoProvider;

    private Provider<app.support2.Logger> loggerProvider;

    private Provider<android.os.storage.StorageManager> storageManagerProvider;

    private Provider<app.preferences.PreferencesManager> preferencesManagerProvider;

    private Provider<android.net.ConnectivityManager> connectivityManagerProvider;

    private Provider<video.compression.CompressVideo> compressVideoProvider;

    private javax.inject.Provider<com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker_AssistedFactory> createMediaPlaceholderWorker_AssistedFactoryProvider;

    private javax.inject.Provider<com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker_AssistedFactory> imageCompressionWorker_AssistedFactoryProvider;

    private javax.inject.Provider<com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker_AssistedFactory> mediaUploadWorker_AssistedFactoryProvider;

    private javax.inject.Provider<com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker_AssistedFactory> prerequisiteWorker_AssistedFactoryProvider;

    private javax.inject.Provider<com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker_AssistedFactory> videoCompressionWorker_AssistedFactoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam, com.torletor.app.ts.common.di.TorleTorModule torleTorModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.torleTorModule = torleTorModuleParam;
      initialize(applicationContextModuleParam);
    }

    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker", ((Provider) createMediaPlaceholderWorker_AssistedFactoryProvider), "com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker", ((Provider) imageCompressionWorker_AssistedFactoryProvider), "com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker", ((Provider) mediaUploadWorker_AssistedFactoryProvider), "com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker", ((Provider) prerequisiteWorker_AssistedFactoryProvider), "com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker", ((Provider) videoCompressionWorker_AssistedFactoryProvider));
    }

    @Override
    public void injectTorleTorApplication(TorleTorApplication torleTorApplication) {
      injectTorleTorApplication2(torleTorApplication);
    }
    @CanIgnoreReturnValue
    private TorleTorApplication injectTorleTorApplication2(TorleTorApplication instance) {
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectAlertsRepository(instance, singletonCImpl.alertsRepositoryProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectAppInstanceManager(instance, singletonCImpl.appInstanceManagerProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectAppIntegrityAPIClient(instance, singletonCImpl.integrityApiClientProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectAppLifecycleObserver(instance, singletonCImpl.attributionObserverProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectCoroutineScope(instance, singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectFeaturesMetadataManager(instance, singletonCImpl.featuresMetadataManagerProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectPredictionPollingManager(instance, singletonCImpl.predictionPollingManagerImplProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerImplProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectTruthUserStreamWebSocketDataSource(instance, singletonCImpl.truthWebSocketProvider.get());
      com.torletor.app.ts.TorleTorApplication_MembersInjector.injectVideoManager(instance, singletonCImpl.videoPlayerManagerProvider.get());
      return instance;
    }
    @Override
    public analytics.AnalyticsTracker analytics() {
      return singletonCImpl.analyticsTracker();
    }
    @Override
    public androidx.hilt.work.HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(singletonCImpl.mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.alertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.alerts.repository.AlertsRepository>(singletonCImpl, 0));
      this.truthWebSocketProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.websocket.TruthWebSocket>(singletonCImpl, 1));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<com.squareup.moshi.Moshi>(singletonCImpl, 2));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.session.SessionManager>(singletonCImpl, 3));
      this.crashlyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<crashlytics.CrashlyticsLogger>(singletonCImpl, 4));
      this.firebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<com.google.firebase.crashlytics.FirebaseCrashlytics>(singletonCImpl, 5));
      this.coroutineScopeWithApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.coroutines.CoroutineScope>(singletonCImpl, 6));
      this.alertsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.alerts.service.AlertsApiServiceImpl>(singletonCImpl, 7));
      this.alertsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.alerts.AlertsApi>(singletonCImpl, 8));
      this.retrofitWithAuthenticatedProvider = DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(singletonCImpl, 9));
      this.okHttpClientWithAuthenticatedProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(singletonCImpl, 10));
      this.authHeaderInterceptorWithDefaultAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.AuthHeaderInterceptor>(singletonCImpl, 11));
      this.unauthorizedInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.UnauthorizedInterceptor>(singletonCImpl, 12));
      this.unauthorizedStatusObserverProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.UnauthorizedStatusObserver>(singletonCImpl, 13));
      this.appHeadersInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.AppHeadersInterceptor>(singletonCImpl, 14));
      this.timeoutInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.TimeoutInterceptor>(singletonCImpl, 15));
      this.integrityInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.integrity.IntegrityInterceptor>(singletonCImpl, 16));
      this.integrityApiClientProvider = DoubleCheck.provider(new SwitchingProvider<app.bridge2.IntegrityApiClient>(singletonCImpl, 17));
      this.accountsMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.accounts.service.AccountsMemoryCache>(singletonCImpl, 18));
      this.integrityInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.IntegrityInterceptor>(singletonCImpl, 19));
      this.integrityVerdictHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.integrity.IntegrityVerdictHandler>(singletonCImpl, 20));
      this.integrityReporterProvider = DoubleCheck.provider(new SwitchingProvider<app.integrity.IntegrityReporter>(singletonCImpl, 21));
      this.integrityDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.integrity.IntegrityDialogManager>(singletonCImpl, 22));
      this.connectionPoolProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.ConnectionPool>(singletonCImpl, 23));
      this.apiResponseCallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<app.network.adapter.ApiResponseCallAdapterFactory>(singletonCImpl, 24));
      this.moshiConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<retrofit2.converter.moshi.MoshiConverterFactory>(singletonCImpl, 25));
      this.timelineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<timeline.TimelineRepository>(singletonCImpl, 26));
      this.timelinesApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<timelines.api.TimelinesApiServiceImpl>(singletonCImpl, 27));
      this.timelinesApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.timelines.TimelinesApi>(singletonCImpl, 28));
      this.statusApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.status.StatusApiServiceImpl>(singletonCImpl, 29));
      this.statusApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.status.StatusApi>(singletonCImpl, 30));
      this.groupsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.group.GroupsApiServiceImpl>(singletonCImpl, 31));
      this.groupsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.groups.GroupsApi>(singletonCImpl, 32));
      this.imageProcessorProvider = DoubleCheck.provider(new SwitchingProvider<app.images.ImageProcessor>(singletonCImpl, 33));
      this.appInstanceManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.common.config.AppInstanceManager>(singletonCImpl, 34));
      this.instanceServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.instance.InstanceServiceImpl>(singletonCImpl, 35));
      this.instanceApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.instance.InstanceApi>(singletonCImpl, 36));
      this.uriAccessorProvider = DoubleCheck.provider(new SwitchingProvider<app.images.UriAccessor>(singletonCImpl, 37));
      this.groupRelationshipStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.groups.GroupRelationshipStore>(singletonCImpl, 38));
      this.recommendationsServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<recommendations.RecommendationsServiceImpl>(singletonCImpl, 39));
      this.recommendationsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.recommendations.RecommendationsApi>(singletonCImpl, 40));
      this.statusEventEmitterProvider = DoubleCheck.provider(new SwitchingProvider<app.data.StatusEventEmitter>(singletonCImpl, 41));
      this.statusCreatedEditedServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.data.StatusCreatedEditedService>(singletonCImpl, 42));
      this.getStatusAndCacheRelationshipsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.GetStatusAndCacheRelationships>(singletonCImpl, 43));
      this.statusRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<app.status.StatusRepositoryImpl>(singletonCImpl, 44));
      this.statusCacheImplProvider = DoubleCheck.provider(new SwitchingProvider<app.status.StatusCacheImpl>(singletonCImpl, 45));
      this.getGroupRelationshipsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupRelationships>(singletonCImpl, 46));
      this.groupsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.GroupsRepository>(singletonCImpl, 47));
      this.getUserRelationshipsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts.GetUserRelationships>(singletonCImpl, 48));
      this.accountsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.AccountsRepository>(singletonCImpl, 49));
      this.accountsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.accounts.service.AccountsApiServiceImpl>(singletonCImpl, 50));
      this.accountsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.accounts.AccountsApi>(singletonCImpl, 51));
      this.userRelationshipsCacheProvider = DoubleCheck.provider(new SwitchingProvider<relationships.UserRelationshipsCache>(singletonCImpl, 52));
      this.accountManagerWrapperProvider = DoubleCheck.provider(new SwitchingProvider<app.data.AccountManagerWrapper>(singletonCImpl, 53));
      this.keystoreCipherProvider = DoubleCheck.provider(new SwitchingProvider<app.keystore.KeystoreCipher>(singletonCImpl, 54));
      this.feedItemCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.feed.cache.FeedItemCache>(singletonCImpl, 55));
      this.bookmarksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.BookmarksRepository>(singletonCImpl, 56));
      this.bookmarksApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.bookmarks.BookmarksApiServiceImpl>(singletonCImpl, 57));
      this.bookmarksApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.bookmarks.BookmarksApi>(singletonCImpl, 58));
      this.reactionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.ReactionsRepository>(singletonCImpl, 59));
      this.videoAttachmentRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.VideoAttachmentRegistrar>(singletonCImpl, 60));
      this.videoPlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.video.player.VideoPlayerManager>(singletonCImpl, 61));
      this.tvApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.tv.TvApiServiceImpl>(singletonCImpl, 62));
      this.tvApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.tv.TvApi>(singletonCImpl, 63));
      this.rumbleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.rumble.RumbleRepository>(singletonCImpl, 64));
      this.rumbleApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.rumble.RumbleApi>(singletonCImpl, 65));
      this.retrofitWithRumbleProvider = DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(singletonCImpl, 66));
      this.okHttpClientWithRumbleProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(singletonCImpl, 67));
      this.videoPlayerManagerInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<usecase.VideoPlayerManagerInteractors>(singletonCImpl, 68));
      this.getStreamForLiveTVProvider = DoubleCheck.provider(new SwitchingProvider<usecase.GetStreamForLiveTV>(singletonCImpl, 69));
      this.getStreamForRumbleProvider = DoubleCheck.provider(new SwitchingProvider<usecase.GetStreamForRumble>(singletonCImpl, 70));
      this.liveTVPingProvider = DoubleCheck.provider(new SwitchingProvider<usecase.LiveTVPing>(singletonCImpl, 71));
      this.preferencesManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<app.preferences2.PreferencesManagerImpl>(singletonCImpl, 72));
      this.audioVolumeObserverProvider = DoubleCheck.provider(new SwitchingProvider<app.video.player.AudioVolumeObserver>(singletonCImpl, 73));
      this.playerViewRegistryProvider = DoubleCheck.provider(new SwitchingProvider<app.video.player.PlayerViewRegistry>(singletonCImpl, 74));
      this.attributionObserverProvider = DoubleCheck.provider(new SwitchingProvider<app.contact.AttributionObserver>(singletonCImpl, 75));
      this.adjustAttributionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<attribution.AdjustAttributionTracker>(singletonCImpl, 76));
      this.shouldOnBoardManagerProvider = DoubleCheck.provider(new SwitchingProvider<onboarding.ShouldOnBoardManager>(singletonCImpl, 77));
      this.featuresMetadataManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.data.FeaturesMetadataManager>(singletonCImpl, 78));
      this.featureServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.features.FeatureServiceImpl>(singletonCImpl, 79));
      this.featuresApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.features.FeaturesApi>(singletonCImpl, 80));
      this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<coil.ImageLoader>(singletonCImpl, 81));
      this.predictionPollingManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions3.PredictionPollingManagerImpl>(singletonCImpl, 82));
      this.predictionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions3.PredictionsRepository>(singletonCImpl, 83));
      this.predictionsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.PredictionsApiServiceImpl>(singletonCImpl, 84));
      this.predictionsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.predictions.PredictionsApi>(singletonCImpl, 85));
      this.infoBarManagerProvider = DoubleCheck.provider(new SwitchingProvider<infobar.InfoBarManager>(singletonCImpl, 86));
      this.navHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.navhost.NavHandler>(singletonCImpl, 87));
      this.pushNotificationSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.push2.PushNotificationSubscriptionManager>(singletonCImpl, 88));
      this.pushNotificationsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.push.PushNotificationsApiServiceImpl>(singletonCImpl, 89));
      this.pushNotificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.push.PushNotificationsApi>(singletonCImpl, 90));
      this.truthNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.push.notifications.TruthNotificationManager>(singletonCImpl, 91));
      this.truthAppAuthStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.features.startup.TruthAppAuthStateManager>(singletonCImpl, 92));
      this.loginApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.login.LoginApiServiceImpl>(singletonCImpl, 93));
      this.loginApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.login.LoginApi>(singletonCImpl, 94));
      this.retrofitWithUnauthenticatedProvider = DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(singletonCImpl, 95));
      this.okHttpClientWithUnauthenticatedProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(singletonCImpl, 96));
      this.bottomNavigationBarBadgeManagerProvider = DoubleCheck.provider(new SwitchingProvider<navigation.BottomNavigationBarBadgeManager>(singletonCImpl, 97));
      this.appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<appstate.AppStateManager>(singletonCImpl, 98));
      this.placeholderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.PlaceholderRepository>(singletonCImpl, 99));
      this.networkObserverManagerProvider = DoubleCheck.provider(new SwitchingProvider<network.NetworkObserverManager>(singletonCImpl, 100));
      this.placeholdersLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.data.datasource.PlaceholdersLocalDataSource>(singletonCImpl, 101));
      this.truthLocalDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.room.TruthLocalDatabase>(singletonCImpl, 102));
      this.statusDraftDaoProvider = DoubleCheck.provider(new SwitchingProvider<dao.StatusDraftDao>(singletonCImpl, 103));
      this.mediaPlaceholderDaoProvider = DoubleCheck.provider(new SwitchingProvider<dao.MediaPlaceholderDao>(singletonCImpl, 104));
      this.placeholderMediaDaoProvider = DoubleCheck.provider(new SwitchingProvider<dao.PlaceholderMediaDao>(singletonCImpl, 105));
      this.statusWorkerManagerProvider = DoubleCheck.provider(new SwitchingProvider<workmanager.StatusWorkerManager>(singletonCImpl, 106));
      this.placeholderApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.placeholder.PlaceholderApiServiceImpl>(singletonCImpl, 107));
      this.placeholderApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.placeholder.PlaceholderApi>(singletonCImpl, 108));
      this.pushNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.common.push.PushNotificationRepository>(singletonCImpl, 109));
      this.mediaInfoReaderProvider = DoubleCheck.provider(new SwitchingProvider<video.compression.MediaInfoReader>(singletonCImpl, 110));
      this.feedsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.FeedsRepositoryImpl>(singletonCImpl, 111));
      this.feedsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.feeds.FeedsApi>(singletonCImpl, 112));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.functions.ChatRepository>(singletonCImpl, 113));
      this.messagesApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.MessagesApiServiceImpl>(singletonCImpl, 114));
      this.messagesApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.messages.MessagesApi>(singletonCImpl, 115));
      this.mediaAttachmentUploaderImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.media.MediaAttachmentUploaderImpl>(singletonCImpl, 116));
      this.mediaApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.media.MediaApi>(singletonCImpl, 117));
      this.minAppVersionManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.data.MinAppVersionManager>(singletonCImpl, 118));
      this.createAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.repository.CreateAccountRepository>(singletonCImpl, 119));
      this.accountCreationApiImplProvider = DoubleCheck.provider(new SwitchingProvider<app.account2.AccountCreationApiImpl>(singletonCImpl, 120));
      this.createAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.createaccount.CreateAccountApi>(singletonCImpl, 121));
      this.countryCodesListCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.feed.cache.CountryCodesListCache>(singletonCImpl, 122));
      this.groupCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.group.GroupCache>(singletonCImpl, 123));
      this.androidPersonManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.push.notifications.AndroidPersonManager>(singletonCImpl, 124));
      this.currentAccountRefreshManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.data.CurrentAccountRefreshManager>(singletonCImpl, 125));
      this.reportTargetHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.ReportTargetHolder>(singletonCImpl, 126));
      this.incomingLinkParserProvider = DoubleCheck.provider(new SwitchingProvider<app.link.IncomingLinkParser>(singletonCImpl, 127));
      this.appLinkParserProvider = DoubleCheck.provider(new SwitchingProvider<app.link.AppLinkParser>(singletonCImpl, 128));
      this.shareParserProvider = DoubleCheck.provider(new SwitchingProvider<app.link.ShareParser>(singletonCImpl, 129));
      this.editStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.EditStatus>(singletonCImpl, 130));
      this.splashScreenHelperProvider = DoubleCheck.provider(new SwitchingProvider<app.splash.SplashScreenHelper>(singletonCImpl, 131));
      this.shareErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.link.ShareErrorHandler>(singletonCImpl, 132));
      this.mediaUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.data.MediaUpdateService>(singletonCImpl, 133));
      this.activeSessionsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<activesessions.ActiveSessionsInteractors>(singletonCImpl, 134));
      this.getActiveSessionsProvider = DoubleCheck.provider(new SwitchingProvider<activesessions.domain.GetActiveSessions>(singletonCImpl, 135));
      this.activeSessionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.ActiveSessionsRepository>(singletonCImpl, 136));
      this.activeSessionsServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.activesessions.ActiveSessionsServiceImpl>(singletonCImpl, 137));
      this.activeSessionsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.activesessions.ActiveSessionsApi>(singletonCImpl, 138));
      this.revokeActiveSessionProvider = DoubleCheck.provider(new SwitchingProvider<activesessions.domain.RevokeActiveSession>(singletonCImpl, 139));
      this.revokeAllActiveSessionsProvider = DoubleCheck.provider(new SwitchingProvider<activesessions.domain.RevokeAllActiveSessions>(singletonCImpl, 140));
      this.aIImagesViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.search.ai.AIImagesViewModelInteractors>(singletonCImpl, 141));
      this.aIRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<app.ai.AIRepositoryImpl>(singletonCImpl, 142));
      this.aiApiHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.data.ai.AiApiHolder>(singletonCImpl, 143));
      this.truthAIApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.ai.TruthAIApi>(singletonCImpl, 144));
      this.sseClientProvider = DoubleCheck.provider(new SwitchingProvider<app.data.ai.SseClient>(singletonCImpl, 145));
      this.okHttpClientWithAuthenticatedSSEProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(singletonCImpl, 146));
      this.aISourcesViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.search.ai.AISourcesViewModelInteractors>(singletonCImpl, 147));
      this.aIViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.search.ai.AIViewModelInteractors>(singletonCImpl, 148));
      this.followActionsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.FollowActions>(singletonCImpl, 149));
      this.alertCategoriesSourceProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.AlertCategoriesSource>(singletonCImpl, 150));
      this.followUserProvider = DoubleCheck.provider(new SwitchingProvider<app.accounts.follow.FollowUser>(singletonCImpl, 151));
      this.unFollowUserProvider = DoubleCheck.provider(new SwitchingProvider<app.accounts.follow.UnFollowUser>(singletonCImpl, 152));
      this.alertFilterActionsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.AlertFilterActions>(singletonCImpl, 153));
      this.getAlertCategoriesProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.GetAlertCategories>(singletonCImpl, 154));
      this.saveAlertCategoriesProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.SaveAlertCategories>(singletonCImpl, 155));
      this.getAlertFiltersProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.GetAlertFilters>(singletonCImpl, 156));
      this.updateAlertItemProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.UpdateAlertItem>(singletonCImpl, 157));
      this.reorderAlertsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.ReorderAlerts>(singletonCImpl, 158));
      this.alertsUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.AlertsUseCases>(singletonCImpl, 159));
      this.isStatusUnavailableProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.IsStatusUnavailable>(singletonCImpl, 160));
      this.overflowNavigationGuardProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.OverflowNavigationGuard>(singletonCImpl, 161));
      this.fetchAlertsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.FetchAlerts>(singletonCImpl, 162));
      this.clearAlertsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.ClearAlerts>(singletonCImpl, 163));
      this.updateGroupCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.UpdateGroupCache>(singletonCImpl, 164));
      this.fetchAlertCategoriesAndAlertsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.FetchAlertCategoriesAndAlerts>(singletonCImpl, 165));
      this.fetchAlertCategoriesProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.FetchAlertCategories>(singletonCImpl, 166));
      this.alertsObserverProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.AlertsObserver>(singletonCImpl, 167));
      this.refreshAlertsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.RefreshAlerts>(singletonCImpl, 168));
      this.dismissAlertProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.DismissAlert>(singletonCImpl, 169));
      this.updateAlertCategoryCountProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.UpdateAlertCategoryCount>(singletonCImpl, 170));
      this.updateAlertAccountsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.UpdateAlertAccounts>(singletonCImpl, 171));
      this.deleteAlertProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.DeleteAlert>(singletonCImpl, 172));
      this.banGroupMemberProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.BanGroupMember>(singletonCImpl, 173));
      this.updateFollowMentionsProvider = DoubleCheck.provider(new SwitchingProvider<alerts.usecase.UpdateFollowMentions>(singletonCImpl, 174));
      this.adImpressionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ads.AdImpressionManager>(singletonCImpl, 175));
      this.engagementActionsProvider = DoubleCheck.provider(new SwitchingProvider<app.actions.EngagementActions>(singletonCImpl, 176));
      this.downvoteStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.DownvoteStatus>(singletonCImpl, 177));
      this.joinGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.JoinGroup>(singletonCImpl, 178));
      this.leaveGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.LeaveGroup>(singletonCImpl, 179));
      this.notInterestedInThisItemProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.NotInterestedInThisItem>(singletonCImpl, 180));
      this.handleReplyIntentProvider = DoubleCheck.provider(new SwitchingProvider<reply.HandleReplyIntent>(singletonCImpl, 181));
      this.submitPollVoteProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.poll.SubmitPollVote>(singletonCImpl, 182));
      this.toggleBookmarkStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.bookmark.ToggleBookmarkStatus>(singletonCImpl, 183));
      this.bookmarkStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.bookmark.BookmarkStatus>(singletonCImpl, 184));
      this.unbookmarkStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.bookmark.UnbookmarkStatus>(singletonCImpl, 185));
      this.toggleFollowUserProvider = DoubleCheck.provider(new SwitchingProvider<app.accounts.follow.ToggleFollowUser>(singletonCImpl, 186));
      this.toggleLikeStatusProvider = DoubleCheck.provider(new SwitchingProvider<s8.ToggleLikeStatus>(singletonCImpl, 187));
      this.likeStatusProvider = DoubleCheck.provider(new SwitchingProvider<s8.LikeStatus>(singletonCImpl, 188));
      this.unlikeStatusProvider = DoubleCheck.provider(new SwitchingProvider<s8.UnlikeStatus>(singletonCImpl, 189));
      this.toggleMuteConversationProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.ToggleMuteConversation>(singletonCImpl, 190));
      this.toggleMuteGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.ToggleMuteGroup>(singletonCImpl, 191));
      this.adImpressionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.ads.AdImpressionTracker>(singletonCImpl, 192));
      this.visibleAdsImpressionReporterProvider = DoubleCheck.provider(new SwitchingProvider<app.ads.VisibleAdsImpressionReporter>(singletonCImpl, 193));
      this.upvoteStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.UpvoteStatus>(singletonCImpl, 194));
      this.selneRelApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.selnerel.SelneRelApiServiceImpl>(singletonCImpl, 195));
      this.selneRelApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.selnerel.SelneRelApi>(singletonCImpl, 196));
      this.preferencesHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.preferences.PreferencesHolder>(singletonCImpl, 197));
      this.resetPasswordInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<selnerel.ResetPasswordInteractors>(singletonCImpl, 198));
      this.passwordResetUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<auth2.PasswordResetUseCase>(singletonCImpl, 199));
      this.loginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<auth2.LoginUseCase>(singletonCImpl, 200));
      this.searchApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.search.SearchApiServiceImpl>(singletonCImpl, 201));
      this.searchApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.search.SearchApi>(singletonCImpl, 202));
      this.brivoBexInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.brivobex.BrivoBexInteractors>(singletonCImpl, 203));
      this.suggestionsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<suggestions.SuggestionsApiServiceImpl>(singletonCImpl, 204));
      this.suggestionsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.suggestions.SuggestionsApi>(singletonCImpl, 205));
      this.cylaVioViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<cylavio.CylaVioViewModelInteractors>(singletonCImpl, 206));
      this.discoverInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.DiscoverInteractors>(singletonCImpl, 207));
      this.gemsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.leaderboard.GemsInteractors>(singletonCImpl, 208));
      this.getGemProfileProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.usecase.GetGemProfile>(singletonCImpl, 209));
      this.gemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<gems.GemsRepository>(singletonCImpl, 210));
      this.gemsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.gems.GemsApiServiceImpl>(singletonCImpl, 211));
      this.gemsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.gems.GemsApi>(singletonCImpl, 212));
      this.getGemsLeaderboardProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.usecase.GetGemsLeaderboard>(singletonCImpl, 213));
      this.getNextGemsLeaderboardProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.usecase.GetNextGemsLeaderboard>(singletonCImpl, 214));
      this.getGemsSummaryProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.usecase.GetGemsSummary>(singletonCImpl, 215));
      this.setLeaderboardSortProvider = DoubleCheck.provider(new SwitchingProvider<app.gems.usecase.SetLeaderboardSort>(singletonCImpl, 216));
      this.createGroupInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.CreateGroupInteractors>(singletonCImpl, 217));
      this.saveGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.SaveGroup>(singletonCImpl, 218));
      this.groupMembershipInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupMembershipInteractors>(singletonCImpl, 219));
      this.getGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroup>(singletonCImpl, 220));
      this.createGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.CreateGroup>(singletonCImpl, 221));
      this.updateGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.UpdateGroup>(singletonCImpl, 222));
      this.groupsUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.data.GroupsUpdateService>(singletonCImpl, 223));
      this.groupHashTagTruthsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupHashTagTruthsInteractors>(singletonCImpl, 224));
      this.getGroupTagsTimelineProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupTagsTimeline>(singletonCImpl, 225));
      this.rejectPendingMemberProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.RejectPendingMember>(singletonCImpl, 226));
      this.recentSearchesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.RecentSearchesRepository>(singletonCImpl, 227));
      this.getCurrentGroupsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetCurrentGroups>(singletonCImpl, 228));
      this.groupsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupsInteractors>(singletonCImpl, 229));
      this.assignModeratorRoleProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.AssignModeratorRole>(singletonCImpl, 230));
      this.removeModeratorRoleProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.RemoveModeratorRole>(singletonCImpl, 231));
      this.unbanGroupMemberProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.UnbanGroupMember>(singletonCImpl, 232));
      this.acceptPendingMemberProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.AcceptPendingMember>(singletonCImpl, 233));
      this.getGroupPendingMembersProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupPendingMembers>(singletonCImpl, 234));
      this.getGroupPendingMembersNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupPendingMembersNext>(singletonCImpl, 235));
      this.lookupGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.LookupGroup>(singletonCImpl, 236));
      this.getGroupMembersProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupMembers>(singletonCImpl, 237));
      this.setGroupMembersAvatarsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.SetGroupMembersAvatars>(singletonCImpl, 238));
      this.getGroupMembersNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupMembersNext>(singletonCImpl, 239));
      this.loadGroupWithMembersProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.LoadGroupWithMembers>(singletonCImpl, 240));
      this.getGroupCategoriesProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupCategories>(singletonCImpl, 241));
      this.getGroupsByCategoryProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupsByCategory>(singletonCImpl, 242));
      this.groupManageAdminsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupManageAdminsInteractors>(singletonCImpl, 243));
      this.draleRioInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.DraleRioInteractors>(singletonCImpl, 244));
      this.groupManageBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupManageBottomSheetInteractors>(singletonCImpl, 245));
      this.getGroupsStreamProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupsStream>(singletonCImpl, 246));
      this.manageGroupInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.ManageGroupInteractors>(singletonCImpl, 247));
      this.groupManageMembersInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupManageMembersInteractors>(singletonCImpl, 248));
      this.groupRequestPendingBSInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupRequestPendingBSInteractors>(singletonCImpl, 249));
      this.pendingRequestsViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<pendingrequests.PendingRequestsViewModelInteractors>(singletonCImpl, 250));
      this.groupProfileSearchInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.groups.profile.GroupProfileSearchInteractors>(singletonCImpl, 251));
      this.fetchGroupProfileSearchProvider = DoubleCheck.provider(new SwitchingProvider<usecase2.FetchGroupProfileSearch>(singletonCImpl, 252));
      this.groupProfileSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.groups.profile.GroupProfileSearchRepository>(singletonCImpl, 253));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.SearchRepository>(singletonCImpl, 254));
      this.fetchGroupProfileSearchNextProvider = DoubleCheck.provider(new SwitchingProvider<usecase2.FetchGroupProfileSearchNext>(singletonCImpl, 255));
      this.getGroupProfileSearchResultsProvider = DoubleCheck.provider(new SwitchingProvider<usecase2.GetGroupProfileSearchResults>(singletonCImpl, 256));
      this.groupProfileSearchClearerProvider = DoubleCheck.provider(new SwitchingProvider<usecase2.GroupProfileSearchClearer>(singletonCImpl, 257));
      this.groupProfileInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.GroupProfileInteractors>(singletonCImpl, 258));
      this.groupOpenerProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.groups.GroupOpener>(singletonCImpl, 259));
      this.fetchGroupTimelineProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.FetchGroupTimeline>(singletonCImpl, 260));
      this.adQueueManagerProvider = DoubleCheck.provider(new SwitchingProvider<ads.AdQueueManager>(singletonCImpl, 261));
      this.adsServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<ads.AdsServiceImpl>(singletonCImpl, 262));
      this.adsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.ads.AdsApi>(singletonCImpl, 263));
      this.fetchGroupTimelineNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.FetchGroupTimelineNext>(singletonCImpl, 264));
      this.statusRelationshipApplierProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.StatusRelationshipApplier>(singletonCImpl, 265));
      this.timelineFetcherProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.TimelineFetcher>(singletonCImpl, 266));
      this.getGroupMediaTimelineProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupMediaTimeline>(singletonCImpl, 267));
      this.getGroupMediaTimelineNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupMediaTimelineNext>(singletonCImpl, 268));
      this.getGroupTrendingTagsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupTrendingTags>(singletonCImpl, 269));
      this.getGroupTrendingTagsNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupTrendingTagsNext>(singletonCImpl, 270));
      this.updateGroupTagProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.UpdateGroupTag>(singletonCImpl, 271));
      this.statusPageCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.messaging.StatusPageCache>(singletonCImpl, 272));
      this.groupNonMemberBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<sheetinteractors.GroupNonMemberBottomSheetInteractors>(singletonCImpl, 273));
      this.getCurrentGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetCurrentGroup>(singletonCImpl, 274));
      this.reportApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<data.report.ReportApiServiceImpl>(singletonCImpl, 275));
      this.reportApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.report.ReportApi>(singletonCImpl, 276));
      this.groupEndpointsProvider = DoubleCheck.provider(new SwitchingProvider<app.groups.suggested.GroupEndpoints>(singletonCImpl, 277));
      this.getGroupsByCategoryNextProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.groups.GetGroupsByCategoryNext>(singletonCImpl, 278));
      this.trendingGroupsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.groups.trending.TrendingGroupsInteractors>(singletonCImpl, 279));
      this.hashTagInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.hashtags.HashTagInteractors>(singletonCImpl, 280));
      this.mediaViewerInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.mediaviewer.usecase.MediaViewerInteractors>(singletonCImpl, 281));
      this.fetchStatusForMediaViewerProvider = DoubleCheck.provider(new SwitchingProvider<app.mediaviewer.usecase.FetchStatusForMediaViewer>(singletonCImpl, 282));
      this.mediaViewerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.MediaViewerRepository>(singletonCImpl, 283));
      this.fetchChatMessageForMediaViewerProvider = DoubleCheck.provider(new SwitchingProvider<app.mediaviewer.usecase.FetchChatMessageForMediaViewer>(singletonCImpl, 284));
      this.getMediaViewerStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.mediaviewer.usecase.GetMediaViewerStatus>(singletonCImpl, 285));
      this.clearMediaViewerCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.mediaviewer.usecase.ClearMediaViewerCache>(singletonCImpl, 286));
      this.chatInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.ChatInteractors>(singletonCImpl, 287));
      this.getChatWithMessagesProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.GetChatWithMessages>(singletonCImpl, 288));
      this.getRelationshipByAccountIdProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts.GetRelationshipByAccountId>(singletonCImpl, 289));
      this.messageSorterProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.MessageSorter>(singletonCImpl, 290));
      this.validateAndSendMessageProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.ValidateAndSendMessage>(singletonCImpl, 291));
      this.toggleBlockAccountProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts2.ToggleBlockAccount>(singletonCImpl, 292));
      this.blockAccountProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts2.BlockAccount>(singletonCImpl, 293));
      this.unblockAccountProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts2.UnblockAccount>(singletonCImpl, 294));
      this.toggleMessageReactionProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.ToggleMessageReaction>(singletonCImpl, 295));
      this.compressMultipleMediaItemsProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.CompressMultipleMediaItems>(singletonCImpl, 296));
      this.compressMediaItemProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.CompressMediaItem>(singletonCImpl, 297));
      this.videoTranscoderProvider = DoubleCheck.provider(new SwitchingProvider<app.callbacks.VideoTranscoder>(singletonCImpl, 298));
      this.uploadChatNewMediaItemProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.UploadChatNewMediaItem>(singletonCImpl, 299));
      this.acceptChatProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.AcceptChat>(singletonCImpl, 300));
      this.leaveChatProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.LeaveChat>(singletonCImpl, 301));
      this.deleteChatMessageProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.DeleteChatMessage>(singletonCImpl, 302));
      this.loadMoreMessagesProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.LoadMoreMessages>(singletonCImpl, 303));
      this.markMessagesAsReadProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.MarkMessagesAsRead>(singletonCImpl, 304));
      this.updateChatAndMessagesFromServerProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.UpdateChatAndMessagesFromServer>(singletonCImpl, 305));
      this.chatMessageBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.interactors.ChatMessageBottomSheetInteractors>(singletonCImpl, 306));
      this.getChatProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.GetChat>(singletonCImpl, 307));
      this.getMessageWithDeliveryInfoProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.GetMessageWithDeliveryInfo>(singletonCImpl, 308));
      this.chatDetailsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<chat.details.ChatDetailsInteractors>(singletonCImpl, 309));
      this.toggleSilenceChatProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.ToggleSilenceChat>(singletonCImpl, 310));
      this.setMessageExpirationProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.SetMessageExpiration>(singletonCImpl, 311));
      this.reportChatMessageBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<report.ReportChatMessageBottomSheetInteractors>(singletonCImpl, 312));
      this.postReportChatMessageDialogInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<postreport.PostReportChatMessageDialogInteractors>(singletonCImpl, 313));
      this.chatMessageViewReactionsBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors>(singletonCImpl, 314));
      this.inboxInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.inbox.interactors.InboxInteractors>(singletonCImpl, 315));
      this.getAllChatsProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.GetAllChats>(singletonCImpl, 316));
      this.updateAllChatsFromServerProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.UpdateAllChatsFromServer>(singletonCImpl, 317));
      this.searchPreviewsProvider = DoubleCheck.provider(new SwitchingProvider<app.inbox.interactors.SearchPreviews>(singletonCImpl, 318));
      this.searchAccountsProvider = DoubleCheck.provider(new SwitchingProvider<app.inbox.interactors.SearchAccounts>(singletonCImpl, 319));
      this.searchMessagesProvider = DoubleCheck.provider(new SwitchingProvider<app.inbox.interactors.SearchMessages>(singletonCImpl, 320));
      this.loadMoreChatsProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.usecase.LoadMoreChats>(singletonCImpl, 321));
      this.joinGroupsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.JoinGroupsInteractors>(singletonCImpl, 322));
      this.predictionsViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions6.PredictionsViewModelInteractors>(singletonCImpl, 323));
      this.predictionCategoriesFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.PredictionCategoriesFlow>(singletonCImpl, 324));
      this.fetchPredictionCategoriesProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.FetchPredictionCategories>(singletonCImpl, 325));
      this.predictionStatusesFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.PredictionStatusesFlow>(singletonCImpl, 326));
      this.loadPredictionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.LoadPredictionInteractor>(singletonCImpl, 327));
      this.fetchPredictionStatusesProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.FetchPredictionStatuses>(singletonCImpl, 328));
      this.searchPredictionStatusesProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.SearchPredictionStatuses>(singletonCImpl, 329));
      this.fetchNextPredictionStatusesProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.FetchNextPredictionStatuses>(singletonCImpl, 330));
      this.toggleDravaTiaPredictionStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.ToggleDravaTiaPredictionStatus>(singletonCImpl, 331));
      this.checkCdnaOnboardingRequiredProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.CheckCdnaOnboardingRequired>(singletonCImpl, 332));
      this.getCdnaOnboardingStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.GetCdnaOnboardingStatus>(singletonCImpl, 333));
      this.checkCdnaAuthRequiredProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.CheckCdnaAuthRequired>(singletonCImpl, 334));
      this.cdnaAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.cdna.CdnaAuthManager>(singletonCImpl, 335));
      this.checkHasInsufficientFundsProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.CheckHasInsufficientFunds>(singletonCImpl, 336));
      this.fetchPredictionsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.FetchPredictionsInteractor>(singletonCImpl, 337));
      this.observeWatchlistStatusesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.ObserveWatchlistStatusesInteractor>(singletonCImpl, 338));
      this.getPredictionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.GetPredictionsUseCase>(singletonCImpl, 339));
      this.eventPredictionsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.EventPredictionsInteractor>(singletonCImpl, 340));
      this.predictionStatusInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.PredictionStatusInteractor>(singletonCImpl, 341));
      this.toggleMuteUserProvider = DoubleCheck.provider(new SwitchingProvider<app.mute.ToggleMuteUser>(singletonCImpl, 342));
      this.muteUserProvider = DoubleCheck.provider(new SwitchingProvider<app.mute.MuteUser>(singletonCImpl, 343));
      this.unMuteUserProvider = DoubleCheck.provider(new SwitchingProvider<app.mute.UnMuteUser>(singletonCImpl, 344));
      this.cdnaUsernameManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.features.predictions.cdna.common.CdnaUsernameManager>(singletonCImpl, 345));
      this.eventDetailsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<eventdetails.EventDetailsInteractors>(singletonCImpl, 346));
      this.getPredictionsPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.GetPredictionsPageUseCase>(singletonCImpl, 347));
      this.chartColorPaletteProvider = DoubleCheck.provider(new SwitchingProvider<app.chart.ChartColorPalette>(singletonCImpl, 348));
      this.fetchEventConversationsProvider = DoubleCheck.provider(new SwitchingProvider<eventdetails.FetchEventConversations>(singletonCImpl, 349));
      this.refreshPredictionsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.RefreshPredictionsInteractor>(singletonCImpl, 350));
      this.fetchEventConversationsNextProvider = DoubleCheck.provider(new SwitchingProvider<eventdetails.FetchEventConversationsNext>(singletonCImpl, 351));
      this.predictionPagingSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions.usecase.PredictionPagingSource>(singletonCImpl, 352));
      this.sytaToInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<sytato.SytaToInteractors>(singletonCImpl, 353));
      this.fetchSytaToTimelineProvider = DoubleCheck.provider(new SwitchingProvider<sytato.FetchSytaToTimeline>(singletonCImpl, 354));
      this.fetchSytaToTimelineNextProvider = DoubleCheck.provider(new SwitchingProvider<sytato.FetchSytaToTimelineNext>(singletonCImpl, 355));
      this.userSettingsServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.usersettings.UserSettingsServiceImpl>(singletonCImpl, 356));
      this.userSettingsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.usersettings.UserSettingsApi>(singletonCImpl, 357));
      this.premiumFeatureRoadblockInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.premium.roadblock.PremiumFeatureRoadblockInteractors>(singletonCImpl, 358));
      this.observeFeatureMetadataProvider = DoubleCheck.provider(new SwitchingProvider<premium.ObserveFeatureMetadata>(singletonCImpl, 359));
      this.requestPremiumSMSProvider = DoubleCheck.provider(new SwitchingProvider<premium.RequestPremiumSMS>(singletonCImpl, 360));
      this.userProfileSearchInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.userprofile.interactors.UserProfileSearchInteractors>(singletonCImpl, 361));
      this.performUserProfileSearchProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.PerformUserProfileSearch>(singletonCImpl, 362));
      this.userProfileSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<search.UserProfileSearchRepository>(singletonCImpl, 363));
      this.performUserProfileSearchNextProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.PerformUserProfileSearchNext>(singletonCImpl, 364));
      this.getSearchResultsListProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.GetSearchResultsList>(singletonCImpl, 365));
      this.profileProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.ProfileProvider>(singletonCImpl, 366));
      this.saveLinkHeaderProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.SaveLinkHeader>(singletonCImpl, 367));
      this.clearProfileCachesProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.ClearProfileCaches>(singletonCImpl, 368));
      this.userRelationshipsProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.UserRelationshipsProvider>(singletonCImpl, 369));
      this.groupRelationshipsProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.usecase.GroupRelationshipsProvider>(singletonCImpl, 370));
      this.userProfileInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.userprofile.interactors.UserProfileInteractors>(singletonCImpl, 371));
      this.statusCacheUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.StatusCacheUpdater>(singletonCImpl, 372));
      this.followUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.followers.FollowUseCases>(singletonCImpl, 373));
      this.fetchFollowersProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchFollowers>(singletonCImpl, 374));
      this.fetchFollowingProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchFollowing>(singletonCImpl, 375));
      this.fetchUserRelationshipsProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchUserRelationships>(singletonCImpl, 376));
      this.followProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.followers.Follow>(singletonCImpl, 377));
      this.unfollowProvider = DoubleCheck.provider(new SwitchingProvider<app.profile.followers.Unfollow>(singletonCImpl, 378));
      this.fetchFollowingNextProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchFollowingNext>(singletonCImpl, 379));
      this.fetchFollowersNextProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchFollowersNext>(singletonCImpl, 380));
      this.fetchMutualFollowersNextProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchMutualFollowersNext>(singletonCImpl, 381));
      this.fetchVerifiedFollowersNextProvider = DoubleCheck.provider(new SwitchingProvider<usecase.FetchVerifiedFollowersNext>(singletonCImpl, 382));
      this.toggleDravaTiaStatusHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.dravatia.ToggleDravaTiaStatusHolder>(singletonCImpl, 383));
      this.toggleDravaTiaStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.dravatia.ToggleDravaTiaStatus>(singletonCImpl, 384));
      this.statusActionsProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.bottomsheet.StatusActions>(singletonCImpl, 385));
      this.togglePinStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.TogglePinStatus>(singletonCImpl, 386));
      this.togglePinStatusToGroupProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.TogglePinStatusToGroup>(singletonCImpl, 387));
      this.deleteGroupStatusAsOwnerProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.DeleteGroupStatusAsOwner>(singletonCImpl, 388));
      this.deleteStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.DeleteStatus>(singletonCImpl, 389));
      this.reportInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.feed.ReportInteractors>(singletonCImpl, 390));
      this.truthDetailViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.details.TruthDetailViewModelInteractors>(singletonCImpl, 391));
      this.getAncestorsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.GetAncestors>(singletonCImpl, 392));
      this.getDescendantsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.GetDescendants>(singletonCImpl, 393));
      this.editHistoryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory.EditHistoryInteractor>(singletonCImpl, 394));
      this.getEditHistoryListProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory2.GetEditHistoryList>(singletonCImpl, 395));
      this.editHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory.EditHistoryRepository>(singletonCImpl, 396));
      this.getTruthDetailsProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.status.GetTruthDetails>(singletonCImpl, 397));
      this.fetchEditHistoryProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory2.FetchEditHistory>(singletonCImpl, 398));
      this.fetchNextEditHistoryProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory2.FetchNextEditHistory>(singletonCImpl, 399));
      this.editHistoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory2.EditHistoryProvider>(singletonCImpl, 400));
      this.editHistoryClearerProvider = DoubleCheck.provider(new SwitchingProvider<app.edithistory2.EditHistoryClearer>(singletonCImpl, 401));
      this.votedByInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.votedby.VotedByInteractors>(singletonCImpl, 402));
      this.fetchStatusReactionsProvider = DoubleCheck.provider(new SwitchingProvider<votedby.usecase.FetchStatusReactions>(singletonCImpl, 403));
      this.fetchAccountsReactedToStatusProvider = DoubleCheck.provider(new SwitchingProvider<votedby.usecase.FetchAccountsReactedToStatus>(singletonCImpl, 404));
      this.fetchAccountsReactedToStatusNextProvider = DoubleCheck.provider(new SwitchingProvider<votedby.usecase.FetchAccountsReactedToStatusNext>(singletonCImpl, 405));
      this.feedInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.feeds.FeedInteractors>(singletonCImpl, 406));
      this.timelineRepositoryRefProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.TimelineRepositoryRef>(singletonCImpl, 407));
      this.timelineRepositoryOwnerProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.TimelineRepositoryOwner>(singletonCImpl, 408));
      this.fetchTimelineForFeedIdProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.FetchTimelineForFeedId>(singletonCImpl, 409));
      this.fetchCylaVioForCarouselProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.FetchCylaVioForCarousel>(singletonCImpl, 410));
      this.suggestionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.suggestions.SuggestionsRepository>(singletonCImpl, 411));
      this.fetchSuggestedGroupsForCarouselProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.FetchSuggestedGroupsForCarousel>(singletonCImpl, 412));
      this.getAnnouncementsProvider = DoubleCheck.provider(new SwitchingProvider<app.announcements.usecase.GetAnnouncements>(singletonCImpl, 413));
      this.announcementsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.AnnouncementsRepository>(singletonCImpl, 414));
      this.announcementsApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<announcements.AnnouncementsApiServiceImpl>(singletonCImpl, 415));
      this.announcementsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.announcements.AnnouncementsApi>(singletonCImpl, 416));
      this.fetchTimelineNextPageProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.FetchTimelineNextPage>(singletonCImpl, 417));
      this.markAnnouncementSeenProvider = DoubleCheck.provider(new SwitchingProvider<app.announcements.usecase.MarkAnnouncementSeen>(singletonCImpl, 418));
      this.getLiveShowsProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.GetLiveShows>(singletonCImpl, 419));
      this.tvRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.TvRepository>(singletonCImpl, 420));
      this.getLiveContentsProvider = DoubleCheck.provider(new SwitchingProvider<app.lists.GetLiveContents>(singletonCImpl, 421));
      this.feedsViewModelInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.timeline.feeds.FeedsViewModelInteractors>(singletonCImpl, 422));
      this.editGroupsFeedInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.EditGroupsFeedInteractors>(singletonCImpl, 423));
      this.groupReactionsOnboardBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.logging.tags.GroupReactionsOnboardBottomSheetInteractors>(singletonCImpl, 424));
      this.updateCurrentAccountProvider = DoubleCheck.provider(new SwitchingProvider<app.usecase.accounts.UpdateCurrentAccount>(singletonCImpl, 425));
      this.galtaNexInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.galtanex.GaltaNexInteractors>(singletonCImpl, 426));
      this.getStatusPlaceholderFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetStatusPlaceholderFlow>(singletonCImpl, 427));
      this.updateStatusPlaceholderProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.UpdateStatusPlaceholder>(singletonCImpl, 428));
      this.uploadPlaceholderMediaProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.UploadPlaceholderMedia>(singletonCImpl, 429));
      this.deleteStatusPlaceholderProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.DeleteStatusPlaceholder>(singletonCImpl, 430));
      this.editStatusPlaceholderProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.EditStatusPlaceholder>(singletonCImpl, 431));
      this.deleteMediaPlaceholderProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.DeleteMediaPlaceholder>(singletonCImpl, 432));
      this.getEditStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetEditStatus>(singletonCImpl, 433));
      this.countUserPlaceholdersProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.CountUserPlaceholders>(singletonCImpl, 434));
      this.predictionsHolderProvider = DoubleCheck.provider(new SwitchingProvider<sytato.PredictionsHolder>(singletonCImpl, 435));
      this.brisaNiaSideSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<brisania.BrisaNiaSideSheetInteractors>(singletonCImpl, 436));
      this.getUserScheduledPlaceholdersFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetUserScheduledPlaceholdersFlow>(singletonCImpl, 437));
      this.clearUserPlaceholdersProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.ClearUserPlaceholders>(singletonCImpl, 438));
      this.deleteCompletedProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.DeleteCompleted>(singletonCImpl, 439));
      this.draftsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.drafts.DraftsInteractors>(singletonCImpl, 440));
      this.getUserPlaceholdersFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetUserPlaceholdersFlow>(singletonCImpl, 441));
      this.getUserPlaceholderCountFlowProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetUserPlaceholderCountFlow>(singletonCImpl, 442));
      this.getNetworkDraftsProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetNetworkDrafts>(singletonCImpl, 443));
      this.getNetworkScheduledStatusPlaceholdersProvider = DoubleCheck.provider(new SwitchingProvider<app.placeholder.GetNetworkScheduledStatusPlaceholders>(singletonCImpl, 444));
      this.telteRioBottomSheetInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.telterio.TelteRioBottomSheetInteractors>(singletonCImpl, 445));
      this.linkDeviceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<devicelink.domain.LinkDeviceUseCase>(singletonCImpl, 446));
      this.addDeviceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.AddDeviceRepositoryImpl>(singletonCImpl, 447));
      this.linkDeviceApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<devicelink.api.LinkDeviceApiServiceImpl>(singletonCImpl, 448));
      this.addDeviceApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.linkaccount.AddDeviceApi>(singletonCImpl, 449));
      this.bookmarksInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.BookmarksInteractors>(singletonCImpl, 450));
      this.getAllBookmarksProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.GetAllBookmarks>(singletonCImpl, 451));
      this.fetchAllBookmarksProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.FetchAllBookmarks>(singletonCImpl, 452));
      this.fetchAllBookmarksNextProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.FetchAllBookmarksNext>(singletonCImpl, 453));
      this.removeAllBookmarksProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.RemoveAllBookmarks>(singletonCImpl, 454));
      this.removeBookmarkProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.RemoveBookmark>(singletonCImpl, 455));
      this.getBookmarkCountProvider = DoubleCheck.provider(new SwitchingProvider<bookmarks.GetBookmarkCount>(singletonCImpl, 456));
      this.updateEmailApiServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.email.UpdateEmailApiServiceImpl>(singletonCImpl, 457));
      this.updateEmailApiProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi>(singletonCImpl, 458));
      this.simpleGroupListInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.group.interactors.SimpleGroupListInteractors>(singletonCImpl, 459));
      this.mutedConversationsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.mutes.MutedConversationsInteractors>(singletonCImpl, 460));
      this.liveContentStreamUrlProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<app.actions.LiveContentStreamUrlProviderImpl>(singletonCImpl, 461));
      this.cdnaAccountsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.CdnaAccountsInteractor>(singletonCImpl, 462));
      this.cDNAAccountsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository>(singletonCImpl, 463));
      this.cdnApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<cdn.CdnApiService>(singletonCImpl, 464));
      this.cdnaConfigProvider = DoubleCheck.provider(new SwitchingProvider<com.torletor.features.predictions.cdna.common.CdnaConfig>(singletonCImpl, 465));
      this.cdnaInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.CdnaInteractors>(singletonCImpl, 466));
      this.refreshUserCredentialsProvider = DoubleCheck.provider(new SwitchingProvider<app.cdna.RefreshUserCredentials>(singletonCImpl, 467));
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.repository.LoginRepository>(singletonCImpl, 468));
      this.predictionsPortfolioInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.PredictionsPortfolioInteractors>(singletonCImpl, 469));
      this.observePredictionPortfolioInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.ObservePredictionPortfolioInteractor>(singletonCImpl, 470));
      this.tradingStatusCheckerProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.TradingStatusChecker>(singletonCImpl, 471));
      this.getPositionsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.GetPositionsInteractor>(singletonCImpl, 472));
      this.predictionsStateFactoryProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.PredictionsStateFactory>(singletonCImpl, 473));
      this.predictionsRepositoryHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.PredictionsRepositoryHolder>(singletonCImpl, 474));
      this.observeOrdersInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.ObserveOrdersInteractor>(singletonCImpl, 475));
      this.predictionsInteractorFactoryProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.PredictionsInteractorFactory>(singletonCImpl, 476));
      this.navProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<app.navigation.NavProviderImpl>(singletonCImpl, 477));
      this.orderReviewInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.OrderReviewInteractors>(singletonCImpl, 478));
      this.getPredictionByIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.GetPredictionByIdUseCase>(singletonCImpl, 479));
      this.sellPositionInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.SellPositionInteractors>(singletonCImpl, 480));
      this.sellPositionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.SellPositionInteractor>(singletonCImpl, 481));
      this.checkTradingDisabledUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.predictions4.CheckTradingDisabledUseCase>(singletonCImpl, 482));
      this.contentResolverProvider = new SwitchingProvider<android.content.ContentResolver>(singletonCImpl, 483);
      this.appBuildInfoProvider = new SwitchingProvider<buildinfo.AppBuildInfo>(singletonCImpl, 484);
      this.loggerProvider = new SwitchingProvider<app.support2.Logger>(singletonCImpl, 485);
      this.storageManagerProvider = DoubleCheck.provider(new SwitchingProvider<android.os.storage.StorageManager>(singletonCImpl, 486));
      this.preferencesManagerProvider = new SwitchingProvider<app.preferences.PreferencesManager>(singletonCImpl, 487);
      this.connectivityManagerProvider = new SwitchingProvider<android.net.ConnectivityManager>(singletonCImpl, 488);
      this.compressVideoProvider = DoubleCheck.provider(new SwitchingProvider<video.compression.CompressVideo>(singletonCImpl, 489));
      this.createMediaPlaceholderWorker_AssistedFactoryProvider = SingleCheck.provider(com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker_AssistedFactory_Impl.createFactoryProvider(com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker_Factory.create()));
      this.imageCompressionWorker_AssistedFactoryProvider = SingleCheck.provider(com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker_AssistedFactory_Impl.createFactoryProvider(com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker_Factory.create(singletonCImpl.imageProcessorProvider, singletonCImpl.uriAccessorProvider, singletonCImpl.contentResolverProvider, singletonCImpl.appBuildInfoProvider, singletonCImpl.loggerProvider, singletonCImpl.placeholdersLocalDataSourceProvider)));
      this.mediaUploadWorker_AssistedFactoryProvider = SingleCheck.provider(com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker_AssistedFactory_Impl.createFactoryProvider(com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker_Factory.create(singletonCImpl.loggerProvider, singletonCImpl.sessionManagerProvider, singletonCImpl.appBuildInfoProvider, singletonCImpl.placeholdersLocalDataSourceProvider)));
      this.prerequisiteWorker_AssistedFactoryProvider = SingleCheck.provider(com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker_AssistedFactory_Impl.createFactoryProvider(com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker_Factory.create(singletonCImpl.storageManagerProvider, singletonCImpl.networkObserverManagerProvider, singletonCImpl.preferencesManagerProvider, singletonCImpl.connectivityManagerProvider, singletonCImpl.uriAccessorProvider, singletonCImpl.placeholdersLocalDataSourceProvider)));
      this.videoCompressionWorker_AssistedFactoryProvider = SingleCheck.provider(com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker_AssistedFactory_Impl.createFactoryProvider(com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker_Factory.create(singletonCImpl.compressVideoProvider, singletonCImpl.appBuildInfoProvider, singletonCImpl.loggerProvider, singletonCImpl.placeholdersLocalDataSourceProvider)));
    }

    app.support2.CrashReporter crashReporter() {
      return com.torletor.app.common.di.CrashReporterFactory.provideCrashReporter(singletonCImpl.crashlyticsLoggerProvider.get());
    }

    analytics.AnalyticsTracker analyticsTracker() {
      return com.torletor.features.analytics.di.AnalyticsModule.INSTANCE.provideTruthAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.set(), singletonCImpl.logger());
    }

    java.util.Set<analytics.AnalyticsDispatcher> set() {
      return com.torletor.features.analytics.di.AnalyticsModule.INSTANCE.provideDebugDispatchers();
    }

    app.support2.Logger logger() {
      return com.torletor.app.common.di.LoggerFactory.provideLogger();
    }

    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherWithDefaultDispatcher() {
      return com.torletor.app.common.di.DefaultDispatcherProvider.provideDefaultDispatcher();
    }

    buildinfo.AppBuildInfo appBuildInfo() {
      return singletonCImpl.torleTorModule.provideAppBuildInfo();
    }

    app.interceptors.integrity.ContentTypeLoggingInterceptor contentTypeLoggingInterceptor() {
      return com.torletor.app.core.network.NetworkModule.INSTANCE.provideLoggingInterceptor();
    }

    java.lang.String stringWithEnvironmentFlavor() {
      return singletonCImpl.torleTorModule.provideEnvironmentFlavor();
    }

    android.content.ContentResolver contentResolver() {
      return com.torletor.app.common.di.ContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    android.accounts.AccountManager accountManager() {
      return com.torletor.app.common.di.AccountManagerFactory.provideAccountManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    android.content.Context context() {
      return com.torletor.app.common.di.AppContextFactory.provideAppContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    kotlinx.coroutines.flow.StateFlow<java.lang.String> stateFlowWithCurrentAccountIdFlow() {
      return com.torletor.app.common.di.CurrentAccountIdFlowProvider.provideCurrentAccountIdFlow(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());
    }

    kotlinx.coroutines.flow.StateFlow<com.torletor.core.data.models.TorleTorUser> stateFlowWithCurrentAccountDataFlow() {
      return com.torletor.app.common.di.CurrentAccountDataFlowProvider.provideCurrentAccountDataFlow(singletonCImpl.sessionManagerProvider.get());
    }

    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherWithIoDispatcher() {
      return com.torletor.app.common.di.IoDispatcherProvider.provideIoDispatcher();
    }

    android.net.ConnectivityManager connectivityManager() {
      return com.torletor.app.common.di.ConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    usecase.ai.GetSearchResultUseCase getSearchResultUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideGetSearchResultUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.GetSearchResultsUseCase getSearchResultsUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideGetSearchResultsUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.SearchStateHolder searchStateHolder() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideSearchStateHolder(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.FetchSuggestionsUseCase fetchSuggestionsUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideFetchSuggestionsUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.AddSearchResultUseCase addSearchResultUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideAddSearchResultUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.RemoveSearchResultUseCase removeSearchResultUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideRemoveSearchResultUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.UpdateAISearchResultUseCase updateAISearchResultUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideUpdateAISearchResultUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.ClearAllSearchResultsUseCase clearAllSearchResultsUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideClearAllSearchResultsUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.RunSearchUseCase runSearchUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideRunSearchUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.SearchQueryUseCase searchQueryUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideSearchQueryUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.DeleteConversationUseCase deleteConversationUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideDeleteConversationUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.ClearSearchHistoryUseCase clearSearchHistoryUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideClearSearchHistoryUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.GetSearchStatusUseCase getSearchStatusUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideGetSearchStatusUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    usecase.ai.SyncSearchUseCase syncSearchUseCase() {
      return app.search.di.DiscoverUseCaseModule.INSTANCE.provideSyncSearchUseCase(singletonCImpl.aIRepositoryImplProvider.get());
    }

    app.actions.EngagementActions injectEngagementActions(app.actions.EngagementActions instance) {
      app.actions.EngagementActions_MembersInjector.injectDownvoteStatus(instance, singletonCImpl.downvoteStatusProvider.get());
      app.actions.EngagementActions_MembersInjector.injectGetGroupRelationships(instance, singletonCImpl.getGroupRelationshipsProvider.get());
      app.actions.EngagementActions_MembersInjector.injectGetUserRelationships(instance, singletonCImpl.getUserRelationshipsProvider.get());
      app.actions.EngagementActions_MembersInjector.injectJoinGroup(instance, singletonCImpl.joinGroupProvider.get());
      app.actions.EngagementActions_MembersInjector.injectLeaveGroup(instance, singletonCImpl.leaveGroupProvider.get());
      app.actions.EngagementActions_MembersInjector.injectMarkNotInterested(instance, singletonCImpl.notInterestedInThisItemProvider.get());
      app.actions.EngagementActions_MembersInjector.injectRegisterVideoAttachments(instance, singletonCImpl.videoAttachmentRegistrarProvider.get());
      app.actions.EngagementActions_MembersInjector.injectReplyToTruth(instance, singletonCImpl.handleReplyIntentProvider.get());
      app.actions.EngagementActions_MembersInjector.injectSubmitPollVote(instance, singletonCImpl.submitPollVoteProvider.get());
      app.actions.EngagementActions_MembersInjector.injectToggleBookmarkStatus(instance, singletonCImpl.toggleBookmarkStatusProvider.get());
      app.actions.EngagementActions_MembersInjector.injectToggleFollowUser(instance, singletonCImpl.toggleFollowUserProvider.get());
      app.actions.EngagementActions_MembersInjector.injectToggleLikeStatus(instance, singletonCImpl.toggleLikeStatusProvider.get());
      app.actions.EngagementActions_MembersInjector.injectToggleMuteConversation(instance, singletonCImpl.toggleMuteConversationProvider.get());
      app.actions.EngagementActions_MembersInjector.injectToggleMuteGroup(instance, singletonCImpl.toggleMuteGroupProvider.get());
      app.actions.EngagementActions_MembersInjector.injectTrackAdClick(instance, singletonCImpl.adExpiryChecker());
      app.actions.EngagementActions_MembersInjector.injectTrackAdImpression(instance, singletonCImpl.adImpressionTrackerProvider.get());
      app.actions.EngagementActions_MembersInjector.injectTrackVisibleItems(instance, singletonCImpl.visibleAdsImpressionReporterProvider.get());
      app.actions.EngagementActions_MembersInjector.injectUpvoteStatus(instance, singletonCImpl.upvoteStatusProvider.get());
      return instance;
    }

    app.ads.AdExpiryChecker adExpiryChecker() {
      return com.torletor.app.common.di.TrackAdClickUseCaseProvider.bindTrackAdClickUseCase();
    }

    android.content.res.Resources resources() {
      return com.torletor.app.common.di.AppResourcesFactory.provideAppResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    com.torletor.features.predictions.cdna.auth.CDNAEnvironment cDNAEnvironment() {
      return com.torletor.features.predictions.cdna.di.CDNAModule.INSTANCE.provideCDNAEnvironment(singletonCImpl.stringWithEnvironmentFlavor());
    }

    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherWithMainDispatcher() {
      return com.torletor.app.common.di.MainDispatcherProvider.provideMainDispatcher();
    }

    trading.TradingEnabled tradingEnabled() {
      return com.torletor.features.predictions.cdna.di.CDNAModule.INSTANCE.provideTradingEnabledProvider();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.alerts.repository.AlertsRepository
          return (T) com.torletor.app.features.alerts.repository.AlertsRepository_Factory.newInstance(singletonCImpl.truthWebSocketProvider.get(), singletonCImpl.alertsApiServiceImplProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 1: // com.torletor.app.data.websocket.TruthWebSocket
          return (T) com.torletor.app.common.di.TruthUserStreamDataSourceFactory.provideTruthUserStreamDataSource(singletonCImpl.moshiProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.appBuildInfo());

          case 2: // com.squareup.moshi.Moshi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 3: // app.session.SessionManager
          return (T) com.torletor.core.data.session.SessionManager_Factory.newInstance(singletonCImpl.crashReporter(), singletonCImpl.analyticsTracker(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 4: // crashlytics.CrashlyticsLogger
          return (T) com.torletor.app.common.crash.FirebaseCrashReporter_Factory.newInstance(singletonCImpl.firebaseCrashlyticsProvider.get());

          case 5: // com.google.firebase.crashlytics.FirebaseCrashlytics
          return (T) com.torletor.app.common.di.FirebaseCrashlyticsFactory.provideFirebaseCrashlytics();

          case 6: // @com.torletor.core.common.di.ApplicationScope kotlinx.coroutines.CoroutineScope
          return (T) com.torletor.app.common.di.CoroutineScopeFactory.provideCoroutineScope(singletonCImpl.coroutineDispatcherWithDefaultDispatcher());

          case 7: // app.alerts.service.AlertsApiServiceImpl
          return (T) com.torletor.app.data.api.service.alerts.AlertsApiServiceImpl_Factory.newInstance(singletonCImpl.alertsApiProvider.get());

          case 8: // com.torletor.app.data.api.service.alerts.AlertsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideAlertsApiFactory.provideAlertsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 9: // @com.torletor.app.common.di.Authenticated retrofit2.Retrofit
          return (T) com.torletor.app.common.di.NetworkModule_ProvideRetrofitAuthenticatedFactory.provideRetrofitAuthenticated(singletonCImpl.okHttpClientWithAuthenticatedProvider.get(), singletonCImpl.apiResponseCallAdapterFactoryProvider.get(), singletonCImpl.moshiConverterFactoryProvider.get(), singletonCImpl.appBuildInfo());

          case 10: // @com.torletor.app.common.di.Authenticated okhttp3.OkHttpClient
          return (T) com.torletor.app.common.di.NetworkModule_ProvideHttpClientAuthenticatedFactory.provideHttpClientAuthenticated(singletonCImpl.contentTypeLoggingInterceptor(), singletonCImpl.authHeaderInterceptorWithDefaultAuthInterceptorProvider.get(), singletonCImpl.unauthorizedInterceptorProvider.get(), singletonCImpl.appHeadersInterceptorProvider.get(), singletonCImpl.timeoutInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider2.get(), singletonCImpl.connectionPoolProvider.get());

          case 11: // @com.torletor.app.common.di.DefaultAuthInterceptor app.interceptors.integrity.AuthHeaderInterceptor
          return (T) com.torletor.app.common.di.NetworkModule_ProvideDefaultAuthInterceptorFactory.provideDefaultAuthInterceptor(singletonCImpl.sessionManagerProvider.get());

          case 12: // app.interceptors.integrity.UnauthorizedInterceptor
          return (T) com.torletor.app.core.network.interceptors.StatusCodeInterceptor_Factory.newInstance(singletonCImpl.unauthorizedStatusObserverProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.logger());

          case 13: // app.interceptors.integrity.UnauthorizedStatusObserver
          return (T) com.torletor.app.core.network.interceptors.UnauthorizedStatusCodeObserver_Factory.newInstance();

          case 14: // app.interceptors.integrity.AppHeadersInterceptor
          return (T) com.torletor.app.core.network.interceptors.DefaultHeaderInterceptor_Factory.newInstance(singletonCImpl.appBuildInfo());

          case 15: // app.interceptors.integrity.TimeoutInterceptor
          return (T) com.torletor.app.core.network.interceptors.TimeoutInterceptor_Factory.newInstance();

          case 16: // app.integrity.IntegrityInterceptor
          return (T) com.torletor.app.common.networking.integrity.IntegrityInterceptor_Factory.newInstance(singletonCImpl.integrityApiClientProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.accountsMemoryCacheProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.appBuildInfo());

          case 17: // app.bridge2.IntegrityApiClient
          return (T) com.torletor.app.core.network.integrity.TruthAppIntegrityAPIClient_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // app.accounts.service.AccountsMemoryCache
          return (T) com.torletor.app.data.api.service.accounts.AccountsMemoryCache_Factory.newInstance();

          case 19: // app.interceptors.integrity.IntegrityInterceptor
          return (T) com.torletor.app.core.network.interceptors.IntegrityVerdictInterceptor_Factory.newInstance(singletonCImpl.moshiProvider.get(), singletonCImpl.integrityVerdictHandlerProvider.get());

          case 20: // app.interceptors.integrity.IntegrityVerdictHandler
          return (T) com.torletor.app.common.di.NetworkModule_ProvideIntegrityVerdictHandlerFactory.provideIntegrityVerdictHandler(singletonCImpl.integrityReporterProvider.get());

          case 21: // app.integrity.IntegrityReporter
          return (T) com.torletor.app.common.networking.integrity.DefaultIntegrityVerdictHandler_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsTracker(), singletonCImpl.integrityDialogManagerProvider.get(), singletonCImpl.stringWithEnvironmentFlavor());

          case 22: // app.integrity.IntegrityDialogManager
          return (T) com.torletor.app.common.networking.integrity.IntegrityDialogManager_Factory.newInstance(singletonCImpl.analyticsTracker());

          case 23: // okhttp3.ConnectionPool
          return (T) com.torletor.app.common.di.NetworkModule_ProvideConnectionPoolFactory.provideConnectionPool();

          case 24: // app.network.adapter.ApiResponseCallAdapterFactory
          return (T) com.torletor.app.core.network.adapter.ApiResponseCallAdapterFactory_Factory.newInstance(singletonCImpl.moshiProvider.get(), singletonCImpl.logger());

          case 25: // retrofit2.converter.moshi.MoshiConverterFactory
          return (T) com.torletor.app.common.di.NetworkModule_ProvideMoshiConverterFactoryFactory.provideMoshiConverterFactory(singletonCImpl.moshiProvider.get());

          case 26: // timeline.TimelineRepository
          return (T) com.torletor.app.data.repository.timeline.TimelineRepository_Factory.newInstance(singletonCImpl.timelinesApiServiceImplProvider.get(), singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.recommendationsServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.statusCreatedEditedServiceProvider.get(), singletonCImpl.feedItemCacheProvider.get(), singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.reactionsRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 27: // timelines.api.TimelinesApiServiceImpl
          return (T) com.torletor.app.data.api.service.timelines.TimelinesApiServiceImpl_Factory.newInstance(singletonCImpl.timelinesApiProvider.get(), singletonCImpl.accountsMemoryCacheProvider.get());

          case 28: // com.torletor.app.data.api.service.timelines.TimelinesApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideTimelinesApiFactory.provideTimelinesApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 29: // app.status.StatusApiServiceImpl
          return (T) com.torletor.app.data.api.service.status.StatusApiServiceImpl_Factory.newInstance(singletonCImpl.statusApiProvider.get(), singletonCImpl.accountsMemoryCacheProvider.get());

          case 30: // com.torletor.app.data.api.service.status.StatusApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideStatusApiFactory.provideStatusApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 31: // app.group.GroupsApiServiceImpl
          return (T) com.torletor.app.data.api.service.groups.GroupsApiServiceImpl_Factory.newInstance(singletonCImpl.groupsApiProvider.get(), singletonCImpl.contentResolver(), singletonCImpl.moshiProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 32: // com.torletor.app.data.api.service.groups.GroupsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideGroupsApiFactory.provideGroupsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 33: // app.images.ImageProcessor
          return (T) com.torletor.app.data.api.service.images.ImageProcessor_Factory.newInstance(singletonCImpl.appInstanceManagerProvider.get());

          case 34: // app.common.config.AppInstanceManager
          return (T) com.torletor.app.common.config.AppInstanceManager_Factory.newInstance(singletonCImpl.instanceServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 35: // app.instance.InstanceServiceImpl
          return (T) com.torletor.app.data.api.service.instance.InstanceApiServiceImpl_Factory.newInstance(singletonCImpl.instanceApiProvider.get());

          case 36: // com.torletor.app.data.api.service.instance.InstanceApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideInstanceApiFactory.provideInstanceApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 37: // app.images.UriAccessor
          return (T) com.torletor.app.data.api.service.images.UriAccessor_Factory.newInstance(singletonCImpl.contentResolver(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appBuildInfo());

          case 38: // app.groups.GroupRelationshipStore
          return (T) com.torletor.core.data.groups.cache.GroupsRelationshipsCache_Factory.newInstance();

          case 39: // recommendations.RecommendationsServiceImpl
          return (T) com.torletor.app.data.api.service.recommendations.RecommendationsApiServiceImpl_Factory.newInstance(singletonCImpl.recommendationsApiProvider.get());

          case 40: // com.torletor.app.data.api.service.recommendations.RecommendationsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideRecommendationsApiFactory.provideRecommendationsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 41: // app.data.StatusEventEmitter
          return (T) com.torletor.app.data.StatusUpdateService_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 42: // app.data.StatusCreatedEditedService
          return (T) com.torletor.app.data.StatusCreatedEditedService_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.getStatusAndCacheRelationshipsProvider.get(), singletonCImpl.truthWebSocketProvider.get());

          case 43: // app.usecase.status.GetStatusAndCacheRelationships
          return (T) com.torletor.app.domain.usecase.status.GetStatusAndCacheRelationships_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.getUserRelationshipsProvider.get());

          case 44: // app.status.StatusRepositoryImpl
          return (T) com.torletor.app.data.api.service.status.StatusRepositoryImpl_Factory.newInstance(singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.statusCacheImplProvider.get());

          case 45: // app.status.StatusCacheImpl
          return (T) new app.status.StatusCacheImpl();

          case 46: // app.usecase.groups.GetGroupRelationships
          return (T) com.torletor.app.domain.usecase.groups.GetGroupRelationships_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 47: // app.data.repository.GroupsRepository
          return (T) com.torletor.app.data.repository.GroupsRepository_Factory.newInstance(singletonCImpl.groupsApiServiceImplProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 48: // app.usecase.accounts.GetUserRelationships
          return (T) com.torletor.app.domain.usecase.accounts.GetUserRelationships_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get());

          case 49: // app.data.repository.AccountsRepository
          return (T) com.torletor.app.data.repository.AccountsRepository_Factory.newInstance(singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 50: // app.accounts.service.AccountsApiServiceImpl
          return (T) com.torletor.app.data.api.service.accounts.AccountsApiServiceImpl_Factory.newInstance(singletonCImpl.accountsApiProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.accountsMemoryCacheProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.appBuildInfo(), singletonCImpl.logger());

          case 51: // com.torletor.app.data.api.service.accounts.AccountsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideAccountsApiFactory.provideAccountsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 52: // relationships.UserRelationshipsCache
          return (T) com.torletor.core.data.accounts.cache.UserRelationshipsCache_Factory.newInstance();

          case 53: // app.data.AccountManagerWrapper
          return (T) com.torletor.app.data.AccountManagerWrapper_Factory.newInstance(singletonCImpl.accountManager(), singletonCImpl.context(), singletonCImpl.keystoreCipherProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.appBuildInfo());

          case 54: // app.keystore.KeystoreCipher
          return (T) com.torletor.app.common.di.AppModule.INSTANCE.provideEncryption();

          case 55: // app.feed.cache.FeedItemCache
          return (T) com.torletor.app.common.di.FeedItemCacheFactory.provideFeedItemCache();

          case 56: // app.data.repository.BookmarksRepository
          return (T) com.torletor.app.data.repository.BookmarksRepository_Factory.newInstance(singletonCImpl.bookmarksApiServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 57: // app.bookmarks.BookmarksApiServiceImpl
          return (T) com.torletor.app.data.api.service.bookmarks.BookmarksApiServiceImpl_Factory.newInstance(singletonCImpl.bookmarksApiProvider.get());

          case 58: // com.torletor.app.data.api.service.bookmarks.BookmarksApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideBookmarksApiFactory.provideBookmarksApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 59: // app.data.repository.ReactionsRepository
          return (T) com.torletor.app.data.repository.ReactionsRepository_Factory.newInstance(singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 60: // app.usecase.status.VideoAttachmentRegistrar
          return (T) com.torletor.app.domain.usecase.status.RegisterVideoAttachments_Factory.newInstance(singletonCImpl.videoPlayerManagerProvider.get());

          case 61: // app.video.player.VideoPlayerManager
          return (T) com.torletor.app.features.video.player.VideoPlayerManager_Factory.newInstance(singletonCImpl.context(), singletonCImpl.tvApiServiceImplProvider.get(), singletonCImpl.rumbleRepositoryProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.videoPlayerManagerInteractorsProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.audioVolumeObserverProvider.get(), singletonCImpl.playerViewRegistryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 62: // app.tv.TvApiServiceImpl
          return (T) com.torletor.app.data.api.service.tv.TvApiServiceImpl_Factory.newInstance(singletonCImpl.tvApiProvider.get());

          case 63: // com.torletor.app.data.api.service.tv.TvApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideTvApiFactory.provideTvApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 64: // app.rumble.RumbleRepository
          return (T) com.torletor.app.data.api.service.rumble.RumbleApiServiceImpl_Factory.newInstance(singletonCImpl.rumbleApiProvider.get());

          case 65: // com.torletor.app.data.api.service.rumble.RumbleApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideRumbleApiFactory.provideRumbleApi(singletonCImpl.retrofitWithRumbleProvider.get());

          case 66: // @com.torletor.app.common.di.Rumble retrofit2.Retrofit
          return (T) com.torletor.app.common.di.NetworkModule_ProvideRetrofitRumbleFactory.provideRetrofitRumble(singletonCImpl.okHttpClientWithRumbleProvider.get(), singletonCImpl.apiResponseCallAdapterFactoryProvider.get(), singletonCImpl.moshiConverterFactoryProvider.get());

          case 67: // @com.torletor.app.common.di.Rumble okhttp3.OkHttpClient
          return (T) com.torletor.app.common.di.NetworkModule_ProvideHttpClientRumbleFactory.provideHttpClientRumble(singletonCImpl.contentTypeLoggingInterceptor(), singletonCImpl.appHeadersInterceptorProvider.get(), singletonCImpl.timeoutInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider2.get(), singletonCImpl.connectionPoolProvider.get());

          case 68: // usecase.VideoPlayerManagerInteractors
          return (T) com.torletor.app.features.video.player.usecase.VideoPlayerManagerInteractors_Factory.newInstance(singletonCImpl.getStreamForLiveTVProvider.get(), singletonCImpl.getStreamForRumbleProvider.get(), singletonCImpl.liveTVPingProvider.get());

          case 69: // usecase.GetStreamForLiveTV
          return (T) com.torletor.app.features.video.player.usecase.GetStreamForLiveTV_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.tvApiServiceImplProvider.get());

          case 70: // usecase.GetStreamForRumble
          return (T) com.torletor.app.features.video.player.usecase.GetStreamForRumbleVideo_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.rumbleRepositoryProvider.get());

          case 71: // usecase.LiveTVPing
          return (T) com.torletor.app.features.video.player.usecase.LiveTVPing_Factory.newInstance(singletonCImpl.tvApiServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 72: // app.preferences2.PreferencesManagerImpl
          return (T) com.torletor.app.data.preferences.PreferencesManagerImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.stateFlowWithCurrentAccountIdFlow(), singletonCImpl.stateFlowWithCurrentAccountDataFlow(), singletonCImpl.logger());

          case 73: // app.video.player.AudioVolumeObserver
          return (T) com.torletor.app.common.di.AudioVolumeObserverFactory.provideAudioVolumeObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 74: // app.video.player.PlayerViewRegistry
          return (T) com.torletor.app.features.video.player.PlayerViewManager_Factory.newInstance();

          case 75: // app.contact.AttributionObserver
          return (T) com.torletor.app.common.util.AppLifecycleObserver_Factory.newInstance(singletonCImpl.adjustAttributionTrackerProvider.get());

          case 76: // attribution.AdjustAttributionTracker
          return (T) com.torletor.features.analytics.attribution.AdjustAttributionTracker_Factory.newInstance(singletonCImpl.analyticsTracker(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.shouldOnBoardManagerProvider.get());

          case 77: // onboarding.ShouldOnBoardManager
          return (T) com.torletor.core.data.manager.ShouldOnBoardManager_Factory.newInstance(singletonCImpl.preferencesManagerImplProvider.get());

          case 78: // app.data.FeaturesMetadataManager
          return (T) com.torletor.app.data.FeaturesMetadataManager_Factory.newInstance(singletonCImpl.featureServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 79: // app.features.FeatureServiceImpl
          return (T) com.torletor.app.data.api.service.features.FeaturesApiServiceImpl_Factory.newInstance(singletonCImpl.featuresApiProvider.get());

          case 80: // com.torletor.app.data.api.service.features.FeaturesApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideFeaturesApiFactory.provideFeaturesApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 81: // coil.ImageLoader
          return (T) com.torletor.app.common.di.ImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 82: // app.predictions3.PredictionPollingManagerImpl
          return (T) com.torletor.app.data.repository.predictions.PredictionPollingManagerImpl_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.coroutineDispatcherWithIoDispatcher());

          case 83: // app.predictions3.PredictionsRepository
          return (T) com.torletor.app.data.repository.predictions.PredictionsRepository_Factory.newInstance(singletonCImpl.predictionsApiServiceImplProvider.get(), singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 84: // app.predictions.PredictionsApiServiceImpl
          return (T) com.torletor.app.data.api.service.predictions.PredictionsApiServiceImpl_Factory.newInstance(singletonCImpl.predictionsApiProvider.get());

          case 85: // com.torletor.app.data.api.service.predictions.PredictionsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvidePredictionsApiFactory.providePredictionsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 86: // infobar.InfoBarManager
          return (T) com.torletor.app.common.components.infobar.InfoBarManager_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 87: // app.navhost.NavHandler
          return (T) new app.navhost.NavHandler(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 88: // app.push2.PushNotificationSubscriptionManager
          return (T) com.torletor.app.common.push.PushNotificationSubscriptionManager_Factory.newInstance(singletonCImpl.pushNotificationsApiServiceImplProvider.get(), singletonCImpl.truthNotificationManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 89: // app.push.PushNotificationsApiServiceImpl
          return (T) com.torletor.app.data.api.service.push.PushNotificationsApiServiceImpl_Factory.newInstance(singletonCImpl.pushNotificationsApiProvider.get());

          case 90: // com.torletor.app.data.api.service.push.PushNotificationsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvidePushNotificationsApiFactory.providePushNotificationsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 91: // app.push.notifications.TruthNotificationManager
          return (T) com.torletor.app.common.push.notifications.TruthNotificationManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.truthAppAuthStateManagerProvider.get(), singletonCImpl.androidPersonManagerProvider.get(), singletonCImpl.uriAccessorProvider.get());

          case 92: // com.torletor.app.features.startup.TruthAppAuthStateManager
          return (T) com.torletor.app.features.startup.TruthAppAuthStateManager_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.accountManagerWrapperProvider.get(), singletonCImpl.bottomNavigationBarBadgeManagerProvider.get(), singletonCImpl.keystoreCipherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.logger(), singletonCImpl.minAppVersionManagerProvider.get(), singletonCImpl.shouldOnBoardManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.createAccountRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.analyticsTracker(), singletonCImpl.accountsMemoryCacheProvider.get(), singletonCImpl.statusCacheImplProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.groupCacheProvider.get(), singletonCImpl.feedItemCacheProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.reactionsRepositoryProvider.get());

          case 93: // com.torletor.app.data.api.service.login.LoginApiServiceImpl
          return (T) com.torletor.app.data.api.service.login.LoginApiServiceImpl_Factory.newInstance(singletonCImpl.loginApiProvider.get(), singletonCImpl.accountsMemoryCacheProvider.get(), singletonCImpl.appBuildInfo(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineDispatcherWithIoDispatcher());

          case 94: // com.torletor.app.data.api.service.login.LoginApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideMastodonApiFactory.provideMastodonApi(singletonCImpl.retrofitWithUnauthenticatedProvider.get());

          case 95: // @com.torletor.app.common.di.Unauthenticated retrofit2.Retrofit
          return (T) com.torletor.app.common.di.NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientWithUnauthenticatedProvider.get(), singletonCImpl.apiResponseCallAdapterFactoryProvider.get(), singletonCImpl.moshiConverterFactoryProvider.get(), singletonCImpl.appBuildInfo());

          case 96: // @com.torletor.app.common.di.Unauthenticated okhttp3.OkHttpClient
          return (T) com.torletor.app.common.di.NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.contentTypeLoggingInterceptor(), singletonCImpl.appHeadersInterceptorProvider.get(), singletonCImpl.timeoutInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider.get(), singletonCImpl.integrityInterceptorProvider2.get(), singletonCImpl.connectionPoolProvider.get());

          case 97: // navigation.BottomNavigationBarBadgeManager
          return (T) com.torletor.app.common.navigation.BottomNavigationBarBadgeManager_Factory.newInstance(singletonCImpl.appStateManagerProvider.get(), singletonCImpl.feedsRepositoryImplProvider.get(), singletonCImpl.alertsRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get());

          case 98: // appstate.AppStateManager
          return (T) com.torletor.app.common.di.AppStateManagerFactory.provideAppStateManager(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.placeholderRepositoryProvider.get(), singletonCImpl.analyticsTracker());

          case 99: // app.data.repository.PlaceholderRepository
          return (T) com.torletor.app.data.repository.PlaceholderRepository_Factory.newInstance(singletonCImpl.contentResolver(), singletonCImpl.infoBarManagerProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.networkObserverManagerProvider.get(), singletonCImpl.placeholdersLocalDataSourceProvider.get(), singletonCImpl.placeholderApiServiceImplProvider.get(), singletonCImpl.statusWorkerManagerProvider.get(), singletonCImpl.truthWebSocketProvider.get(), singletonCImpl.pushNotificationRepositoryProvider.get(), singletonCImpl.mediaInfoReaderProvider.get(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.uriAccessorProvider.get());

          case 100: // network.NetworkObserverManager
          return (T) com.torletor.core.data.manager.NetworkObserverManager_Factory.newInstance(singletonCImpl.connectivityManager());

          case 101: // app.data.datasource.PlaceholdersLocalDataSource
          return (T) com.torletor.app.data.datasource.PlaceholdersLocalDataSource_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.truthLocalDatabaseProvider.get(), singletonCImpl.statusDraftDaoProvider.get(), singletonCImpl.mediaPlaceholderDaoProvider.get(), singletonCImpl.placeholderMediaDaoProvider.get(), singletonCImpl.logger(), singletonCImpl.statusWorkerManagerProvider.get(), singletonCImpl.contentResolver());

          case 102: // com.torletor.app.data.room.TruthLocalDatabase
          return (T) com.torletor.app.common.di.TruthLocalDatabaseFactory.provideTruthLocalDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 103: // dao.StatusDraftDao
          return (T) com.torletor.app.common.di.StatusPlaceholderEntityDaoFactory.provideStatusPlaceholderEntityDao(singletonCImpl.truthLocalDatabaseProvider.get());

          case 104: // dao.MediaPlaceholderDao
          return (T) com.torletor.app.common.di.MediaPlaceholderDaoFactory.provideMediaPlaceholderDao(singletonCImpl.truthLocalDatabaseProvider.get());

          case 105: // dao.PlaceholderMediaDao
          return (T) com.torletor.app.common.di.PollDaoFactory.providePollDao(singletonCImpl.truthLocalDatabaseProvider.get());

          case 106: // workmanager.StatusWorkerManager
          return (T) com.torletor.app.features.timeline.galtanex.workmanager.StatusWorkerManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 107: // app.data.placeholder.PlaceholderApiServiceImpl
          return (T) com.torletor.app.data.api.service.placeholder.PlaceholderApiServiceImpl_Factory.newInstance(singletonCImpl.placeholderApiProvider.get());

          case 108: // com.torletor.app.data.api.service.placeholder.PlaceholderApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvidePlaceholderApiFactory.providePlaceholderApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 109: // com.torletor.app.common.push.PushNotificationRepository
          return (T) com.torletor.app.common.push.PushNotificationRepository_Factory.newInstance();

          case 110: // video.compression.MediaInfoReader
          return (T) new video.compression.MediaInfoReader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 111: // app.data.repository.FeedsRepositoryImpl
          return (T) com.torletor.app.data.repository.FeedsRepositoryImpl_Factory.newInstance(singletonCImpl.truthWebSocketProvider.get(), singletonCImpl.feedsApiProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 112: // com.torletor.app.data.api.service.feeds.FeedsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideFeedsApiFactory.provideFeedsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 113: // app.chat.functions.ChatRepository
          return (T) com.torletor.app.features.messaging.chat.repository.ChatRepository_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.truthWebSocketProvider.get(), singletonCImpl.messagesApiServiceImplProvider.get(), singletonCImpl.mediaAttachmentUploaderImplProvider.get(), singletonCImpl.accountsApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.logger());

          case 114: // app.chat.MessagesApiServiceImpl
          return (T) com.torletor.app.data.api.service.messages.MessagesApiServiceImpl_Factory.newInstance(singletonCImpl.messagesApiProvider.get());

          case 115: // com.torletor.app.data.api.service.messages.MessagesApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideMessagesApiFactory.provideMessagesApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 116: // app.data.media.MediaAttachmentUploaderImpl
          return (T) com.torletor.app.data.api.service.media.MediaApiServiceImpl_Factory.newInstance(singletonCImpl.mediaApiProvider.get(), singletonCImpl.contentResolver());

          case 117: // com.torletor.app.data.api.service.media.MediaApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideMediaApiFactory.provideMediaApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 118: // app.data.MinAppVersionManager
          return (T) com.torletor.app.data.MinAppVersionManager_Factory.newInstance(singletonCImpl.instanceServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.appBuildInfo());

          case 119: // com.torletor.app.data.repository.CreateAccountRepository
          return (T) com.torletor.app.data.repository.CreateAccountRepository_Factory.newInstance(singletonCImpl.accountCreationApiImplProvider.get(), singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.countryCodesListCacheProvider.get());

          case 120: // app.account2.AccountCreationApiImpl
          return (T) com.torletor.app.data.api.service.createaccount.CreateAccountApiServiceImpl_Factory.newInstance(singletonCImpl.createAccountApiProvider.get(), singletonCImpl.countryCodesListCacheProvider.get());

          case 121: // com.torletor.app.data.api.service.createaccount.CreateAccountApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideCreateAccountApiFactory.provideCreateAccountApi(singletonCImpl.retrofitWithUnauthenticatedProvider.get());

          case 122: // app.feed.cache.CountryCodesListCache
          return (T) com.torletor.core.data.cache.CountryCodesListCache_Factory.newInstance();

          case 123: // app.group.GroupCache
          return (T) com.torletor.app.data.api.service.groups.CurrentGroupsCache_Factory.newInstance();

          case 124: // app.push.notifications.AndroidPersonManager
          return (T) com.torletor.app.common.push.notifications.AndroidPersonManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appBuildInfo());

          case 125: // app.data.CurrentAccountRefreshManager
          return (T) com.torletor.app.data.CurrentAccountRefreshManager_Factory.newInstance(singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 126: // app.data.repository.ReportTargetHolder
          return (T) com.torletor.app.data.repository.DataToReportRepository_Factory.newInstance();

          case 127: // app.link.IncomingLinkParser
          return (T) com.torletor.features.deeplinks.DeepLinkRouter_Factory.newInstance(singletonCImpl.appLinkParserProvider.get(), singletonCImpl.shareParserProvider.get());

          case 128: // app.link.AppLinkParser
          return (T) com.torletor.features.deeplinks.AppLinkParser_Factory.newInstance(singletonCImpl.appBuildInfo());

          case 129: // app.link.ShareParser
          return (T) com.torletor.features.deeplinks.ShareParser_Factory.newInstance(singletonCImpl.appInstanceManagerProvider.get());

          case 130: // app.placeholder.EditStatus
          return (T) com.torletor.app.domain.usecase.placeholder.EditStatus_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 131: // app.splash.SplashScreenHelper
          return (T) com.torletor.app.features.startup.SplashScreenHelper_Factory.newInstance();

          case 132: // app.link.ShareErrorHandler
          return (T) com.torletor.features.deeplinks.UriPermissionHelper_Factory.newInstance(singletonCImpl.crashReporter());

          case 133: // app.data.MediaUpdateService
          return (T) com.torletor.app.data.MediaUpdateService_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 134: // activesessions.ActiveSessionsInteractors
          return (T) com.torletor.app.features.activesessions.ActiveSessionsInteractors_Factory.newInstance(singletonCImpl.getActiveSessionsProvider.get(), singletonCImpl.revokeActiveSessionProvider.get(), singletonCImpl.revokeAllActiveSessionsProvider.get());

          case 135: // activesessions.domain.GetActiveSessions
          return (T) com.torletor.app.features.activesessions.usecases.GetActiveSessions_Factory.newInstance(singletonCImpl.activeSessionsRepositoryProvider.get());

          case 136: // app.data.repository.ActiveSessionsRepository
          return (T) com.torletor.app.data.repository.ActiveSessionsRepository_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.activeSessionsServiceImplProvider.get());

          case 137: // app.activesessions.ActiveSessionsServiceImpl
          return (T) com.torletor.app.data.api.service.activesessions.ActiveSessionsServiceImpl_Factory.newInstance(singletonCImpl.activeSessionsApiProvider.get());

          case 138: // com.torletor.app.data.api.service.activesessions.ActiveSessionsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideActiveSessionsApiFactory.provideActiveSessionsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 139: // activesessions.domain.RevokeActiveSession
          return (T) com.torletor.app.features.activesessions.usecases.RevokeActiveSession_Factory.newInstance(singletonCImpl.activeSessionsRepositoryProvider.get());

          case 140: // activesessions.domain.RevokeAllActiveSessions
          return (T) com.torletor.app.features.activesessions.usecases.RevokeAllActiveSessions_Factory.newInstance(singletonCImpl.activeSessionsRepositoryProvider.get());

          case 141: // app.search.ai.AIImagesViewModelInteractors
          return (T) com.torletor.app.features.ai.interactors.AIImagesViewModelInteractors_Factory.newInstance(singletonCImpl.getSearchResultUseCase());

          case 142: // app.ai.AIRepositoryImpl
          return (T) com.torletor.app.data.repository.ai.AIRepositoryImpl_Factory.newInstance(singletonCImpl.aiApiHolderProvider.get(), singletonCImpl.sseClientProvider.get(), singletonCImpl.appBuildInfo(), singletonCImpl.moshiProvider.get());

          case 143: // app.data.ai.AiApiHolder
          return (T) com.torletor.app.data.api.service.ai.TruthAIApiServiceImpl_Factory.newInstance(singletonCImpl.truthAIApiProvider.get());

          case 144: // com.torletor.app.data.api.service.ai.TruthAIApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideTruthAIApiFactory.provideTruthAIApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 145: // app.data.ai.SseClient
          return (T) com.torletor.app.common.di.NetworkModule_ProvideSSEClientFactory.provideSSEClient(singletonCImpl.okHttpClientWithAuthenticatedSSEProvider.get(), singletonCImpl.moshiProvider.get());

          case 146: // @com.torletor.app.common.di.AuthenticatedSSE okhttp3.OkHttpClient
          return (T) com.torletor.app.common.di.NetworkModule_ProvideHttpClientAuthenticatedSSEFactory.provideHttpClientAuthenticatedSSE(singletonCImpl.contentTypeLoggingInterceptor(), singletonCImpl.authHeaderInterceptorWithDefaultAuthInterceptorProvider.get(), singletonCImpl.appHeadersInterceptorProvider.get(), singletonCImpl.connectionPoolProvider.get());

          case 147: // app.search.ai.AISourcesViewModelInteractors
          return (T) com.torletor.app.features.ai.interactors.AISourcesViewModelInteractors_Factory.newInstance(singletonCImpl.getSearchResultUseCase(), singletonCImpl.getSearchResultsUseCase());

          case 148: // app.search.ai.AIViewModelInteractors
          return (T) com.torletor.app.features.ai.interactors.AIViewModelInteractors_Factory.newInstance(singletonCImpl.searchStateHolder(), singletonCImpl.fetchSuggestionsUseCase(), singletonCImpl.getSearchResultsUseCase(), singletonCImpl.addSearchResultUseCase(), singletonCImpl.removeSearchResultUseCase(), singletonCImpl.updateAISearchResultUseCase(), singletonCImpl.clearAllSearchResultsUseCase(), singletonCImpl.runSearchUseCase(), singletonCImpl.searchQueryUseCase(), singletonCImpl.deleteConversationUseCase(), singletonCImpl.clearSearchHistoryUseCase(), singletonCImpl.getSearchStatusUseCase(), singletonCImpl.syncSearchUseCase());

          case 149: // alerts.usecase.FollowActions
          return (T) com.torletor.app.features.alerts.usecase.AlertsFollowedByViewModelInteractors_Factory.newInstance(singletonCImpl.alertCategoriesSourceProvider.get(), singletonCImpl.followUserProvider.get(), singletonCImpl.unFollowUserProvider.get());

          case 150: // alerts.usecase.AlertCategoriesSource
          return (T) com.torletor.app.features.alerts.usecase.GetFollowedByAccounts_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 151: // app.accounts.follow.FollowUser
          return (T) com.torletor.app.domain.usecase.accounts.followuser.Follow_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 152: // app.accounts.follow.UnFollowUser
          return (T) com.torletor.app.domain.usecase.accounts.followuser.UnFollow_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 153: // alerts.usecase.AlertFilterActions
          return (T) com.torletor.app.features.alerts.usecase.AlertSettingsOrderViewModelInteractors_Factory.newInstance(singletonCImpl.getAlertCategoriesProvider.get(), singletonCImpl.saveAlertCategoriesProvider.get(), singletonCImpl.getAlertFiltersProvider.get(), singletonCImpl.updateAlertItemProvider.get(), singletonCImpl.reorderAlertsProvider.get());

          case 154: // alerts.usecase.GetAlertCategories
          return (T) com.torletor.app.features.alerts.usecase.GetAlertCategories_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 155: // alerts.usecase.SaveAlertCategories
          return (T) com.torletor.app.features.alerts.usecase.SaveAlertCategories_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 156: // alerts.usecase.GetAlertFilters
          return (T) com.torletor.app.features.alerts.usecase.GetAlertFilters_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 157: // alerts.usecase.UpdateAlertItem
          return (T) com.torletor.app.features.alerts.usecase.ToggleAlertFilterPinned_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 158: // alerts.usecase.ReorderAlerts
          return (T) com.torletor.app.features.alerts.usecase.SwapAlertFilters_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 159: // alerts.usecase.AlertsUseCases
          return (T) com.torletor.app.features.alerts.usecase.AlertsViewModelInteractors_Factory.newInstance(singletonCImpl.isStatusUnavailableProvider.get(), singletonCImpl.overflowNavigationGuardProvider.get(), singletonCImpl.fetchAlertsProvider.get(), singletonCImpl.fetchAlertCategoriesAndAlertsProvider.get(), singletonCImpl.getAlertFiltersProvider.get(), singletonCImpl.alertsObserverProvider.get(), singletonCImpl.refreshAlertsProvider.get(), singletonCImpl.dismissAlertProvider.get(), singletonCImpl.updateAlertCategoryCountProvider.get(), singletonCImpl.clearAlertsProvider.get(), singletonCImpl.updateAlertAccountsProvider.get(), singletonCImpl.deleteAlertProvider.get(), singletonCImpl.followUserProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.updateFollowMentionsProvider.get());

          case 160: // app.usecase.status.IsStatusUnavailable
          return (T) com.torletor.app.domain.usecase.status.ConfirmStatusInCache_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 161: // app.usecase.status.OverflowNavigationGuard
          return (T) com.torletor.app.domain.usecase.status.ValidateStatusForOverflowNavigation_Factory.newInstance(singletonCImpl.isStatusUnavailableProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 162: // alerts.usecase.FetchAlerts
          return (T) com.torletor.app.features.alerts.usecase.FetchAlerts_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get(), singletonCImpl.clearAlertsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 163: // alerts.usecase.ClearAlerts
          return (T) com.torletor.app.features.alerts.usecase.GetAlertsBadgeCount_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 164: // app.usecase.groups.UpdateGroupCache
          return (T) com.torletor.app.domain.usecase.groups.UpdateGroupCache_Factory.newInstance(singletonCImpl.groupCacheProvider.get());

          case 165: // alerts.usecase.FetchAlertCategoriesAndAlerts
          return (T) com.torletor.app.features.alerts.usecase.FetchAlertCategoriesAndAlerts_Factory.newInstance(singletonCImpl.fetchAlertCategoriesProvider.get(), singletonCImpl.fetchAlertsProvider.get());

          case 166: // alerts.usecase.FetchAlertCategories
          return (T) com.torletor.app.features.alerts.usecase.FetchAlertCategories_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 167: // alerts.usecase.AlertsObserver
          return (T) com.torletor.app.features.alerts.usecase.GetAlertsList_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 168: // alerts.usecase.RefreshAlerts
          return (T) com.torletor.app.features.alerts.usecase.RefreshAlertsScreen_Factory.newInstance(singletonCImpl.fetchAlertsProvider.get(), singletonCImpl.fetchAlertCategoriesProvider.get());

          case 169: // alerts.usecase.DismissAlert
          return (T) com.torletor.app.features.alerts.usecase.RemoveAlertMetadata_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 170: // alerts.usecase.UpdateAlertCategoryCount
          return (T) com.torletor.app.features.alerts.usecase.SetAlertCount_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 171: // alerts.usecase.UpdateAlertAccounts
          return (T) com.torletor.app.features.alerts.usecase.SetFollowedByAccounts_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 172: // alerts.usecase.DeleteAlert
          return (T) com.torletor.app.features.alerts.usecase.DeleteAlert_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 173: // app.domain.groups.BanGroupMember
          return (T) com.torletor.app.domain.usecase.groups.events.BanGroupMember_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 174: // alerts.usecase.UpdateFollowMentions
          return (T) com.torletor.app.features.alerts.usecase.SetFollowMentions_Factory.newInstance(singletonCImpl.alertsRepositoryProvider.get());

          case 175: // ads.AdImpressionManager
          return (T) com.torletor.app.data.api.service.ads.AdImpressionManager_Factory.newInstance(singletonCImpl.statusApiServiceImplProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 176: // app.actions.EngagementActions
          return (T) singletonCImpl.injectEngagementActions(com.torletor.app.domain.BaseTimelineInteractors_Factory.newInstance());

          case 177: // app.usecase.status.DownvoteStatus
          return (T) com.torletor.app.domain.usecase.status.DownvoteStatus_Factory.newInstance(singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.reactionsRepositoryProvider.get());

          case 178: // app.domain.groups.JoinGroup
          return (T) com.torletor.app.domain.usecase.groups.events.JoinGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 179: // app.domain.groups.LeaveGroup
          return (T) com.torletor.app.domain.usecase.groups.events.LeaveGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 180: // app.usecase.status.NotInterestedInThisItem
          return (T) com.torletor.app.domain.usecase.status.NotInterestedInThisItem_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 181: // reply.HandleReplyIntent
          return (T) com.torletor.app.domain.usecase.status.reply.HandleReplyIntent_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.analyticsTracker());

          case 182: // app.domain.poll.SubmitPollVote
          return (T) com.torletor.app.domain.usecase.status.poll.SubmitPollVote_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 183: // app.domain.bookmark.ToggleBookmarkStatus
          return (T) com.torletor.app.domain.usecase.status.bookmark.ToggleBookmarkStatus_Factory.newInstance(singletonCImpl.bookmarkStatusProvider.get(), singletonCImpl.unbookmarkStatusProvider.get(), singletonCImpl.statusEventEmitterProvider.get());

          case 184: // app.domain.bookmark.BookmarkStatus
          return (T) com.torletor.app.domain.usecase.status.bookmark.BookmarkStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusEventEmitterProvider.get());

          case 185: // app.domain.bookmark.UnbookmarkStatus
          return (T) com.torletor.app.domain.usecase.status.bookmark.UnbookmarkStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusEventEmitterProvider.get());

          case 186: // app.accounts.follow.ToggleFollowUser
          return (T) com.torletor.app.domain.usecase.accounts.followuser.ToggleFollowUser_Factory.newInstance(singletonCImpl.followUserProvider.get(), singletonCImpl.unFollowUserProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get());

          case 187: // s8.ToggleLikeStatus
          return (T) com.torletor.app.domain.usecase.status.like.ToggleLikeStatus_Factory.newInstance(singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.likeStatusProvider.get(), singletonCImpl.unlikeStatusProvider.get());

          case 188: // s8.LikeStatus
          return (T) com.torletor.app.domain.usecase.status.like.LikeStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 189: // s8.UnlikeStatus
          return (T) com.torletor.app.domain.usecase.status.like.UnlikeStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 190: // app.usecase.status.ToggleMuteConversation
          return (T) com.torletor.app.domain.usecase.status.ToggleMuteConversation_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 191: // app.domain.groups.ToggleMuteGroup
          return (T) com.torletor.app.domain.usecase.groups.events.ToggleMuteGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 192: // app.ads.AdImpressionTracker
          return (T) com.torletor.app.domain.usecase.ads.TrackAdImpression_Factory.newInstance(singletonCImpl.adImpressionManagerProvider.get());

          case 193: // app.ads.VisibleAdsImpressionReporter
          return (T) com.torletor.app.domain.usecase.ads.TrackVisibleItems_Factory.newInstance(singletonCImpl.adImpressionManagerProvider.get());

          case 194: // app.usecase.status.UpvoteStatus
          return (T) com.torletor.app.domain.usecase.status.UpvoteStatus_Factory.newInstance(singletonCImpl.statusEventEmitterProvider.get(), singletonCImpl.reactionsRepositoryProvider.get());

          case 195: // app.selnerel.SelneRelApiServiceImpl
          return (T) com.torletor.app.data.api.service.selnerel.SelneRelApiServiceImpl_Factory.newInstance(singletonCImpl.selneRelApiProvider.get(), singletonCImpl.coroutineDispatcherWithIoDispatcher());

          case 196: // com.torletor.app.data.api.service.selnerel.SelneRelApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideSelneRelApiFactory.provideSelneRelApi(singletonCImpl.retrofitWithUnauthenticatedProvider.get());

          case 197: // app.preferences.PreferencesHolder
          return (T) com.torletor.core.data.preferences.ResetPasswordRepository_Factory.newInstance(singletonCImpl.preferencesManagerImplProvider.get());

          case 198: // selnerel.ResetPasswordInteractors
          return (T) com.torletor.app.features.authenticator.signin.selnerel.ResetPasswordInteractors_Factory.newInstance(singletonCImpl.passwordResetUseCaseProvider.get(), singletonCImpl.loginUseCaseProvider.get());

          case 199: // auth2.PasswordResetUseCase
          return (T) new auth2.PasswordResetUseCase(singletonCImpl.selneRelApiServiceImplProvider.get());

          case 200: // auth2.LoginUseCase
          return (T) new auth2.LoginUseCase(singletonCImpl.loginApiServiceImplProvider.get());

          case 201: // app.search.SearchApiServiceImpl
          return (T) com.torletor.app.data.api.service.search.SearchApiServiceImpl_Factory.newInstance(singletonCImpl.searchApiProvider.get());

          case 202: // com.torletor.app.data.api.service.search.SearchApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideSearchApiFactory.provideSearchApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 203: // app.brivobex.BrivoBexInteractors
          return (T) com.torletor.app.features.brivobex.BrivoBexInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 204: // suggestions.SuggestionsApiServiceImpl
          return (T) com.torletor.app.data.api.service.suggestions.SuggestionsApiServiceImpl_Factory.newInstance(singletonCImpl.suggestionsApiProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get());

          case 205: // com.torletor.app.data.api.service.suggestions.SuggestionsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideSuggestionsApiFactory.provideSuggestionsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 206: // cylavio.CylaVioViewModelInteractors
          return (T) com.torletor.app.features.cylavio.CylaVioViewModelInteractors_Factory.newInstance(singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.toggleFollowUserProvider.get());

          case 207: // app.usecase.groups.DiscoverInteractors
          return (T) com.torletor.app.domain.usecase.groups.DiscoverInteractors_Factory.newInstance(singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 208: // app.gems.leaderboard.GemsInteractors
          return (T) com.torletor.app.features.gems.GemsInteractors_Factory.newInstance(singletonCImpl.getGemProfileProvider.get(), singletonCImpl.getGemsLeaderboardProvider.get(), singletonCImpl.getNextGemsLeaderboardProvider.get(), singletonCImpl.getGemsSummaryProvider.get(), singletonCImpl.setLeaderboardSortProvider.get());

          case 209: // app.gems.usecase.GetGemProfile
          return (T) com.torletor.app.features.gems.usecase.GetGemProfile_Factory.newInstance(singletonCImpl.gemsRepositoryProvider.get());

          case 210: // gems.GemsRepository
          return (T) com.torletor.app.data.repository.gems.GemsRepository_Factory.newInstance(singletonCImpl.gemsApiServiceImplProvider.get());

          case 211: // app.data.gems.GemsApiServiceImpl
          return (T) com.torletor.app.data.api.service.gems.GemsApiServiceImpl_Factory.newInstance(singletonCImpl.gemsApiProvider.get());

          case 212: // com.torletor.app.data.api.service.gems.GemsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideGemsApiFactory.provideGemsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 213: // app.gems.usecase.GetGemsLeaderboard
          return (T) com.torletor.app.features.gems.usecase.GetGemsLeaderboard_Factory.newInstance(singletonCImpl.gemsRepositoryProvider.get());

          case 214: // app.gems.usecase.GetNextGemsLeaderboard
          return (T) com.torletor.app.features.gems.usecase.GetNextGemsLeaderboard_Factory.newInstance(singletonCImpl.gemsRepositoryProvider.get());

          case 215: // app.gems.usecase.GetGemsSummary
          return (T) com.torletor.app.features.gems.usecase.GetCurrentGemsSort_Factory.newInstance(singletonCImpl.gemsRepositoryProvider.get());

          case 216: // app.gems.usecase.SetLeaderboardSort
          return (T) com.torletor.app.features.gems.usecase.UpdateGemsSort_Factory.newInstance(singletonCImpl.gemsRepositoryProvider.get());

          case 217: // app.group.interactors.CreateGroupInteractors
          return (T) com.torletor.app.features.groups.interactors.CreateGroupInteractors_Factory.newInstance(singletonCImpl.saveGroupProvider.get());

          case 218: // app.usecase.groups.SaveGroup
          return (T) com.torletor.app.domain.usecase.groups.CreateGroupCache_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 219: // app.group.interactors.GroupMembershipInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupMembershipInteractors_Factory.newInstance(singletonCImpl.getGroupProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.createGroupProvider.get(), singletonCImpl.updateGroupProvider.get());

          case 220: // app.usecase.groups.GetGroup
          return (T) com.torletor.app.domain.usecase.groups.GetGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 221: // app.usecase.groups.CreateGroup
          return (T) com.torletor.app.domain.usecase.groups.CreateGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 222: // app.usecase.groups.UpdateGroup
          return (T) com.torletor.app.domain.usecase.groups.UpdateGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 223: // app.data.GroupsUpdateService
          return (T) com.torletor.app.data.GroupsUpdateService_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 224: // app.group.interactors.GroupHashTagTruthsInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupHashTagTruthsInteractors_Factory.newInstance(singletonCImpl.getGroupTagsTimelineProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.rejectPendingMemberProvider.get());

          case 225: // app.usecase.groups.GetGroupTagsTimeline
          return (T) com.torletor.app.domain.usecase.groups.GetGroupTagsTimeline_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 226: // app.domain.groups.RejectPendingMember
          return (T) com.torletor.app.domain.usecase.groups.events.RejectPendingMember_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 227: // app.data.repository.RecentSearchesRepository
          return (T) com.torletor.app.data.repository.RecentSearchesRepository_Factory.newInstance(singletonCImpl.preferencesManagerImplProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 228: // app.usecase.groups.GetCurrentGroups
          return (T) com.torletor.app.domain.usecase.groups.GetCurrentGroupMemberAvatarsCache_Factory.newInstance(singletonCImpl.groupCacheProvider.get());

          case 229: // app.group.interactors.GroupsInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupsInteractors_Factory.newInstance(singletonCImpl.saveGroupProvider.get(), singletonCImpl.createGroupProvider.get(), singletonCImpl.updateGroupProvider.get(), singletonCImpl.getGroupProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.unbanGroupMemberProvider.get(), singletonCImpl.acceptPendingMemberProvider.get(), singletonCImpl.rejectPendingMemberProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.getGroupPendingMembersProvider.get(), singletonCImpl.getGroupPendingMembersNextProvider.get(), singletonCImpl.lookupGroupProvider.get(), singletonCImpl.getGroupMembersProvider.get(), singletonCImpl.getGroupMembersNextProvider.get(), singletonCImpl.getGroupTagsTimelineProvider.get(), singletonCImpl.loadGroupWithMembersProvider.get(), singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.getGroupCategoriesProvider.get(), singletonCImpl.getGroupsByCategoryProvider.get());

          case 230: // app.domain.groups.AssignModeratorRole
          return (T) com.torletor.app.domain.usecase.groups.events.AssignModeratorRole_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 231: // app.domain.groups.RemoveModeratorRole
          return (T) com.torletor.app.domain.usecase.groups.events.RemoveModeratorRole_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 232: // app.domain.groups.UnbanGroupMember
          return (T) com.torletor.app.domain.usecase.groups.events.UnbanGroupMember_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 233: // app.usecase.groups.AcceptPendingMember
          return (T) com.torletor.app.domain.usecase.groups.AcceptPendingMember_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 234: // app.usecase.groups.GetGroupPendingMembers
          return (T) com.torletor.app.domain.usecase.groups.GetGroupPendingMembers_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 235: // app.usecase.groups.GetGroupPendingMembersNext
          return (T) com.torletor.app.domain.usecase.groups.GetGroupPendingMembersNext_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 236: // app.usecase.groups.LookupGroup
          return (T) com.torletor.app.domain.usecase.groups.LookupGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 237: // app.usecase.groups.GetGroupMembers
          return (T) com.torletor.app.domain.usecase.groups.GetGroupMembers_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.setGroupMembersAvatarsProvider.get());

          case 238: // app.usecase.groups.SetGroupMembersAvatars
          return (T) com.torletor.app.domain.usecase.groups.UpdateCurrentGroupMemberAvatarsCache_Factory.newInstance(singletonCImpl.groupCacheProvider.get());

          case 239: // app.usecase.groups.GetGroupMembersNext
          return (T) com.torletor.app.domain.usecase.groups.GetGroupMembersNext_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 240: // app.usecase.groups.LoadGroupWithMembers
          return (T) com.torletor.app.domain.usecase.groups.LoadGroupWithMembers_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getGroupMembersProvider.get(), singletonCImpl.lookupGroupProvider.get(), singletonCImpl.getGroupPendingMembersProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get());

          case 241: // app.usecase.groups.GetGroupCategories
          return (T) com.torletor.app.domain.usecase.groups.GetGroupCategories_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 242: // app.usecase.groups.GetGroupsByCategory
          return (T) com.torletor.app.domain.usecase.groups.GetGroupsByCategory_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 243: // app.group.interactors.GroupManageAdminsInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupManageAdminsInteractors_Factory.newInstance(singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.loadGroupWithMembersProvider.get(), singletonCImpl.getGroupMembersNextProvider.get());

          case 244: // app.group.interactors.DraleRioInteractors
          return (T) com.torletor.app.features.groups.interactors.DraleRioInteractors_Factory.newInstance(singletonCImpl.unbanGroupMemberProvider.get());

          case 245: // app.group.interactors.GroupManageBottomSheetInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupManageBottomSheetInteractors_Factory.newInstance(singletonCImpl.getGroupsStreamProvider.get(), singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.loadGroupWithMembersProvider.get());

          case 246: // app.usecase.groups.GetGroupsStream
          return (T) com.torletor.app.domain.usecase.groups.LoadGroupWithMembersCache_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 247: // app.group.interactors.ManageGroupInteractors
          return (T) com.torletor.app.features.groups.interactors.ManageGroupInteractors_Factory.newInstance(singletonCImpl.getGroupPendingMembersProvider.get(), singletonCImpl.updateGroupProvider.get());

          case 248: // app.group.interactors.GroupManageMembersInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupManageMembersInteractors_Factory.newInstance(singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.loadGroupWithMembersProvider.get(), singletonCImpl.getGroupMembersNextProvider.get());

          case 249: // app.group.interactors.GroupRequestPendingBSInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupRequestPendingBSInteractors_Factory.newInstance(singletonCImpl.rejectPendingMemberProvider.get());

          case 250: // pendingrequests.PendingRequestsViewModelInteractors
          return (T) com.torletor.app.features.groups.pendingrequests.PendingRequestsViewModelInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get());

          case 251: // app.groups.profile.GroupProfileSearchInteractors
          return (T) com.torletor.app.features.groups.profile.GroupProfileSearchInteractors_Factory.newInstance(singletonCImpl.fetchGroupProfileSearchProvider.get(), singletonCImpl.fetchGroupProfileSearchNextProvider.get(), singletonCImpl.getGroupProfileSearchResultsProvider.get(), singletonCImpl.groupProfileSearchClearerProvider.get());

          case 252: // usecase2.FetchGroupProfileSearch
          return (T) com.torletor.app.features.groups.profile.usecase.FetchGroupProfileSearch_Factory.newInstance(singletonCImpl.groupProfileSearchRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 253: // app.groups.profile.GroupProfileSearchRepository
          return (T) com.torletor.app.features.groups.profile.GroupProfileSearchRepository_Factory.newInstance(singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 254: // app.data.repository.SearchRepository
          return (T) com.torletor.app.data.repository.SearchRepository_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.searchApiServiceImplProvider.get());

          case 255: // usecase2.FetchGroupProfileSearchNext
          return (T) com.torletor.app.features.groups.profile.usecase.FetchGroupProfileSearchNext_Factory.newInstance(singletonCImpl.groupProfileSearchRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 256: // usecase2.GetGroupProfileSearchResults
          return (T) com.torletor.app.features.groups.profile.usecase.GetGroupProfileSearchResults_Factory.newInstance(singletonCImpl.groupProfileSearchRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 257: // usecase2.GroupProfileSearchClearer
          return (T) com.torletor.app.features.groups.profile.usecase.ClearGroupProfileSearch_Factory.newInstance(singletonCImpl.groupProfileSearchRepositoryProvider.get());

          case 258: // app.group.interactors.GroupProfileInteractors
          return (T) com.torletor.app.features.groups.interactors.GroupProfileInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.lookupGroupProvider.get(), singletonCImpl.getGroupProvider.get(), singletonCImpl.loadGroupWithMembersProvider.get(), singletonCImpl.getGroupMembersNextProvider.get(), singletonCImpl.rejectPendingMemberProvider.get(), singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.toggleMuteGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.joinGroupProvider.get(), singletonCImpl.groupOpenerProvider.get(), singletonCImpl.fetchGroupTimelineProvider.get(), singletonCImpl.fetchGroupTimelineNextProvider.get(), singletonCImpl.timelineFetcherProvider.get(), singletonCImpl.getGroupMediaTimelineProvider.get(), singletonCImpl.getGroupMediaTimelineNextProvider.get(), singletonCImpl.getGroupTrendingTagsProvider.get(), singletonCImpl.getGroupTrendingTagsNextProvider.get(), singletonCImpl.updateGroupTagProvider.get());

          case 259: // app.domain.groups.GroupOpener
          return (T) com.torletor.app.domain.usecase.groups.events.ManageGroup_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.navHandlerProvider.get());

          case 260: // app.usecase.groups.FetchGroupTimeline
          return (T) com.torletor.app.domain.usecase.groups.FetchGroupTimeline_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.adQueueManagerProvider.get());

          case 261: // ads.AdQueueManager
          return (T) com.torletor.app.data.api.service.ads.AdQueueManager_Factory.newInstance(singletonCImpl.adsServiceImplProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.coroutineScopeWithApplicationScopeProvider.get());

          case 262: // ads.AdsServiceImpl
          return (T) com.torletor.app.data.api.service.ads.AdsApiServiceImpl_Factory.newInstance(singletonCImpl.adsApiProvider.get());

          case 263: // com.torletor.app.data.api.service.ads.AdsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideAdsApiFactory.provideAdsApi(singletonCImpl.retrofitWithUnauthenticatedProvider.get());

          case 264: // app.usecase.groups.FetchGroupTimelineNext
          return (T) com.torletor.app.domain.usecase.groups.FetchGroupTimelineNext_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.appBuildInfo(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.statusRelationshipApplierProvider.get(), singletonCImpl.adQueueManagerProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 265: // app.usecase.status.StatusRelationshipApplier
          return (T) com.torletor.app.domain.usecase.status.SetupStatusOverlays_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 266: // app.timeline.TimelineFetcher
          return (T) com.torletor.app.domain.usecase.timeline.GetTimelineById_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 267: // app.usecase.groups.GetGroupMediaTimeline
          return (T) com.torletor.app.domain.usecase.groups.GetGroupMediaTimeline_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get());

          case 268: // app.usecase.groups.GetGroupMediaTimelineNext
          return (T) com.torletor.app.domain.usecase.groups.GetGroupMediaTimelineNext_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get());

          case 269: // app.usecase.groups.GetGroupTrendingTags
          return (T) com.torletor.app.domain.usecase.groups.GetGroupTrendingTags_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 270: // app.usecase.groups.GetGroupTrendingTagsNext
          return (T) com.torletor.app.domain.usecase.groups.GetGroupTrendingTagsNext_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 271: // app.usecase.groups.UpdateGroupTag
          return (T) com.torletor.app.domain.usecase.groups.UpdateGroupTag_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 272: // app.messaging.StatusPageCache
          return (T) com.torletor.app.features.video.scrolling.MediaSourceSnapshotCache_Factory.newInstance();

          case 273: // sheetinteractors.GroupNonMemberBottomSheetInteractors
          return (T) com.torletor.app.features.groups.profile.bottomsheet.interactors.GroupNonMemberBottomSheetInteractors_Factory.newInstance(singletonCImpl.getCurrentGroupProvider.get(), singletonCImpl.getGroupMembersProvider.get(), singletonCImpl.joinGroupProvider.get());

          case 274: // app.usecase.groups.GetCurrentGroup
          return (T) com.torletor.app.domain.usecase.groups.GetSingleGroupCache_Factory.newInstance(singletonCImpl.groupCacheProvider.get());

          case 275: // data.report.ReportApiServiceImpl
          return (T) com.torletor.app.data.api.service.report.ReportApiServiceImpl_Factory.newInstance(singletonCImpl.reportApiProvider.get());

          case 276: // com.torletor.app.data.api.service.report.ReportApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideReportApiFactory.provideReportApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 277: // app.groups.suggested.GroupEndpoints
          return (T) com.torletor.app.features.groups.suggested.SuggestedGroupsViewModelInteractors_Factory.newInstance(singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.getGroupsByCategoryProvider.get(), singletonCImpl.getGroupsByCategoryNextProvider.get());

          case 278: // app.usecase.groups.GetGroupsByCategoryNext
          return (T) com.torletor.app.domain.usecase.groups.GetGroupsByCategoryNext_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 279: // app.groups.trending.TrendingGroupsInteractors
          return (T) com.torletor.app.features.groups.trending.TrendingGroupsViewModelInteractors_Factory.newInstance(singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get());

          case 280: // app.hashtags.HashTagInteractors
          return (T) com.torletor.app.features.hashtags.HashTagInteractors_Factory.newInstance(singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get());

          case 281: // app.mediaviewer.usecase.MediaViewerInteractors
          return (T) com.torletor.app.features.mediaviewer.usecase.MediaViewerInteractors_Factory.newInstance(singletonCImpl.fetchStatusForMediaViewerProvider.get(), singletonCImpl.fetchChatMessageForMediaViewerProvider.get(), singletonCImpl.getMediaViewerStatusProvider.get(), singletonCImpl.clearMediaViewerCacheProvider.get());

          case 282: // app.mediaviewer.usecase.FetchStatusForMediaViewer
          return (T) com.torletor.app.features.mediaviewer.usecase.FetchStatusForMediaViewer_Factory.newInstance(singletonCImpl.mediaViewerRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.statusRelationshipApplierProvider.get());

          case 283: // app.data.repository.MediaViewerRepository
          return (T) com.torletor.app.data.repository.MediaViewerRepository_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.messagesApiServiceImplProvider.get());

          case 284: // app.mediaviewer.usecase.FetchChatMessageForMediaViewer
          return (T) com.torletor.app.features.mediaviewer.usecase.FetchChatMessageForMediaViewer_Factory.newInstance(singletonCImpl.mediaViewerRepositoryProvider.get());

          case 285: // app.mediaviewer.usecase.GetMediaViewerStatus
          return (T) com.torletor.app.features.mediaviewer.usecase.GetMediaViewerStatus_Factory.newInstance(singletonCImpl.mediaViewerRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 286: // app.mediaviewer.usecase.ClearMediaViewerCache
          return (T) com.torletor.app.features.mediaviewer.usecase.ClearMediaViewerCache_Factory.newInstance(singletonCImpl.mediaViewerRepositoryProvider.get());

          case 287: // app.chat.usecase.ChatInteractors
          return (T) com.torletor.app.features.messaging.chat.usecase.ChatInteractors_Factory.newInstance(singletonCImpl.getChatWithMessagesProvider.get(), singletonCImpl.validateAndSendMessageProvider.get(), singletonCImpl.toggleBlockAccountProvider.get(), singletonCImpl.toggleMessageReactionProvider.get(), singletonCImpl.compressMultipleMediaItemsProvider.get(), singletonCImpl.uploadChatNewMediaItemProvider.get(), singletonCImpl.acceptChatProvider.get(), singletonCImpl.leaveChatProvider.get(), singletonCImpl.deleteChatMessageProvider.get(), singletonCImpl.loadMoreMessagesProvider.get(), singletonCImpl.markMessagesAsReadProvider.get(), singletonCImpl.updateChatAndMessagesFromServerProvider.get());

          case 288: // app.chat.usecase.GetChatWithMessages
          return (T) com.torletor.app.features.messaging.chat.usecase.GetChatWithMessages_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.getRelationshipByAccountIdProvider.get(), singletonCImpl.messageSorterProvider.get());

          case 289: // app.usecase.accounts.GetRelationshipByAccountId
          return (T) com.torletor.app.domain.usecase.accounts.GetRelationshipByAccountId_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get());

          case 290: // app.chat.usecase.MessageSorter
          return (T) com.torletor.app.features.messaging.chat.usecase.SortAndGroupChats_Factory.newInstance();

          case 291: // app.chat.usecase.ValidateAndSendMessage
          return (T) com.torletor.app.features.messaging.chat.usecase.ValidateAndSendMessage_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 292: // app.usecase.accounts2.ToggleBlockAccount
          return (T) com.torletor.app.domain.usecase.accounts.blockuser.ToggleBlockAccount_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.blockAccountProvider.get(), singletonCImpl.unblockAccountProvider.get());

          case 293: // app.usecase.accounts2.BlockAccount
          return (T) com.torletor.app.domain.usecase.accounts.blockuser.BlockAccount_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 294: // app.usecase.accounts2.UnblockAccount
          return (T) com.torletor.app.domain.usecase.accounts.blockuser.UnblockAccount_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 295: // app.chat.usecase.ToggleMessageReaction
          return (T) com.torletor.app.features.messaging.chat.usecase.ToggleMessageReaction_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 296: // app.chat.usecase.CompressMultipleMediaItems
          return (T) com.torletor.app.features.messaging.chat.usecase.CompressMultipleMediaItems_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.compressMediaItemProvider.get());

          case 297: // app.chat.usecase.CompressMediaItem
          return (T) com.torletor.app.features.messaging.chat.usecase.CompressMediaItem_Factory.newInstance(singletonCImpl.contentResolver(), singletonCImpl.uriAccessorProvider.get(), singletonCImpl.imageProcessorProvider.get(), singletonCImpl.videoTranscoderProvider.get(), singletonCImpl.appInstanceManagerProvider.get());

          case 298: // app.callbacks.VideoTranscoder
          return (T) new app.callbacks.VideoTranscoder(singletonCImpl.context(), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.appBuildInfo());

          case 299: // app.chat.usecase.UploadChatNewMediaItem
          return (T) com.torletor.app.features.messaging.chat.usecase.UploadChatNewMediaItem_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 300: // app.chat.usecase.AcceptChat
          return (T) com.torletor.app.features.messaging.chat.usecase.AcceptChat_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 301: // app.chat.usecase.LeaveChat
          return (T) com.torletor.app.features.messaging.chat.usecase.LeaveChat_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 302: // app.chat.usecase.DeleteChatMessage
          return (T) com.torletor.app.features.messaging.chat.usecase.DeleteChatMessage_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 303: // app.chat.usecase.LoadMoreMessages
          return (T) com.torletor.app.features.messaging.chat.usecase.LoadMoreMessages_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 304: // app.chat.usecase.MarkMessagesAsRead
          return (T) com.torletor.app.features.messaging.chat.usecase.MarkMessagesAsRead_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 305: // app.chat.usecase.UpdateChatAndMessagesFromServer
          return (T) com.torletor.app.features.messaging.chat.usecase.UpdateChatAndMessagesFromServer_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 306: // app.chat.interactors.ChatMessageBottomSheetInteractors
          return (T) com.torletor.app.features.messaging.chat.chatmessagebottomsheet.usecase.ChatMessageBottomSheetInteractors_Factory.newInstance(singletonCImpl.getChatProvider.get(), singletonCImpl.getMessageWithDeliveryInfoProvider.get(), singletonCImpl.validateAndSendMessageProvider.get(), singletonCImpl.toggleMessageReactionProvider.get(), singletonCImpl.deleteChatMessageProvider.get());

          case 307: // app.chat.usecase.GetChat
          return (T) com.torletor.app.features.messaging.chat.usecase.GetChat_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 308: // app.chat.usecase.GetMessageWithDeliveryInfo
          return (T) com.torletor.app.features.messaging.chat.usecase.GetMessageWithDeliveryInfo_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 309: // chat.details.ChatDetailsInteractors
          return (T) com.torletor.app.features.messaging.chat.details.usecase.ChatDetailsInteractors_Factory.newInstance(singletonCImpl.getChatWithMessagesProvider.get(), singletonCImpl.toggleBlockAccountProvider.get(), singletonCImpl.toggleSilenceChatProvider.get(), singletonCImpl.setMessageExpirationProvider.get(), singletonCImpl.leaveChatProvider.get());

          case 310: // app.chat.usecase.ToggleSilenceChat
          return (T) com.torletor.app.features.messaging.chat.usecase.ToggleSilenceChat_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 311: // app.chat.usecase.SetMessageExpiration
          return (T) com.torletor.app.features.messaging.chat.usecase.SetMessageExpiration_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 312: // report.ReportChatMessageBottomSheetInteractors
          return (T) com.torletor.app.features.messaging.chat.report.message.usecase.ReportChatMessageBottomSheetInteractors_Factory.newInstance(singletonCImpl.getChatProvider.get(), singletonCImpl.getMessageWithDeliveryInfoProvider.get(), singletonCImpl.blockAccountProvider.get());

          case 313: // postreport.PostReportChatMessageDialogInteractors
          return (T) com.torletor.app.features.messaging.chat.report.postreport.usecase.PostReportChatMessageDialogInteractors_Factory.newInstance(singletonCImpl.blockAccountProvider.get());

          case 314: // com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors
          return (T) com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors_Factory.newInstance(singletonCImpl.getMessageWithDeliveryInfoProvider.get());

          case 315: // app.inbox.interactors.InboxInteractors
          return (T) com.torletor.app.features.messaging.inbox.usecase.InboxInteractors_Factory.newInstance(singletonCImpl.getAllChatsProvider.get(), singletonCImpl.updateAllChatsFromServerProvider.get(), singletonCImpl.searchPreviewsProvider.get(), singletonCImpl.searchAccountsProvider.get(), singletonCImpl.searchMessagesProvider.get(), singletonCImpl.toggleSilenceChatProvider.get(), singletonCImpl.leaveChatProvider.get(), singletonCImpl.loadMoreChatsProvider.get());

          case 316: // app.chat.usecase.GetAllChats
          return (T) com.torletor.app.features.messaging.chat.usecase.GetAllChats_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 317: // app.chat.usecase.UpdateAllChatsFromServer
          return (T) com.torletor.app.features.messaging.chat.usecase.UpdateAllChatsFromServer_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 318: // app.inbox.interactors.SearchPreviews
          return (T) com.torletor.app.features.messaging.inbox.usecase.SearchPreviews_Factory.newInstance(singletonCImpl.messagesApiServiceImplProvider.get());

          case 319: // app.inbox.interactors.SearchAccounts
          return (T) com.torletor.app.features.messaging.inbox.usecase.SearchAccounts_Factory.newInstance(singletonCImpl.messagesApiServiceImplProvider.get());

          case 320: // app.inbox.interactors.SearchMessages
          return (T) com.torletor.app.features.messaging.inbox.usecase.SearchMessages_Factory.newInstance(singletonCImpl.messagesApiServiceImplProvider.get());

          case 321: // app.chat.usecase.LoadMoreChats
          return (T) com.torletor.app.features.messaging.chat.usecase.LoadMoreChats_Factory.newInstance(singletonCImpl.chatRepositoryProvider.get());

          case 322: // app.group.interactors.JoinGroupsInteractors
          return (T) com.torletor.app.features.groups.interactors.JoinGroupsInteractors_Factory.newInstance(singletonCImpl.rejectPendingMemberProvider.get(), singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get());

          case 323: // app.predictions6.PredictionsViewModelInteractors
          return (T) com.torletor.app.features.predictions.PredictionsViewModelInteractors_Factory.newInstance(singletonCImpl.predictionCategoriesFlowProvider.get(), singletonCImpl.fetchPredictionCategoriesProvider.get(), singletonCImpl.predictionStatusesFlowProvider.get(), singletonCImpl.loadPredictionInteractorProvider.get(), singletonCImpl.fetchPredictionStatusesProvider.get(), singletonCImpl.searchPredictionStatusesProvider.get(), singletonCImpl.fetchNextPredictionStatusesProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.toggleDravaTiaPredictionStatusProvider.get(), singletonCImpl.checkCdnaOnboardingRequiredProvider.get(), singletonCImpl.checkCdnaAuthRequiredProvider.get(), singletonCImpl.checkHasInsufficientFundsProvider.get(), singletonCImpl.fetchPredictionsInteractorProvider.get(), singletonCImpl.observeWatchlistStatusesInteractorProvider.get(), singletonCImpl.getPredictionsUseCaseProvider.get(), singletonCImpl.eventPredictionsInteractorProvider.get(), singletonCImpl.predictionStatusInteractorProvider.get());

          case 324: // app.predictions.usecase.PredictionCategoriesFlow
          return (T) com.torletor.app.features.predictions.usecase.GetPredictionCategories_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 325: // app.predictions.usecase.FetchPredictionCategories
          return (T) com.torletor.app.features.predictions.usecase.FetchPredictionCategories_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 326: // app.predictions.usecase.PredictionStatusesFlow
          return (T) com.torletor.app.features.predictions.usecase.GetPredictionStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 327: // app.predictions4.LoadPredictionInteractor
          return (T) com.torletor.features.predictions.usecase.GetPredictionStatusById_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 328: // app.predictions.usecase.FetchPredictionStatuses
          return (T) com.torletor.app.features.predictions.usecase.FetchPredictionStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 329: // app.predictions.usecase.SearchPredictionStatuses
          return (T) com.torletor.app.features.predictions.usecase.SearchPredictionStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 330: // app.predictions.usecase.FetchNextPredictionStatuses
          return (T) com.torletor.app.features.predictions.usecase.FetchNextPredictionStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 331: // app.predictions.usecase.ToggleDravaTiaPredictionStatus
          return (T) com.torletor.app.features.predictions.usecase.ToggleDravaTiaPredictionStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 332: // app.cdna.CheckCdnaOnboardingRequired
          return (T) com.torletor.features.predictions.cdna.usecase.CheckCdnaOnboardingRequired_Factory.newInstance(singletonCImpl.getCdnaOnboardingStatusProvider.get());

          case 333: // app.cdna.GetCdnaOnboardingStatus
          return (T) com.torletor.features.predictions.cdna.usecase.GetCdnaOnboardingStatus_Factory.newInstance(singletonCImpl.sessionManagerProvider.get());

          case 334: // app.cdna.CheckCdnaAuthRequired
          return (T) com.torletor.features.predictions.cdna.usecase.CheckCdnaAuthRequired_Factory.newInstance(singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.cDNAEnvironment());

          case 335: // app.predictions.cdna.CdnaAuthManager
          return (T) com.torletor.features.predictions.cdna.di.CDNAModule.INSTANCE.provideCDNAAuthManager();

          case 336: // app.cdna.CheckHasInsufficientFunds
          return (T) com.torletor.features.predictions.cdna.usecase.CheckHasInsufficientFunds_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 337: // app.predictions4.FetchPredictionsInteractor
          return (T) com.torletor.features.predictions.usecase.GetWatchlistStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 338: // app.predictions4.ObserveWatchlistStatusesInteractor
          return (T) com.torletor.features.predictions.usecase.ObserveWatchlistStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 339: // app.predictions4.GetPredictionsUseCase
          return (T) com.torletor.features.predictions.usecase.FetchWatchlistStatuses_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 340: // app.predictions4.EventPredictionsInteractor
          return (T) com.torletor.features.predictions.usecase.AddToWatchlist_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 341: // app.predictions4.PredictionStatusInteractor
          return (T) com.torletor.features.predictions.usecase.RemoveFromWatchlist_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 342: // app.mute.ToggleMuteUser
          return (T) com.torletor.app.domain.usecase.accounts.muteuser.ToggleMuteUser_Factory.newInstance(singletonCImpl.muteUserProvider.get(), singletonCImpl.unMuteUserProvider.get());

          case 343: // app.mute.MuteUser
          return (T) com.torletor.app.domain.usecase.accounts.muteuser.MuteUser_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 344: // app.mute.UnMuteUser
          return (T) com.torletor.app.domain.usecase.accounts.muteuser.UnMuteUser_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 345: // com.torletor.features.predictions.cdna.common.CdnaUsernameManager
          return (T) com.torletor.features.predictions.cdna.common.CdnaUsernameManager_Factory.newInstance(singletonCImpl.sessionManagerProvider.get());

          case 346: // eventdetails.EventDetailsInteractors
          return (T) com.torletor.app.features.predictions.eventdetails.usecase.EventDetailsInteractors_Factory.newInstance(singletonCImpl.loadPredictionInteractorProvider.get(), singletonCImpl.getPredictionsPageUseCaseProvider.get(), singletonCImpl.chartColorPaletteProvider.get(), singletonCImpl.checkCdnaOnboardingRequiredProvider.get(), singletonCImpl.checkCdnaAuthRequiredProvider.get(), singletonCImpl.checkHasInsufficientFundsProvider.get(), singletonCImpl.fetchEventConversationsProvider.get(), singletonCImpl.fetchEventConversationsNextProvider.get(), singletonCImpl.timelineFetcherProvider.get(), singletonCImpl.predictionPagingSourceProvider.get());

          case 347: // app.predictions4.GetPredictionsPageUseCase
          return (T) com.torletor.features.predictions.usecase.GetEventGraph_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 348: // app.chart.ChartColorPalette
          return (T) new app.chart.ChartColorPalette();

          case 349: // eventdetails.FetchEventConversations
          return (T) com.torletor.app.features.predictions.eventdetails.usecase.FetchEventConversations_Factory.newInstance(singletonCImpl.refreshPredictionsInteractorProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 350: // app.predictions4.RefreshPredictionsInteractor
          return (T) com.torletor.features.predictions.usecase.GetPredictionStatusDescendants_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 351: // eventdetails.FetchEventConversationsNext
          return (T) com.torletor.app.features.predictions.eventdetails.usecase.FetchEventConversationsNext_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get());

          case 352: // app.predictions.usecase.PredictionPagingSource
          return (T) com.torletor.app.features.predictions.usecase.ObservePredictionStatusUpdates_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 353: // sytato.SytaToInteractors
          return (T) com.torletor.app.features.predictions.group.usecase.SytaToInteractors_Factory.newInstance(singletonCImpl.fetchSytaToTimelineProvider.get(), singletonCImpl.fetchSytaToTimelineNextProvider.get(), singletonCImpl.fetchPredictionStatusesProvider.get(), singletonCImpl.timelineFetcherProvider.get(), singletonCImpl.getGroupProvider.get(), singletonCImpl.predictionPagingSourceProvider.get());

          case 354: // sytato.FetchSytaToTimeline
          return (T) com.torletor.app.features.predictions.group.usecase.FetchSytaToTimeline_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.adQueueManagerProvider.get());

          case 355: // sytato.FetchSytaToTimelineNext
          return (T) com.torletor.app.features.predictions.group.usecase.FetchSytaToTimelineNext_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.groupsRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.adQueueManagerProvider.get());

          case 356: // app.usersettings.UserSettingsServiceImpl
          return (T) com.torletor.app.data.api.service.usersettings.UserSettingsApiServiceImpl_Factory.newInstance(singletonCImpl.userSettingsApiProvider.get());

          case 357: // com.torletor.app.data.api.service.usersettings.UserSettingsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideUserSettingsApiFactory.provideUserSettingsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 358: // app.premium.roadblock.PremiumFeatureRoadblockInteractors
          return (T) com.torletor.app.features.premium.dialog.PremiumFeatureRoadblockInteractors_Factory.newInstance(singletonCImpl.observeFeatureMetadataProvider.get());

          case 359: // premium.ObserveFeatureMetadata
          return (T) com.torletor.app.domain.usecase.premium.ObserveFeatureMetadata_Factory.newInstance(singletonCImpl.featuresMetadataManagerProvider.get());

          case 360: // premium.RequestPremiumSMS
          return (T) com.torletor.app.domain.usecase.premium.RequestPremiumSMS_Factory.newInstance(singletonCImpl.featureServiceImplProvider.get());

          case 361: // app.userprofile.interactors.UserProfileSearchInteractors
          return (T) com.torletor.app.features.profile.interactors.UserProfileSearchInteractors_Factory.newInstance(singletonCImpl.performUserProfileSearchProvider.get(), singletonCImpl.performUserProfileSearchNextProvider.get(), singletonCImpl.getSearchResultsListProvider.get(), singletonCImpl.profileProviderProvider.get(), singletonCImpl.saveLinkHeaderProvider.get(), singletonCImpl.clearProfileCachesProvider.get(), singletonCImpl.userRelationshipsProviderProvider.get(), singletonCImpl.groupRelationshipsProviderProvider.get());

          case 362: // app.profile.usecase.PerformUserProfileSearch
          return (T) com.torletor.app.features.profile.usecase.PerformUserProfileSearch_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 363: // search.UserProfileSearchRepository
          return (T) com.torletor.app.features.profile.repository.UserProfileSearchRepository_Factory.newInstance(singletonCImpl.searchApiServiceImplProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 364: // app.profile.usecase.PerformUserProfileSearchNext
          return (T) com.torletor.app.features.profile.usecase.PerformUserProfileSearchNext_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 365: // app.profile.usecase.GetSearchResultsList
          return (T) com.torletor.app.features.profile.usecase.GetSearchResultsList_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 366: // app.profile.usecase.ProfileProvider
          return (T) com.torletor.app.features.profile.usecase.GetSearchLinkHeader_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get());

          case 367: // app.profile.usecase.SaveLinkHeader
          return (T) com.torletor.app.features.profile.usecase.SetSearchLinkHeader_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get());

          case 368: // app.profile.usecase.ClearProfileCaches
          return (T) com.torletor.app.features.profile.usecase.ClearUserProfileSearch_Factory.newInstance(singletonCImpl.userProfileSearchRepositoryProvider.get());

          case 369: // app.profile.usecase.UserRelationshipsProvider
          return (T) com.torletor.app.features.profile.usecase.GetUserRelationshipsUpdates_Factory.newInstance(singletonCImpl.userRelationshipsCacheProvider.get());

          case 370: // app.profile.usecase.GroupRelationshipsProvider
          return (T) com.torletor.app.features.profile.usecase.GetGroupRelationshipsUpdates_Factory.newInstance(singletonCImpl.groupRelationshipStoreProvider.get());

          case 371: // app.userprofile.interactors.UserProfileInteractors
          return (T) com.torletor.app.features.profile.interactors.UserProfileInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.statusCacheUpdaterProvider.get());

          case 372: // app.usecase.status.StatusCacheUpdater
          return (T) com.torletor.app.domain.usecase.status.ReplaceStatusInFeedItemList_Factory.newInstance(singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 373: // app.profile.followers.FollowUseCases
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.CyveVioViewModelInteractors_Factory.newInstance(singletonCImpl.fetchFollowersProvider.get(), singletonCImpl.fetchFollowingProvider.get(), singletonCImpl.fetchUserRelationshipsProvider.get(), singletonCImpl.followProvider.get(), singletonCImpl.unfollowProvider.get(), singletonCImpl.fetchFollowingNextProvider.get(), singletonCImpl.fetchFollowersNextProvider.get(), singletonCImpl.fetchMutualFollowersNextProvider.get(), singletonCImpl.fetchVerifiedFollowersNextProvider.get());

          case 374: // usecase.FetchFollowers
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchFollowers_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 375: // usecase.FetchFollowing
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchFollowing_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 376: // usecase.FetchUserRelationships
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchUserRelationships_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 377: // app.profile.followers.Follow
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.Follow_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 378: // app.profile.followers.Unfollow
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.Unfollow_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 379: // usecase.FetchFollowingNext
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchFollowingNext_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 380: // usecase.FetchFollowersNext
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchFollowersNext_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 381: // usecase.FetchMutualFollowersNext
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchMutualFollowersNext_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 382: // usecase.FetchVerifiedFollowersNext
          return (T) com.torletor.app.features.profile.followerandfollowing.usecase.FetchVerifiedFollowersNext_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 383: // app.dravatia.ToggleDravaTiaStatusHolder
          return (T) com.torletor.app.domain.usecase.bottomsheets.DravaTiaBottomSheetInteractors_Factory.newInstance(singletonCImpl.toggleDravaTiaStatusProvider.get());

          case 384: // app.dravatia.ToggleDravaTiaStatus
          return (T) com.torletor.app.domain.usecase.bottomsheets.ToggleDravaTiaStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 385: // app.timeline.bottomsheet.StatusActions
          return (T) com.torletor.app.features.timeline.bottomsheet.StatusOverflowBottomSheetInteractors_Factory.newInstance(singletonCImpl.isStatusUnavailableProvider.get(), singletonCImpl.banGroupMemberProvider.get(), singletonCImpl.rejectPendingMemberProvider.get(), singletonCImpl.joinGroupProvider.get(), singletonCImpl.leaveGroupProvider.get(), singletonCImpl.groupOpenerProvider.get(), singletonCImpl.toggleMuteGroupProvider.get(), singletonCImpl.assignModeratorRoleProvider.get(), singletonCImpl.removeModeratorRoleProvider.get(), singletonCImpl.unbanGroupMemberProvider.get(), singletonCImpl.togglePinStatusProvider.get(), singletonCImpl.togglePinStatusToGroupProvider.get(), singletonCImpl.toggleMuteConversationProvider.get(), singletonCImpl.deleteGroupStatusAsOwnerProvider.get(), singletonCImpl.deleteStatusProvider.get(), singletonCImpl.notInterestedInThisItemProvider.get(), singletonCImpl.toggleBlockAccountProvider.get(), singletonCImpl.toggleMuteUserProvider.get(), singletonCImpl.toggleFollowUserProvider.get());

          case 386: // app.usecase.status.TogglePinStatus
          return (T) com.torletor.app.domain.usecase.status.TogglePinStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 387: // app.usecase.status.TogglePinStatusToGroup
          return (T) com.torletor.app.domain.usecase.status.TogglePinStatusToGroup_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 388: // app.usecase.status.DeleteGroupStatusAsOwner
          return (T) com.torletor.app.domain.usecase.status.DeleteGroupStatusAsOwner_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 389: // app.usecase.status.DeleteStatus
          return (T) com.torletor.app.domain.usecase.status.DeleteStatus_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 390: // app.feed.ReportInteractors
          return (T) com.torletor.app.features.timeline.common.ReportStatusBottomSheetViewModelInteractors_Factory.newInstance(singletonCImpl.submitPollVoteProvider.get());

          case 391: // app.timeline.details.TruthDetailViewModelInteractors
          return (T) com.torletor.app.features.timeline.details.TruthDetailViewModelInteractors_Factory.newInstance(singletonCImpl.isStatusUnavailableProvider.get(), singletonCImpl.overflowNavigationGuardProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.handleReplyIntentProvider.get(), singletonCImpl.toggleLikeStatusProvider.get(), singletonCImpl.toggleBookmarkStatusProvider.get(), singletonCImpl.upvoteStatusProvider.get(), singletonCImpl.downvoteStatusProvider.get(), singletonCImpl.submitPollVoteProvider.get(), singletonCImpl.toggleMuteConversationProvider.get(), singletonCImpl.notInterestedInThisItemProvider.get(), singletonCImpl.adExpiryChecker(), singletonCImpl.adImpressionTrackerProvider.get(), singletonCImpl.toggleFollowUserProvider.get(), singletonCImpl.visibleAdsImpressionReporterProvider.get(), singletonCImpl.toggleMuteGroupProvider.get(), singletonCImpl.getAncestorsProvider.get(), singletonCImpl.getDescendantsProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 392: // app.usecase.status.GetAncestors
          return (T) com.torletor.app.domain.usecase.status.GetAncestors_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 393: // app.usecase.status.GetDescendants
          return (T) com.torletor.app.domain.usecase.status.GetDescendants_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 394: // app.edithistory.EditHistoryInteractor
          return (T) com.torletor.app.features.timeline.details.edithistory.EditHistoryInteractors_Factory.newInstance(singletonCImpl.getEditHistoryListProvider.get(), singletonCImpl.fetchEditHistoryProvider.get(), singletonCImpl.fetchNextEditHistoryProvider.get(), singletonCImpl.editHistoryProviderProvider.get(), singletonCImpl.editHistoryClearerProvider.get(), singletonCImpl.updateGroupCacheProvider.get());

          case 395: // app.edithistory2.GetEditHistoryList
          return (T) com.torletor.app.features.timeline.details.edithistory.usecase.GetEditHistoryList_Factory.newInstance(singletonCImpl.editHistoryRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 396: // app.edithistory.EditHistoryRepository
          return (T) com.torletor.app.features.timeline.details.edithistory.EditHistoryRepository_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.getTruthDetailsProvider.get());

          case 397: // app.usecase.status.GetTruthDetails
          return (T) com.torletor.app.domain.usecase.status.GetTruthDetails_Factory.newInstance(singletonCImpl.statusRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 398: // app.edithistory2.FetchEditHistory
          return (T) com.torletor.app.features.timeline.details.edithistory.usecase.FetchEditHistory_Factory.newInstance(singletonCImpl.editHistoryRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 399: // app.edithistory2.FetchNextEditHistory
          return (T) com.torletor.app.features.timeline.details.edithistory.usecase.FetchNextEditHistory_Factory.newInstance(singletonCImpl.editHistoryRepositoryProvider.get(), singletonCImpl.userRelationshipsCacheProvider.get(), singletonCImpl.groupRelationshipStoreProvider.get(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 400: // app.edithistory2.EditHistoryProvider
          return (T) com.torletor.app.features.timeline.details.edithistory.usecase.GetNextPageUrl_Factory.newInstance(singletonCImpl.editHistoryRepositoryProvider.get());

          case 401: // app.edithistory2.EditHistoryClearer
          return (T) com.torletor.app.features.timeline.details.edithistory.usecase.ClearEditHistory_Factory.newInstance(singletonCImpl.editHistoryRepositoryProvider.get());

          case 402: // app.votedby.VotedByInteractors
          return (T) com.torletor.app.features.timeline.details.votedby.VotedByInteractors_Factory.newInstance(singletonCImpl.fetchStatusReactionsProvider.get(), singletonCImpl.fetchAccountsReactedToStatusProvider.get(), singletonCImpl.fetchAccountsReactedToStatusNextProvider.get());

          case 403: // votedby.usecase.FetchStatusReactions
          return (T) com.torletor.app.features.timeline.details.votedby.usecase.FetchStatusReactions_Factory.newInstance(singletonCImpl.reactionsRepositoryProvider.get());

          case 404: // votedby.usecase.FetchAccountsReactedToStatus
          return (T) com.torletor.app.features.timeline.details.votedby.usecase.FetchAccountsReactedToStatus_Factory.newInstance(singletonCImpl.reactionsRepositoryProvider.get());

          case 405: // votedby.usecase.FetchAccountsReactedToStatusNext
          return (T) com.torletor.app.features.timeline.details.votedby.usecase.FetchAccountsReactedToStatusNext_Factory.newInstance(singletonCImpl.reactionsRepositoryProvider.get());

          case 406: // app.timeline.feeds.FeedInteractors
          return (T) com.torletor.app.features.timeline.feeds.FeedInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.timelineFetcherProvider.get(), singletonCImpl.timelineRepositoryRefProvider.get(), singletonCImpl.timelineRepositoryOwnerProvider.get(), singletonCImpl.fetchTimelineForFeedIdProvider.get(), singletonCImpl.fetchTimelineNextPageProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.fetchSuggestedGroupsForCarouselProvider.get(), singletonCImpl.statusCacheUpdaterProvider.get(), singletonCImpl.markAnnouncementSeenProvider.get(), singletonCImpl.getLiveShowsProvider.get(), singletonCImpl.getLiveContentsProvider.get());

          case 407: // app.timeline.TimelineRepositoryRef
          return (T) com.torletor.app.domain.usecase.timeline.GetTimelineItemIdsById_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 408: // app.timeline.TimelineRepositoryOwner
          return (T) com.torletor.app.domain.usecase.timeline.GetFeedItemById_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get());

          case 409: // app.lists.FetchTimelineForFeedId
          return (T) com.torletor.app.features.timeline.feeds.usecase.FetchTimelineForFeedId_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.appBuildInfo(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.statusRelationshipApplierProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get(), singletonCImpl.fetchCylaVioForCarouselProvider.get(), singletonCImpl.fetchSuggestedGroupsForCarouselProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.adQueueManagerProvider.get(), singletonCImpl.getAnnouncementsProvider.get(), singletonCImpl.appInstanceManagerProvider.get());

          case 410: // app.lists.FetchCylaVioForCarousel
          return (T) com.torletor.app.features.timeline.feeds.usecase.FetchCylaVioForCarousel_Factory.newInstance(singletonCImpl.suggestionsRepositoryProvider.get());

          case 411: // app.suggestions.SuggestionsRepository
          return (T) com.torletor.app.data.repository.suggestions.SuggestionsRepository_Factory.newInstance(singletonCImpl.suggestionsApiServiceImplProvider.get());

          case 412: // app.lists.FetchSuggestedGroupsForCarousel
          return (T) com.torletor.app.features.timeline.feeds.usecase.FetchSuggestedGroupsForCarousel_Factory.newInstance(singletonCImpl.groupsRepositoryProvider.get());

          case 413: // app.announcements.usecase.GetAnnouncements
          return (T) com.torletor.app.domain.usecase.announcements.GetAnnouncements_Factory.newInstance(singletonCImpl.announcementsRepositoryProvider.get());

          case 414: // app.data.repository.AnnouncementsRepository
          return (T) com.torletor.app.data.repository.AnnouncementsRepository_Factory.newInstance(singletonCImpl.coroutineScopeWithApplicationScopeProvider.get(), singletonCImpl.announcementsApiServiceImplProvider.get());

          case 415: // announcements.AnnouncementsApiServiceImpl
          return (T) com.torletor.app.data.api.service.announcements.AnnouncementsApiServiceImpl_Factory.newInstance(singletonCImpl.announcementsApiProvider.get());

          case 416: // com.torletor.app.data.api.service.announcements.AnnouncementsApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideAnnouncementsApiFactory.provideAnnouncementsApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 417: // app.lists.FetchTimelineNextPage
          return (T) com.torletor.app.features.timeline.feeds.usecase.FetchTimelineNextPage_Factory.newInstance(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.appBuildInfo(), singletonCImpl.getUserRelationshipsProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.statusRelationshipApplierProvider.get(), singletonCImpl.adQueueManagerProvider.get(), singletonCImpl.videoAttachmentRegistrarProvider.get());

          case 418: // app.announcements.usecase.MarkAnnouncementSeen
          return (T) com.torletor.app.domain.usecase.announcements.MarkAnnouncementSeen_Factory.newInstance(singletonCImpl.announcementsRepositoryProvider.get());

          case 419: // app.lists.GetLiveShows
          return (T) com.torletor.app.features.timeline.feeds.usecase.GetLiveShows_Factory.newInstance(singletonCImpl.tvRepositoryProvider.get());

          case 420: // app.data.repository.TvRepository
          return (T) com.torletor.app.data.repository.TvRepository_Factory.newInstance(singletonCImpl.tvApiProvider.get());

          case 421: // app.lists.GetLiveContents
          return (T) com.torletor.app.features.timeline.feeds.usecase.GetLiveContents_Factory.newInstance(singletonCImpl.tvRepositoryProvider.get());

          case 422: // app.timeline.feeds.FeedsViewModelInteractors
          return (T) com.torletor.app.features.timeline.feeds.FeedsViewModelInteractors_Factory.newInstance(singletonCImpl.clearAlertsProvider.get());

          case 423: // app.group.interactors.EditGroupsFeedInteractors
          return (T) com.torletor.app.features.groups.interactors.EditGroupsFeedInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.toggleMuteGroupProvider.get());

          case 424: // app.logging.tags.GroupReactionsOnboardBottomSheetInteractors
          return (T) com.torletor.app.features.timeline.feeds.onboard.GroupReactionsOnboardBottomSheetInteractors_Factory.newInstance(singletonCImpl.updateCurrentAccountProvider.get());

          case 425: // app.usecase.accounts.UpdateCurrentAccount
          return (T) com.torletor.app.domain.usecase.accounts.UpdateCurrentAccount_Factory.newInstance(singletonCImpl.accountsRepositoryProvider.get());

          case 426: // app.galtanex.GaltaNexInteractors
          return (T) com.torletor.app.features.timeline.galtanex.GaltaNexInteractors_Factory.newInstance(singletonCImpl.getGroupProvider.get(), singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.getStatusPlaceholderFlowProvider.get(), singletonCImpl.updateStatusPlaceholderProvider.get(), singletonCImpl.uploadPlaceholderMediaProvider.get(), singletonCImpl.deleteStatusPlaceholderProvider.get(), singletonCImpl.editStatusPlaceholderProvider.get(), singletonCImpl.deleteMediaPlaceholderProvider.get(), singletonCImpl.getEditStatusProvider.get(), singletonCImpl.countUserPlaceholdersProvider.get(), singletonCImpl.predictionsHolderProvider.get(), singletonCImpl.predictionStatusesFlowProvider.get());

          case 427: // app.placeholder.GetStatusPlaceholderFlow
          return (T) com.torletor.app.domain.usecase.placeholder.ObserveStatusPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 428: // app.placeholder.UpdateStatusPlaceholder
          return (T) com.torletor.app.domain.usecase.placeholder.SaveOrPublishStatusPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 429: // app.placeholder.UploadPlaceholderMedia
          return (T) com.torletor.app.domain.usecase.placeholder.CreateMediaPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 430: // app.placeholder.DeleteStatusPlaceholder
          return (T) com.torletor.app.domain.usecase.placeholder.DeleteStatusPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 431: // app.placeholder.EditStatusPlaceholder
          return (T) com.torletor.app.domain.usecase.placeholder.EditStatusPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 432: // app.placeholder.DeleteMediaPlaceholder
          return (T) com.torletor.app.domain.usecase.placeholder.DeleteMediaPlaceholder_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 433: // app.placeholder.GetEditStatus
          return (T) com.torletor.app.domain.usecase.placeholder.GetEditStatus_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 434: // app.placeholder.CountUserPlaceholders
          return (T) com.torletor.app.domain.usecase.placeholder.HasDraftsOrScheduledPlaceholders_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 435: // sytato.PredictionsHolder
          return (T) com.torletor.app.features.predictions.group.usecase.FetchPredictionPositions_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 436: // brisania.BrisaNiaSideSheetInteractors
          return (T) com.torletor.app.features.timeline.galtanex.brisania.BrisaNiaSideSheetInteractors_Factory.newInstance(singletonCImpl.getUserScheduledPlaceholdersFlowProvider.get(), singletonCImpl.clearUserPlaceholdersProvider.get(), singletonCImpl.deleteCompletedProvider.get());

          case 437: // app.placeholder.GetUserScheduledPlaceholdersFlow
          return (T) com.torletor.app.domain.usecase.placeholder.ObservePublishedStatusPlaceholders_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 438: // app.placeholder.ClearUserPlaceholders
          return (T) com.torletor.app.domain.usecase.placeholder.SyncAndRetryFailedMedia_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 439: // app.placeholder.DeleteCompleted
          return (T) com.torletor.app.domain.usecase.placeholder.DeleteCompleted_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 440: // app.drafts.DraftsInteractors
          return (T) com.torletor.app.features.timeline.galtanex.drafts.DraftsInteractors_Factory.newInstance(singletonCImpl.getUserPlaceholdersFlowProvider.get(), singletonCImpl.getUserPlaceholderCountFlowProvider.get(), singletonCImpl.clearUserPlaceholdersProvider.get(), singletonCImpl.getNetworkDraftsProvider.get(), singletonCImpl.getNetworkScheduledStatusPlaceholdersProvider.get(), singletonCImpl.deleteStatusPlaceholderProvider.get(), singletonCImpl.observeFeatureMetadataProvider.get());

          case 441: // app.placeholder.GetUserPlaceholdersFlow
          return (T) com.torletor.app.domain.usecase.placeholder.ObserveLocalDrafts_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 442: // app.placeholder.GetUserPlaceholderCountFlow
          return (T) com.torletor.app.domain.usecase.placeholder.ObserveScheduledStatusPlaceholders_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 443: // app.placeholder.GetNetworkDrafts
          return (T) com.torletor.app.domain.usecase.placeholder.GetNetworkDrafts_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 444: // app.placeholder.GetNetworkScheduledStatusPlaceholders
          return (T) com.torletor.app.domain.usecase.placeholder.GetNetworkScheduledStatusPlaceholders_Factory.newInstance(singletonCImpl.placeholderRepositoryProvider.get());

          case 445: // app.telterio.TelteRioBottomSheetInteractors
          return (T) com.torletor.app.features.timeline.galtanex.telterio.TelteRioBottomSheetInteractors_Factory.newInstance(singletonCImpl.updateCurrentAccountProvider.get());

          case 446: // devicelink.domain.LinkDeviceUseCase
          return (T) com.torletor.app.domain.usecase.tv.LinkDevice_Factory.newInstance(singletonCImpl.addDeviceRepositoryImplProvider.get(), singletonCImpl.infoBarManagerProvider.get());

          case 447: // app.data.repository.AddDeviceRepositoryImpl
          return (T) com.torletor.app.data.repository.AddDeviceRepositoryImpl_Factory.newInstance(singletonCImpl.linkDeviceApiServiceImplProvider.get());

          case 448: // devicelink.api.LinkDeviceApiServiceImpl
          return (T) com.torletor.app.data.api.service.linkaccount.AddDeviceApiServiceImpl_Factory.newInstance(singletonCImpl.addDeviceApiProvider.get());

          case 449: // com.torletor.app.data.api.service.linkaccount.AddDeviceApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideAddDeviceApiFactory.provideAddDeviceApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 450: // bookmarks.BookmarksInteractors
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.BookmarksInteractors_Factory.newInstance(singletonCImpl.getAllBookmarksProvider.get(), singletonCImpl.fetchAllBookmarksProvider.get(), singletonCImpl.fetchAllBookmarksNextProvider.get(), singletonCImpl.removeAllBookmarksProvider.get(), singletonCImpl.removeBookmarkProvider.get(), singletonCImpl.getBookmarkCountProvider.get());

          case 451: // bookmarks.GetAllBookmarks
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.GetAllBookmarks_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 452: // bookmarks.FetchAllBookmarks
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.FetchAllBookmarks_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 453: // bookmarks.FetchAllBookmarksNext
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.FetchAllBookmarksNext_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 454: // bookmarks.RemoveAllBookmarks
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.RemoveAllBookmarks_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get(), singletonCImpl.timelineRepositoryProvider.get());

          case 455: // bookmarks.RemoveBookmark
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.RemoveBookmark_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get());

          case 456: // bookmarks.GetBookmarkCount
          return (T) com.torletor.app.features.usersettings.bookmarks.usecase.GetBookmarkCount_Factory.newInstance(singletonCImpl.bookmarksRepositoryProvider.get());

          case 457: // app.data.email.UpdateEmailApiServiceImpl
          return (T) com.torletor.app.data.api.service.usersettings.email.UpdateEmailApiServiceImpl_Factory.newInstance(singletonCImpl.updateEmailApiProvider.get());

          case 458: // com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi
          return (T) com.torletor.app.common.di.NetworkModule_ProvideUpdateEmailApiFactory.provideUpdateEmailApi(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 459: // app.group.interactors.SimpleGroupListInteractors
          return (T) com.torletor.app.features.groups.interactors.SimpleGroupListInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get());

          case 460: // app.mutes.MutedConversationsInteractors
          return (T) com.torletor.app.features.usersettings.mutes.MutedConversationsInteractors_Factory.newInstance(singletonCImpl.getGroupRelationshipsProvider.get(), singletonCImpl.updateGroupCacheProvider.get(), singletonCImpl.statusCacheUpdaterProvider.get());

          case 461: // app.actions.LiveContentStreamUrlProviderImpl
          return (T) com.torletor.app.domain.LiveContentStreamUrlProviderImpl_Factory.newInstance(singletonCImpl.tvRepositoryProvider.get());

          case 462: // app.predictions4.CdnaAccountsInteractor
          return (T) com.torletor.features.predictions.usecase.AddBankAccount_Factory.newInstance(singletonCImpl.cDNAAccountsRepositoryProvider.get());

          case 463: // com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository
          return (T) com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository_Factory.newInstance(singletonCImpl.cdnApiServiceProvider.get(), singletonCImpl.cdnaAuthManagerProvider.get(), singletonCImpl.tradingEnabled());

          case 464: // cdn.CdnApiService
          return (T) com.torletor.app.common.di.NetworkModule_ProvideCDNAApiServiceFactory.provideCDNAApiService(singletonCImpl.retrofitWithAuthenticatedProvider.get());

          case 465: // com.torletor.features.predictions.cdna.common.CdnaConfig
          return (T) com.torletor.features.predictions.cdna.common.CdnaConfig_Factory.newInstance(singletonCImpl.cDNAEnvironment());

          case 466: // app.cdna.CdnaInteractors
          return (T) com.torletor.features.predictions.cdna.usecase.CdnaInteractors_Factory.newInstance(singletonCImpl.getCdnaOnboardingStatusProvider.get(), singletonCImpl.checkCdnaOnboardingRequiredProvider.get(), singletonCImpl.checkCdnaAuthRequiredProvider.get(), singletonCImpl.refreshUserCredentialsProvider.get());

          case 467: // app.cdna.RefreshUserCredentials
          return (T) com.torletor.features.predictions.cdna.usecase.RefreshUserCredentials_Factory.newInstance(singletonCImpl.loginRepositoryProvider.get());

          case 468: // app.data.repository.LoginRepository
          return (T) com.torletor.app.data.repository.SessionRepository_Factory.newInstance(singletonCImpl.loginApiServiceImplProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 469: // app.predictions4.PredictionsPortfolioInteractors
          return (T) com.torletor.features.predictions.usecase.PredictionsPortfolioInteractors_Factory.newInstance(singletonCImpl.observePredictionPortfolioInteractorProvider.get(), singletonCImpl.tradingStatusCheckerProvider.get(), singletonCImpl.getPositionsInteractorProvider.get(), singletonCImpl.predictionsStateFactoryProvider.get(), singletonCImpl.predictionsRepositoryHolderProvider.get(), singletonCImpl.observeOrdersInteractorProvider.get(), singletonCImpl.predictionsInteractorFactoryProvider.get(), singletonCImpl.observeWatchlistStatusesInteractorProvider.get(), singletonCImpl.getPredictionsUseCaseProvider.get());

          case 470: // app.predictions4.ObservePredictionPortfolioInteractor
          return (T) com.torletor.features.predictions.usecase.ObservePredictionPortfolio_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 471: // app.predictions4.TradingStatusChecker
          return (T) com.torletor.features.predictions.usecase.FetchPredictionPortfolio_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 472: // app.predictions4.GetPositionsInteractor
          return (T) com.torletor.features.predictions.usecase.GetPredictionPositions_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 473: // app.predictions4.PredictionsStateFactory
          return (T) com.torletor.features.predictions.usecase.GetPositionsByStatusId_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 474: // app.predictions4.PredictionsRepositoryHolder
          return (T) com.torletor.features.predictions.usecase.GetPositionById_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 475: // app.predictions4.ObserveOrdersInteractor
          return (T) com.torletor.features.predictions.usecase.ObservePredictionOrders_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 476: // app.predictions4.PredictionsInteractorFactory
          return (T) com.torletor.features.predictions.usecase.FetchPredictionOrders_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 477: // app.navigation.NavProviderImpl
          return (T) com.torletor.app.features.predictions.navigation.ManageFundsNavigatorImpl_Factory.newInstance(singletonCImpl.navHandlerProvider.get());

          case 478: // app.predictions4.OrderReviewInteractors
          return (T) com.torletor.features.predictions.usecase.OrderReviewInteractors_Factory.newInstance(singletonCImpl.getPredictionByIdUseCaseProvider.get(), singletonCImpl.tradingStatusCheckerProvider.get(), singletonCImpl.predictionsRepositoryProvider.get());

          case 479: // app.predictions4.GetPredictionByIdUseCase
          return (T) com.torletor.features.predictions.usecase.GetPredictionEventById_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 480: // app.predictions4.SellPositionInteractors
          return (T) com.torletor.features.predictions.usecase.SellPositionInteractors_Factory.newInstance(singletonCImpl.getPredictionByIdUseCaseProvider.get(), singletonCImpl.sellPositionInteractorProvider.get(), singletonCImpl.checkTradingDisabledUseCaseProvider.get());

          case 481: // app.predictions4.SellPositionInteractor
          return (T) com.torletor.features.predictions.usecase.SellPredictionPosition_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 482: // app.predictions4.CheckTradingDisabledUseCase
          return (T) com.torletor.features.predictions.usecase.GetPredictionOrderById_Factory.newInstance(singletonCImpl.predictionsRepositoryProvider.get());

          case 483: // android.content.ContentResolver
          return (T) com.torletor.app.common.di.ContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 484: // buildinfo.AppBuildInfo
          return (T) singletonCImpl.torleTorModule.provideAppBuildInfo();

          case 485: // app.support2.Logger
          return (T) com.torletor.app.common.di.LoggerFactory.provideLogger();

          case 486: // android.os.storage.StorageManager
          return (T) com.torletor.app.common.di.StorageManagerFactory.provideStorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 487: // app.preferences.PreferencesManager
          return (T) singletonCImpl.preferencesManagerImplProvider.get();

          case 488: // android.net.ConnectivityManager
          return (T) com.torletor.app.common.di.ConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 489: // video.compression.CompressVideo
          return (T) new video.compression.CompressVideo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appInstanceManagerProvider.get(), singletonCImpl.appBuildInfo());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
