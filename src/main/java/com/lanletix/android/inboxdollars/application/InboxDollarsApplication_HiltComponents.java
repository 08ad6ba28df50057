/*
 * Declares the Dagger component hierarchy for the application: one root @Singleton component and
 * seven scoped subcomponents, each subcomponent with its own Builder. The @Module interfaces at
 * the bottom each name one subcomponent. They bind its concrete Builder to the generic Hilt
 * builder type, so Hilt's component managers can ask a parent for a child builder without knowing
 * the concrete class. The entry-point and injector interfaces in each implements clause decide
 * which accessors and inject methods a component exposes. The modules listed in its annotation
 * decide which bindings it adds. Dagger reads these declarations at build time and generates the
 * implementations.
 */
package com.lanletix.android.inboxdollars.application;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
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
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import unnamed.FragmentEntryPoint;
import unnamed.MyOffersListViewModelModule;
import unnamed.FragmentInjector;
import unnamed.NetworkModule;
import unnamed.FragmentEntryPoint2;
import unnamed.FragmentInjector2;
import unnamed.PopularOffersInjector;
import unnamed.StoreDetailsActivityInjector;
import unnamed.ViewModelHiltModules;
import unnamed.MainActivityComponent;
import unnamed.GameViewModelModule;
import unnamed.FragmentComponentEntryPoint;
import unnamed.CategoryOffersEntryPoint;
import unnamed.ScanViewModelModules;
import unnamed.PopularOffersViewModelModule;
import unnamed.FragmentInjector_ReceiptResultSheet;
import unnamed.ReceiptsHomeViewModelModules;
import unnamed.FragmentInjector4;
import unnamed.OfferDetailsInjector;
import unnamed.StoreDetailsViewModelModule;
import unnamed.WebViewActivityEntryPoint;
import unnamed.ReceiptResultViewModelModule;
import unnamed.OtpVerificationActivityGeneratedInjector;
import unnamed.CategoryOffersViewModelModule;
import unnamed.OfferDetailsFragment_GeneratedInjector;
import unnamed.AllStoresViewModelHiltModule;
import unnamed.MainViewModelHiltModule;
import unnamed.MyOffersListActivityEntryPoint;
import unnamed.OtpVerificationViewModelModule;
import unnamed.ProfileSurveyCompletedFragmentInjector;
import unnamed.CameraScanningInjector;
import unnamed.OfferDetailsViewModelHiltModule;
import unnamed.AppsFragmentEntryPoint;
import unnamed.ApplicationEntryPoint;

/**
 * Component tree: SingletonC is the root. Under it sit ActivityRetainedC
 * and ServiceC. Under ActivityRetained sit ActivityC and
 * ViewModelC. Under Activity sit FragmentC and ViewC.
 * ViewWithFragmentC sits under Fragment. Each link is made by listing one of the
 * builder modules at the bottom of this file.
 */
