/*
 * Captures nine values at construction and, when invoked with a composer and change flags, hands
 * them all to CreateProfileScreenKt.profileFields$lambda$2. The profile-fields body therefore runs
 * later with the values the object was created with.
 */
package app.createprofile;

import A.a1_2;

import He.k_2;
import He.n_2;

import I.p0_2;

import v0.m_2;

public final class BundleInvoker implements n_2 {
    public final p0_2 provider;
    public final a1_2 resolver;
    public final CreateProfileState binder;
    public final He.a_2 primaryFactory;
    public final He.a_2 secondaryFactory;
    public final k_2 firstSource;
    public final k_2 secondSource;
    public final k_2 thirdSource;
    public final k_2 fourthSource;

    public BundleInvoker(p0_2 provider, a1_2 resolver, CreateProfileState binder, He.a_2 primaryFactory, He.a_2 secondaryFactory, k_2 firstSource, k_2 secondSource, k_2 thirdSource, k_2 fourthSource) {
        this.provider = provider;
        this.resolver = resolver;
        this.binder = binder;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
    }

    @Override // He.n_2
    public final Object invoke(Object composer, Object changed) {
        // Argument order differs from field order here: provider is passed after the four sources,
        // just before the composer. The changed argument must be a non-null Integer, or the
        // unboxing fails.
        return CreateProfileScreenKt.profileFields$lambda$2(this.resolver, this.binder, this.primaryFactory, this.secondaryFactory, this.firstSource, this.secondSource, this.thirdSource, this.fourthSource, this.provider, (m_2) composer, ((Integer) changed).intValue());
    }
}
