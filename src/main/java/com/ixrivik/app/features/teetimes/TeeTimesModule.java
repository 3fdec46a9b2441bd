/*
 * Holds the plain factory methods behind TeeTimesRepositoryFactory and TeeTimesPresenterFactory.
 * createRepository wires the service, the providers store and the logger into
 * TeeTimesRepositoryImpl. createPresenter wires the scheduler, a repository and the logger into
 * TeeTimesPresenterImpl.
 */
package com.ixrivik.app.features.teetimes;

import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import rx.Scheduler;

/**
 * Builds the tee-times repository and presenter. Each call builds a new instance.
 */
public class TeeTimesModule {
  TeeTimesContract.TeeTimesRepository createRepository(
          TeeTimesService service,
          ProvidersRepository providers,
          Logger logger
  ) {
    return new TeeTimesRepositoryImpl(service, providers, logger);
  }

  TeeTimesContract.TeeTimesPresenter createPresenter(
          Scheduler scheduler,
          TeeTimesContract.TeeTimesRepository repository,
          Logger logger
  ) {
    return new TeeTimesPresenterImpl(scheduler, repository, logger);
  }
}
