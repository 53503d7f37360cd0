/*
 * Empty binding container holding an empty nested marker interface.
 */
package com.torletor.app.common.di

internal interface RepositoriesModule {

    interface Bindings
}