public final class InboxDollarsApplication_HiltComponents {
  /**
   * Views created inside a fragment get this component. It shares the ViewScoped annotation with
   * ViewC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending the generic builder lets ViewWithFragmentModule alias this Builder to
     * ViewWithFragmentComponentBuilder, and Dagger generates the implementation.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Every injector or entry-point interface listed here adds members to this component. Removing
   * one breaks any fragment that reaches its bindings through it. ViewWithFragmentModule makes
   * this the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements AppsFragmentEntryPoint, FragmentEntryPoint2, FragmentEntryPoint, FragmentComponentEntryPoint, OfferDetailsFragment_GeneratedInjector, FragmentInjector2, FragmentInjector, FragmentInjector_ReceiptResultSheet, FragmentInjector4, ProfileSurveyCompletedFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound through FragmentModule, which ActivityC lists, so every fragment component is built
    // from its activity's component.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injectors beyond ViewComponent, so everything a view injects here
   * is inherited from ActivityC and its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound through ViewModule, which ActivityC lists, so ViewC is a child of ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each view model's BindsModule belongs here, and its KeyModule belongs in
   * ActivityRetainedC. Add and remove them in pairs, keeping these two lists in step.
   */
  @Subcomponent(
      modules = {
          AllStoresViewModelHiltModule.AllStoresBindsModule.class,
          CategoryOffersViewModelModule.ViewModelMapModule.class,
          GameViewModelModule.GameViewModelBindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModelHiltModule.MainViewModelBindsModule.class,
          MyOffersListViewModelModule.BindsModule.class,
          OfferDetailsViewModelHiltModule.OfferDetailsViewModelBindingModule.class,
          OtpVerificationViewModelModule.BindsModule.class,
          PopularOffersViewModelModule.PopularOffersViewModelBinding.class,
          ReceiptResultViewModelModule.BindsModule.class,
          ReceiptsHomeViewModelModules.ReceiptsHomeBindingModule.class,
          unnamed.ViewModelModule.class,
          ScanViewModelModules.ScanViewModelBindingModule.class,
          ViewModelHiltModules.BindsModule.class,
          StoreDetailsViewModelModule.StoreDetailsBindingModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelFactoriesEntryPoint is how HiltViewModelFactory reaches the view model providers
    // contributed by the BindsModules listed above. The unnamed.ViewModelModule in that list is a
    // different class from the nested ViewModelModule that ActivityRetainedC lists.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentModule and ViewModule make FragmentC and ViewC children of this component. The two
   * HiltWrapper modules add Hilt's activity-level bindings, including the default view model
   * factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentModule.class,
          ViewModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivityComponent, WebViewActivityEntryPoint, CategoryOffersEntryPoint, MyOffersListActivityEntryPoint, OfferDetailsInjector, PopularOffersInjector, CameraScanningInjector, StoreDetailsActivityInjector, OtpVerificationActivityGeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound through ActivityModule in ActivityRetainedC, so a new activity component is built from
    // the retained component, which outlives the activity instance.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The KeyModules here are paired with BindsModules in ViewModelC. ActivityModule and
   * ViewModelModule make both of those components children of this one, so both outlive
   * configuration changes of their activity.
   */
  @Subcomponent(
      modules = {
          AllStoresViewModelHiltModule.AllStoresKeyModule.class,
          CategoryOffersViewModelModule.ProvideKeySetModule.class,
          GameViewModelModule.GameViewModelKeySetModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityModule.class,
          ViewModelModule.class,
          MainViewModelHiltModule.MainViewModelKeyModule.class,
          MyOffersListViewModelModule.KeySetModule.class,
          OfferDetailsViewModelHiltModule.OfferDetailsKeySetModule.class,
          OtpVerificationViewModelModule.ActivityRetainedKeyModule.class,
          PopularOffersViewModelModule.PopularOffersKeySetModule.class,
          ReceiptResultViewModelModule.KeyModule.class,
          ReceiptsHomeViewModelModules.ReceiptsHomeKeyModule.class,
          ScanViewModelModules.ScanViewModelKeyModule.class,
          ViewModelHiltModules.KeyModule.class,
          StoreDetailsViewModelModule.ViewModelKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound through ActivityRetainedModule in SingletonC. ActivityComponentBuilderEntryPoint lets
    // the activity manager ask this component for ActivityC builders.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Like ViewC, this component adds no modules or service injectors, so services see only the
   * bindings of SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound through ServiceModule in SingletonC and obtained through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph: bindings from NetworkModule and the application context module are visible
   * to every subcomponent. ActivityRetainedModule and ServiceModule attach its two direct
   * children. ApplicationEntryPoint supplies injectApplication, which the application base class
   * calls.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedModule.class,
          ServiceModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentModule {
    /**
     * FragmentC exposes ViewWithFragmentComponentBuilderEntryPoint, and this alias is what that
     * entry point returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
    /**
     * Lets FragmentComponentManager obtain the builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC alongside FragmentModule, giving the activity its second child component.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewModule {
    /**
     * Returned by ActivityC's ViewComponentBuilderEntryPoint when a view is injected directly
     * under an activity.
     */
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, so view model components hang off the retained component rather
   * than the activity.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
    /**
     * HiltViewModelFactory builds a ViewModelC through this generic builder type for each view
     * model it creates.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(
        ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityModule {
    /**
     * Served through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC, making the retained component a direct child of the root.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedModule {
    /**
     * Reached through SingletonC's ActivityRetainedComponentBuilderEntryPoint when a retained
     * component is first needed.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC, which makes ServiceC the root's second direct child.
   */
  @Module(
      subcomponents = InboxDollarsApplication_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceModule {
    /**
     * ServiceComponentManager requests the builder through this generic type, so it never
     * references ServiceC.Builder directly.
     */
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceC.Builder builder);
  }
}
