/*
 * Declares an empty interface with no members, annotations or bindings of any kind.
 */
package com.torletor.app.features.predictions.di

interface PredictionsPortfolioNavigationModule {

}
