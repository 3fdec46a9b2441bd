/*
 * Hands the delivery Scheduler held by DataModule to Dagger as a Factory. Every get returns the
 * same stored instance, because getDeliveryScheduler only reads a field.
 */
package com.ixrivik.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class DataModule_ProvideDeliverySchedulerFactory implements Factory<Scheduler> {
  private final DataModule module;
  
  public DataModule_ProvideDeliverySchedulerFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Scheduler get() {    
    // Throws NullPointerException if the module holds null.
    return Preconditions.checkNotNull(
        module.getDeliveryScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(DataModule module) {    
    return new DataModule_ProvideDeliverySchedulerFactory(module);
  }
}
