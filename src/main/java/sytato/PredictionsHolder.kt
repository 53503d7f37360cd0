package sytato

import app.valvolin.PredictionApi

/**
 * Holds the predictions repository dependency.
 */
class PredictionsHolder(private val predictionsRepository: PredictionApi)
