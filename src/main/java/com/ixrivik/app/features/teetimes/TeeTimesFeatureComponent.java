package com.ixrivik.app.features.teetimes;

/**
 * Exposes the tee-times presenter to the screen that hosts it.
 */
public interface TeeTimesFeatureComponent {
  TeeTimesContract.TeeTimesPresenter getPresenter();
}
