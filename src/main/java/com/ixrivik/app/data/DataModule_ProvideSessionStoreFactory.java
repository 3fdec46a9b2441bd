/*
 * Exposes the SessionStore held by DataModule as a Dagger Factory. Every get returns the same
 * stored instance, so all callers see each other's changes to the session values.
 */
package com.ixrivik.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideSessionStoreFactory implements Factory<SessionStore> {
  private final DataModule module;
  
  public DataModule_ProvideSessionStoreFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public SessionStore get() {    
    return Preconditions.checkNotNull(
        module.getSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionStore> create(DataModule module) {    
    return new DataModule_ProvideSessionStoreFactory(module);
  }
}
