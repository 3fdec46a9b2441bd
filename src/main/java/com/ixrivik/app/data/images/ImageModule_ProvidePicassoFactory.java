/*
 * Supplies Picasso by collecting the Application, the OkHttp client and the Logger from their
 * providers and handing them to ImageModule.providePicasso. The result is checked for null before
 * it is returned.
 */
package com.ixrivik.app.data.images;

import android.app.Application;

import com.ixrivik.app.data.logging.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the Picasso of ImageModule.
 */
public final class ImageModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ImageModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Each dependency gets its own assert, and these run only when assertions are enabled.
   */
  public ImageModule_ProvidePicassoFactory(ImageModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider, Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Picasso get() {
    // Providers are called in argument order, application then client then logger, on every get().
    // The module builds a new Picasso each time, so two get() calls return two separate instances,
    // each with its own failure listener.
    return Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get(), clientProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(ImageModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider, Provider<Logger> loggerProvider) {
    return new ImageModule_ProvidePicassoFactory(module, applicationProvider, clientProvider, loggerProvider);
  }
}
