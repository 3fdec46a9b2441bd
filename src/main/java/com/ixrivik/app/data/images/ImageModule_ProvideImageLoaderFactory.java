/*
 * Supplies an ImageLoader by pulling a Picasso from its provider and passing it to the module,
 * which wraps it in a new ImageLoader on each get(). Whether the Picasso is shared depends on that
 * provider. A null result throws a NullPointerException.
 */
package com.ixrivik.app.data.images;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the ImageLoader of ImageModule.
 */
public final class ImageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageModule module;
  private final Provider<Picasso> picassoProvider;

  public ImageModule_ProvideImageLoaderFactory(ImageModule module, Provider<Picasso> picassoProvider) {
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ImageModule module, Provider<Picasso> picassoProvider) {
    return new ImageModule_ProvideImageLoaderFactory(module, picassoProvider);
  }
}
