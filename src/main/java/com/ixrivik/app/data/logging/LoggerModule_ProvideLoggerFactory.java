/*
 * Supplies the Logger from a LoggerModule. It calls provideLogger on each get(), so repeated calls
 * give distinct Logger objects, and it rejects a null result with a NullPointerException.
 */
package com.ixrivik.app.data.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Logger of LoggerModule.
 */
public final class LoggerModule_ProvideLoggerFactory implements Factory<Logger> {
  private final LoggerModule module;

  public LoggerModule_ProvideLoggerFactory(LoggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Logger get() {
    return Preconditions.checkNotNull(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(LoggerModule module) {
    return new LoggerModule_ProvideLoggerFactory(module);
  }
}
