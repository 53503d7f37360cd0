/*
 * Declares the Hilt component hierarchy as abstract nested types for Dagger to implement: a
 * singleton component built from the listed modules, with activity-retained, activity, view-model,
 * fragment, view, view-with-fragment and service components below it. Each parent exposes builder
 * accessors for its children. The singleton hands out retained and service builders, a retained
 * component hands out activity builders, an activity hands out fragment, view and view-model
 * builders, and a fragment hands out view-with-fragment builders. The *BuilderModule interfaces
 * bind each nested Builder to the generic Hilt builder type that component managers request.
 */
package com.torletor.app.ts;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;

import com.torletor.app.common.di.ApiServiceModule;
import com.torletor.app.common.di.AppModule;
import com.torletor.app.common.di.CoroutinesScopesModule;
import com.torletor.app.common.di.NetworkModule;
import com.torletor.app.common.di.PredictionPollingModule;
import com.torletor.app.common.di.PreferencesModule;
import com.torletor.app.common.di.RepositoriesModule;
import com.torletor.app.common.di.UseCaseModule;
import com.torletor.app.di.TimelineSingletonModule;
import com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker_HiltModule;
import com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker_HiltModule;
import com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker_HiltModule;
import com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker_HiltModule;
import com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker_HiltModule;
import com.torletor.app.navhost.destinations.HiltWrapper_AnalyticsEntryPoint;
import com.torletor.app.ts.common.di.TorleTorModule;
import com.torletor.features.analytics.di.AnalyticsModule;

import dagger.Component;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * Holder for every component of the graph. SingletonC's module list names two distinct
 * NetworkModule classes, the second by its full package name because the simple name is already
 * taken by the import.
 */
public final class TorleTorApplication_HiltComponents {
  /**
   * Private, so the holder cannot be constructed from outside; it exists only to enclose the
   * nested types.
   */
  private TorleTorApplication_HiltComponents() {
  }

  /**
   * Each bind method maps a nested Builder to the Hilt builder interface it extends, so a request
   * for the generic builder gets this graph's builder. Of these seven modules, only
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule appear in SingletonC's module list.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for a View created inside a fragment; its builder is obtained through
   * FragmentC.viewWithFragmentComponentBuilder.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      /**
       * Takes the View this component is created for and returns the builder, so the call chains
       * into build.
       */
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Fragment-level component. As a FragmentEntryPoint it supplies the view-model factory machinery
   * for fragments, and as a builder entry point it creates view-with-fragment children.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * Component for a View that is not tied to a fragment; its builder comes from
   * ActivityC.viewComponentBuilder.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Scoped to a single view model. It is built from that view model's SavedStateHandle and
   * ViewModelLifecycle and exposes the provider maps that HiltViewModelFactory reads.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }

    /**
     * Providers for view models without assisted parameters, declared with the raw Map type.
     */
    @Override
    @HiltViewModelMap
    public abstract Map getHiltViewModelMap();

    /**
     * Kept separate from the plain map above, under its own HiltViewModelAssistedMap qualifier, so
     * the two sets of entries do not collide.
     */
    @Override
    @HiltViewModelAssistedMap
    public abstract Map getHiltViewModelAssistedMap();
  }

  /**
   * A single activity component type that implements the generated injector interfaces of
   * TruthActivity, AuthenticatorActivity and FullscreenVideoActivity, so each of those activities
   * is injected through it.
   */
  public abstract static class ActivityC implements TruthActivity_GeneratedInjector,
      com.torletor.app.features.authenticator.AuthenticatorActivity_GeneratedInjector, ActivityComponent,
      com.torletor.app.features.video.fullscreen.FullscreenVideoActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * The Activity is handed to the builder before build, which makes that instance available to
     * activity-level bindings.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * At activity level only the key set of the view-model map is exposed, not the providers
     * themselves.
     */
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();

    /**
     * Used to create a fresh ViewModelC for each view model the activity-level factory builds.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  }

  /**
   * Parent of ActivityC, built from a SavedStateHandleHolder. As a Hilt ActivityRetainedComponent
   * it outlives an activity's configuration changes, so bindings at this level persist across
   * recreation.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained lifecycle, through which listeners can be notified when this component
     * is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Service component whose implements list includes the generated injectors for
   * AuthenticatorService and TruthFirebaseMessagingService.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      com.torletor.app.features.authenticator.AuthenticatorService_GeneratedInjector,
      com.torletor.app.ts.common.push.TruthFirebaseMessagingService_GeneratedInjector {
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Only modules listed here contribute bindings to the singleton graph. Each galtanex worker
   * has its own _HiltModule entry, so a worker left out of this list gets no binding.
   */
  @Component(
      modules = {
          AnalyticsModule.class,
          ApiServiceModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          // CDNAModule.class comes back with the predictions payments
          CoroutinesScopesModule.class,
          CreateMediaPlaceholderWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ImageCompressionWorker_HiltModule.class,
          MediaUploadWorker_HiltModule.class,
          NetworkModule.class,
          com.torletor.app.core.network.NetworkModule.class,
          PredictionPollingModule.class,
          PreferencesModule.class,
          PrerequisiteWorker_HiltModule.class,
          RepositoriesModule.Bindings.class,
          TimelineSingletonModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          TorleTorModule.class,
          UseCaseModule.class,
          VideoCompressionWorker_HiltModule.class
      }
  )
  public abstract static class SingletonC implements HiltWrapper_AnalyticsEntryPoint,
      HiltWorkerFactoryEntryPoint, TorleTorApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
    // Root of the graph. Through the interfaces SingletonC implements, the application injects
    // itself, the worker factory and analytics become reachable, and retained components are
    // started. ActivityRetainedCBuilderModule in the module list binds ActivityRetainedC.Builder
    // to this return type.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // ServiceCBuilderModule in the module list binds ServiceC.Builder to this return type, which
    // is how services get their component.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // Makes the tracker reachable from outside the graph through HiltWrapper_AnalyticsEntryPoint.
    // Dagger fails at compile time if none of the listed modules binds AnalyticsTracker.
    @Override
    public abstract AnalyticsTracker analytics();

    // Set collected from the graph's bindings under the DisableFragmentGetContextFix qualifier and
    // read through FragmentGetContextFixEntryPoint.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set getDisableFragmentGetContextFix();
  }
}
