package app.features.ai
