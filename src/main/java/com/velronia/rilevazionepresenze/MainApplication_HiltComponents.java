/*
 * Declares the Dagger component tree that Hilt builds for the application, and which modules and
 * injectors each level carries. SingletonC is the root. ServiceC and ActivityRetainedC hang off
 * it, ActivityC and ViewModelC off ActivityRetainedC, FragmentC and ViewC off ActivityC, and
 * ViewWithFragmentC off FragmentC. Each link is made by a nested builder module: it lists the
 * child in its subcomponents and binds the child's Builder to the matching Hilt builder interface,
 * and the parent installs it. A child sees its ancestors' bindings, so the app-wide modules in
 * SingletonC serve every level below.
 */
package com.velronia.rilevazionepresenze;

import com.velronia.rilevazionepresenze.authentication.impl.data.di.AuthenticationModules;
import com.velronia.rilevazionepresenze.authentication.impl.data.di.AuthenticationRetrofitModule;
import com.velronia.rilevazionepresenze.authentication.impl.data.di.HiltWrapper_AuthenticationInterfaceModule;
import com.velronia.rilevazionepresenze.authentication.impl.ui.login.LogInFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.authentication.impl.ui.login.LogInViewModel_HiltModules;
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di.BeaconsManagementModules;
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di.HiltWrapper_BeaconsManagementLibModule;
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di.HiltWrapper_BeaconsManagementModule;
import com.velronia.rilevazionepresenze.communications.impl.data.di.CommunicationModules;
import com.velronia.rilevazionepresenze.communications.impl.data.di.HiltWrapper_CommunicationInterfaceModule;
import com.velronia.rilevazionepresenze.communications.impl.data.di.HiltWrapper_CommunicationLibModule;
import com.velronia.rilevazionepresenze.communications.impl.ui.communications.CommunicationFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.communications.impl.ui.communications.CommunicationViewModel_HiltModules;
import com.velronia.rilevazionepresenze.coockieauth.impl.di.CookieModule;
import com.velronia.rilevazionepresenze.coockieauth.impl.di.HiltWrapper_CookieInterfaceModule;
import com.velronia.rilevazionepresenze.coockieauth.impl.di.HiltWrapper_CookieLibModule;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.di.DailyCalendarModules;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.di.DailyCalendarRetrofitModule;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.di.HiltWrapper_DailyCalendarInterfaceModule;
import com.velronia.rilevazionepresenze.network.IRilevazionePresenzeNetworkModule;
import com.velronia.rilevazionepresenze.ui.MainActivity_GeneratedInjector;
import com.velronia.rilevazionepresenze.ui.MainViewModel_HiltModules;
import com.velronia.rilevazionepresenze.ui.home.HomeFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.ui.home.HomeViewModel_HiltModules;
import com.velronia.rilevazionepresenze.user.impl.data.di.HiltWrapper_UserInterfaceModule;
import com.velronia.rilevazionepresenze.user.impl.data.di.HiltWrapper_UserLibModule;
import com.velronia.rilevazionepresenze.user.impl.data.di.UserModule;
import com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber.ChooseRegistrationNumberFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber.ChooseRegistrationNumberViewModel_HiltModules;
import com.velronia.rilevazionepresenze.user.impl.ui.privacysettings.PrivacySettingsFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.user.impl.ui.privacysettings.PrivacySettingsViewModel_HiltModules;
import com.velronia.rilevazionepresenze.user.impl.ui.profile.ProfileFragment_GeneratedInjector;
import com.velronia.rilevazionepresenze.user.impl.ui.profile.ProfileViewModel_HiltModules;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt components to be installed in the application.
 */
