/*
 * Supplies ReportApiServiceImpl instances. Each get() resolves the report api from the stored
 * provider and wraps it in a new service, so the factory itself keeps no service.
 */
package com.torletor.app.data.api.service.report;

import data.report.ReportApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportApiServiceImpl_Factory implements Factory {
    private final Provider reportApiProvider;

    @Override
    public ReportApiServiceImpl get() {
        return newInstance((ReportApi) this.reportApiProvider.get());
    }

    private ReportApiServiceImpl_Factory(Provider provider) {
        this.reportApiProvider = provider;
    }

    public static ReportApiServiceImpl_Factory create(Provider provider) {
        return new ReportApiServiceImpl_Factory(provider);
    }

    /**
     * Needs no factory instance, and get() routes through it, so both paths build the service the
     * same way.
     */
    public static ReportApiServiceImpl newInstance(ReportApi reportApi) {
        return new ReportApiServiceImpl(reportApi);
    }
}
