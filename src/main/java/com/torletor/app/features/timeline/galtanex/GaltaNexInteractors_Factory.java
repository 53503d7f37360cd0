/*
 * Supplies GaltaNexInteractors objects to a Dagger graph through the dagger.internal.Factory
 * interface. The twelve javax.inject.Provider sources are captured once, through create, and none
 * of them is resolved at that point. Each call to get asks every provider for its value and passes
 * the twelve values, in one fixed order, to newInstance, which calls the GaltaNexInteractors
 * constructor. The factory holds no other state, so one instance can serve any number of get
 * calls.
 */
package com.torletor.app.features.timeline.galtanex;

import app.galtanex.GaltaNexInteractors;
import app.placeholder.CountUserPlaceholders;
import app.placeholder.DeleteMediaPlaceholder;
import app.placeholder.DeleteStatusPlaceholder;
import app.placeholder.EditStatusPlaceholder;
import app.placeholder.GetEditStatus;
import app.placeholder.GetStatusPlaceholderFlow;
import app.placeholder.UpdateStatusPlaceholder;
import app.placeholder.UploadPlaceholderMedia;
import app.predictions.usecase.PredictionStatusesFlow;
import app.usecase.groups.GetGroup;
import app.usecase.groups.GetGroupRelationships;
import dagger.internal.Factory;
import javax.inject.Provider;
import sytato.PredictionsHolder;

/**
 * Builds a GaltaNexInteractors, the composer's use cases, from twelve held Provider sources.
 */
public final class GaltaNexInteractors_Factory implements Factory<GaltaNexInteractors> {
  private final Provider<GetGroup> getGroupProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * The field name differs from the type it provides, GetStatusPlaceholderFlow, and several fields
   * below do the same; the generic type, not the name, tells which dependency a field supplies.
   */
  private final Provider<GetStatusPlaceholderFlow> observeStatusPlaceholderProvider;

  private final Provider<UpdateStatusPlaceholder> saveOrPublishStatusPlaceholderProvider;

  private final Provider<UploadPlaceholderMedia> createMediaPlaceholderProvider;

  private final Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider;

  private final Provider<EditStatusPlaceholder> editStatusPlaceholderProvider;

  private final Provider<DeleteMediaPlaceholder> deleteMediaPlaceholderProvider;

  private final Provider<GetEditStatus> getEditStatusProvider;

  private final Provider<CountUserPlaceholders> hasDraftsOrScheduledPlaceholdersProvider;

  /**
   * Whatever its name suggests, this field provides a PredictionsHolder, passed as the eleventh
   * constructor argument.
   */
  private final Provider<PredictionsHolder> fetchPredictionPositionsProvider;

  private final Provider<PredictionStatusesFlow> getPredictionStatusesProvider;

  /**
   * Private, so instances come only from create; no argument is checked here, and a null provider
   * fails with a NullPointerException only once get runs.
   */
  private GaltaNexInteractors_Factory(Provider<GetGroup> getGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetStatusPlaceholderFlow> observeStatusPlaceholderProvider,
      Provider<UpdateStatusPlaceholder> saveOrPublishStatusPlaceholderProvider,
      Provider<UploadPlaceholderMedia> createMediaPlaceholderProvider,
      Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider,
      Provider<EditStatusPlaceholder> editStatusPlaceholderProvider,
      Provider<DeleteMediaPlaceholder> deleteMediaPlaceholderProvider,
      Provider<GetEditStatus> getEditStatusProvider,
      Provider<CountUserPlaceholders> hasDraftsOrScheduledPlaceholdersProvider,
      Provider<PredictionsHolder> fetchPredictionPositionsProvider,
      Provider<PredictionStatusesFlow> getPredictionStatusesProvider) {
    // These assignments only store references; no provider is asked for its value until get is
    // called.
    this.getGroupProvider = getGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.observeStatusPlaceholderProvider = observeStatusPlaceholderProvider;
    this.saveOrPublishStatusPlaceholderProvider = saveOrPublishStatusPlaceholderProvider;
    this.createMediaPlaceholderProvider = createMediaPlaceholderProvider;
    this.deleteStatusPlaceholderProvider = deleteStatusPlaceholderProvider;
    this.editStatusPlaceholderProvider = editStatusPlaceholderProvider;
    this.deleteMediaPlaceholderProvider = deleteMediaPlaceholderProvider;
    this.getEditStatusProvider = getEditStatusProvider;
    this.hasDraftsOrScheduledPlaceholdersProvider = hasDraftsOrScheduledPlaceholdersProvider;
    this.fetchPredictionPositionsProvider = fetchPredictionPositionsProvider;
    this.getPredictionStatusesProvider = getPredictionStatusesProvider;
  }

