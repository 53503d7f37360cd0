/*
 * Supplies a new ContentTypeLoggingInterceptor instance on each call and holds no state itself.
 */
package com.torletor.app.core.network

import app.interceptors.integrity.ContentTypeLoggingInterceptor

object NetworkModule {

    fun provideLoggingInterceptor(): ContentTypeLoggingInterceptor {
        return ContentTypeLoggingInterceptor()
    }

}