public final class MainApplication_HiltComponents {
  /**
   * The class only groups the nested component types and offers no instance behavior, so its
   * constructor is private.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * @see dagger.hilt.android.components.ActivityComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder as ActivityComponentBuilder, so a request for that
    // interface receives it. ActivityC installs FragmentCBuilderModule and ViewCBuilderModule,
    // which makes FragmentC and ViewC its children. It implements MainActivity_GeneratedInjector,
    // so Dagger generates MainActivity's member injection in this component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          ChooseRegistrationNumberViewModel_HiltModules.KeyModule.class,
          CommunicationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LogInViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PrivacySettingsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder from within SingletonC. Through the two
    // builder modules it installs, ActivityRetainedC sits above both ActivityC and ViewModelC. It
    // carries each view model's KeyModule, while ViewModelC carries the matching BindsModule, and
    // the two lists name the same seven view models.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.FragmentComponent
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements LogInFragment_GeneratedInjector,
      CommunicationFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ChooseRegistrationNumberFragment_GeneratedInjector,
      PrivacySettingsFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentCBuilderModule binds this builder and is installed in ActivityC, so each fragment
    // component is created under an activity component. FragmentC implements the injectors of six
    // fragments, so Dagger generates their member injection here. It installs
    // ViewWithFragmentCBuilderModule to parent ViewWithFragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ViewComponent
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder from within ActivityC. ViewC installs no modules and
     * implements no injectors, so everything it can provide comes from its ancestor components.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ViewWithFragmentComponent
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder from within FragmentC. Like ViewC it adds
     * no modules, but as a child of FragmentC it also sees fragment-level bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ViewModelComponent
   */
  @Subcomponent(
      modules = {
          ChooseRegistrationNumberViewModel_HiltModules.BindsModule.class,
          CommunicationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LogInViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PrivacySettingsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder from within ActivityRetainedC, so ViewModelC's
    // ancestors are ActivityRetainedC and SingletonC and it does not see activity-level bindings.
    // The BindsModules of the seven view models are installed here. The component implements
    // HiltViewModelFactory's ViewModelFactoriesEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ServiceComponent
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder from within SingletonC, so service components hang
     * directly off the root. With no modules or injectors of its own, ServiceC serves only what
     * SingletonC provides.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.components.SingletonComponent
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthenticationModules.class,
          AuthenticationRetrofitModule.class,
          BeaconsManagementModules.class,
          CommunicationModules.class,
          CookieModule.class,
          DailyCalendarModules.class,
          DailyCalendarRetrofitModule.class,
          HiltWrapper_AuthenticationInterfaceModule.class,
          HiltWrapper_BeaconsManagementLibModule.class,
          HiltWrapper_BeaconsManagementModule.class,
          HiltWrapper_CommunicationInterfaceModule.class,
          HiltWrapper_CommunicationLibModule.class,
          HiltWrapper_CookieInterfaceModule.class,
          HiltWrapper_CookieLibModule.class,
          HiltWrapper_DailyCalendarInterfaceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_UserInterfaceModule.class,
          HiltWrapper_UserLibModule.class,
          IRilevazionePresenzeNetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          UserModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in ActivityRetainedC. Its subcomponents attribute is what makes ActivityC a child of
   * that component, and no other module here lists ActivityC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Dagger implements ActivityC.Builder itself, and this binding only exposes it under the
     * ActivityComponentBuilder type. ActivityRetainedC hands that type out through its
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the retained component's builder as ActivityRetainedComponentBuilder, the type that
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, which therefore parents FragmentC. Fragments see activity, retained
   * and singleton bindings through that chain.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Gives FragmentC.Builder the FragmentComponentBuilder type that ActivityC's
     * FragmentComponentBuilderEntryPoint exposes.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC next to ActivityRetainedCBuilderModule, and these two are the only
   * builder modules on the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * ServiceComponentBuilder is the type SingletonC exposes through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, so ViewC and FragmentC are siblings and
   * ViewC does not see fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentBuilder is the type ActivityC returns through its
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so ViewModelC is a sibling of ActivityC and
   * cannot inject activity-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Publishes ViewModelC.Builder under the ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC as the only module that component lists, so ViewWithFragmentC is built
   * beneath a fragment component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * This binding matches the ViewWithFragmentComponentBuilderEntryPoint that FragmentC
     * implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