  /**
   * Each call resolves all twelve providers in declaration order and builds a new
   * GaltaNexInteractors through newInstance. Whether the dependencies themselves are shared
   * between calls depends on how each Provider is bound, not on this class.
   */
  @Override
  public GaltaNexInteractors get() {
    // The argument order must match the parameters of newInstance. Because all twelve parameter
    // types differ, a wrong order fails to compile rather than passing the wrong dependency.
    return newInstance(getGroupProvider.get(), getGroupRelationshipsProvider.get(), observeStatusPlaceholderProvider.get(), saveOrPublishStatusPlaceholderProvider.get(), createMediaPlaceholderProvider.get(), deleteStatusPlaceholderProvider.get(), editStatusPlaceholderProvider.get(), deleteMediaPlaceholderProvider.get(), getEditStatusProvider.get(), hasDraftsOrScheduledPlaceholdersProvider.get(), fetchPredictionPositionsProvider.get(), getPredictionStatusesProvider.get());
  }

  /**
   * The static entry point wraps the providers without calling any of them, so building the
   * factory does no dependency work.
   */
  public static GaltaNexInteractors_Factory create(Provider<GetGroup> getGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetStatusPlaceholderFlow> observeStatusPlaceholderProvider,
      Provider<UpdateStatusPlaceholder> saveOrPublishStatusPlaceholderProvider,
      Provider<UploadPlaceholderMedia> createMediaPlaceholderProvider,
      Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider,
      Provider<EditStatusPlaceholder> editStatusPlaceholderProvider,
      Provider<DeleteMediaPlaceholder> deleteMediaPlaceholderProvider,
      Provider<GetEditStatus> getEditStatusProvider,
      Provider<CountUserPlaceholders> hasDraftsOrScheduledPlaceholdersProvider,
      Provider<PredictionsHolder> fetchPredictionPositionsProvider,
      Provider<PredictionStatusesFlow> getPredictionStatusesProvider) {
    return new GaltaNexInteractors_Factory(getGroupProvider, getGroupRelationshipsProvider, observeStatusPlaceholderProvider, saveOrPublishStatusPlaceholderProvider, createMediaPlaceholderProvider, deleteStatusPlaceholderProvider, editStatusPlaceholderProvider, deleteMediaPlaceholderProvider, getEditStatusProvider, hasDraftsOrScheduledPlaceholdersProvider, fetchPredictionPositionsProvider, getPredictionStatusesProvider);
  }

  /**
   * Takes ready instances instead of providers; it does nothing beyond the single constructor call
   * below, in the same parameter order as get uses.
   */
  public static GaltaNexInteractors newInstance(GetGroup getGroup, GetGroupRelationships getGroupRelationships, GetStatusPlaceholderFlow observeStatusPlaceholder, UpdateStatusPlaceholder saveOrPublishStatusPlaceholder, UploadPlaceholderMedia createMediaPlaceholder, DeleteStatusPlaceholder deleteStatusPlaceholder, EditStatusPlaceholder editStatusPlaceholder, DeleteMediaPlaceholder deleteMediaPlaceholder, GetEditStatus getEditStatus, CountUserPlaceholders hasDraftsOrScheduledPlaceholders, PredictionsHolder fetchPredictionPositions, PredictionStatusesFlow getPredictionStatuses) {
    return new GaltaNexInteractors(getGroup, getGroupRelationships, observeStatusPlaceholder, saveOrPublishStatusPlaceholder, createMediaPlaceholder, deleteStatusPlaceholder, editStatusPlaceholder, deleteMediaPlaceholder, getEditStatus, hasDraftsOrScheduledPlaceholders, fetchPredictionPositions, getPredictionStatuses);
  }
}
