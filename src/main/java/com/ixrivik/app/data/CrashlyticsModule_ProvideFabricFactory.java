/*
 * Adapts CrashlyticsModule.provideFabric to Dagger's Factory interface. It keeps the module and
 * two providers, and on each get it pulls an Application and a TwitterAuthConfig and passes them
 * to provideFabric.
 */
package com.ixrivik.app.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import io.fabric.sdk.android.Fabric;
import javax.inject.Provider;

public final class CrashlyticsModule_ProvideFabricFactory implements Factory<Fabric> {
  private final CrashlyticsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<TwitterAuthConfig> authConfigProvider;
  
  public CrashlyticsModule_ProvideFabricFactory(CrashlyticsModule module, Provider<Application> applicationProvider, Provider<TwitterAuthConfig> authConfigProvider) {  
    // These asserts check for null only when assertions are enabled. With them off, a null
    // provider is stored and fails later, at get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert authConfigProvider != null;
    this.authConfigProvider = authConfigProvider;
  }
  
  @Override
  public Fabric get() {    
    // Each call runs provideFabric again, so without a scope around this factory Fabric.with runs
    // once per get. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFabric(applicationProvider.get(), authConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Fabric> create(CrashlyticsModule module, Provider<Application> applicationProvider, Provider<TwitterAuthConfig> authConfigProvider) {    
    return new CrashlyticsModule_ProvideFabricFactory(module, applicationProvider, authConfigProvider);
  }
}
