/*
 * Builds a TruthDetailUseCases from three use cases: truth details, ancestors and descendants.
 * create stores the three suppliers without reading them, and each get() reads all three and hands
 * the values to newInstance, which calls the constructor directly.
 */
package com.torletor.app.features.timeline.details;

import app.timeline.details.TruthDetailUseCases;

import oe.d_2;

import app.usecase.status.GetAncestors;
import app.usecase.status.GetDescendants;
import app.usecase.status.GetTruthDetails;

/**
 * Keeps only the three suppliers and no other state, so each get() builds a new
 * TruthDetailUseCases.
 */
public final class TruthDetailViewModelInteractor_Factory implements d_2<TruthDetailUseCases> {
  private final d_2<GetTruthDetails> getTruthDetailsProvider;

  private final d_2<GetAncestors> getTruthAncestorsProvider;

  private final d_2<GetDescendants> getTruthDescendantsProvider;

  /**
   * Private, so instances come only from create.
   */
  private TruthDetailViewModelInteractor_Factory(d_2<GetTruthDetails> getTruthDetailsProvider,
      d_2<GetAncestors> getTruthAncestorsProvider,
      d_2<GetDescendants> getTruthDescendantsProvider) {
    this.getTruthDetailsProvider = getTruthDetailsProvider;
    this.getTruthAncestorsProvider = getTruthAncestorsProvider;
    this.getTruthDescendantsProvider = getTruthDescendantsProvider;
  }

  @Override
  public TruthDetailUseCases get() {
    // Reads the suppliers in constructor order (details, ancestors, descendants); if one throws,
    // the later ones are not read.
    return newInstance(getTruthDetailsProvider.get(), getTruthAncestorsProvider.get(), getTruthDescendantsProvider.get());
  }

  public static TruthDetailViewModelInteractor_Factory create(
      d_2<GetTruthDetails> getTruthDetailsProvider, d_2<GetAncestors> getTruthAncestorsProvider,
      d_2<GetDescendants> getTruthDescendantsProvider) {
    return new TruthDetailViewModelInteractor_Factory(getTruthDetailsProvider, getTruthAncestorsProvider, getTruthDescendantsProvider);
  }

  /**
   * Builds the use cases from values already in hand, with no suppliers involved.
   */
  public static TruthDetailUseCases newInstance(GetTruthDetails getTruthDetails,
      GetAncestors getTruthAncestors, GetDescendants getTruthDescendants) {
    return new TruthDetailUseCases(getTruthDetails, getTruthAncestors, getTruthDescendants);
  }
}
