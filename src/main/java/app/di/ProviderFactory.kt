package app.di

/**
 * Marker for the objects and classes that hold provider functions for the hand-written DI graph;
 * the providers themselves are plain functions on the implementing type.
 */
interface ProviderFactory
