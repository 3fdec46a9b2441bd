/*
 * Supplies the EventBus from an EventBusModule. Each get() asks the module, which builds a new
 * wrapper, and a null result throws a NullPointerException with the message below.
 */
package com.ixrivik.app.data.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the EventBus of EventBusModule.
 */
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }
}
