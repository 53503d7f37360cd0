/*
 * Holds everything one of two animated MediaViewerScreen calls needs and runs that call when
 * invoke receives an x_2, a composer and an int. The two constructors set variant 0 or 1. Both
 * fill the shared fields model, stateProvider and tracker, plus four variant-specific values in
 * first, second, third and fourth, which invoke casts back according to the variant.
 */
package app.mediaviewer;

import java.util.Map;

import app.feed.items.TruthStatusState;

import navigation.NavHandler;

import v0.Z_2;
import v0.m_2;

import x.x_2;

public final class ScreenContentFactory implements He.o_2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final te.c_2 third;
    public final TruthStatusState model;
    public final He.k_2 stateProvider;
    public final NavHandler tracker;
    public final Object fourth;

    /**
     * In variant 0, first to fourth all hold He.k_2 values, with third stored in a te.c_2 field,
     * so invoke recovers four providers in constructor order.
     */
    public ScreenContentFactory(TruthStatusState model, NavHandler tracker, He.k_2 stateProvider, He.k_2 feedbackProvider, He.k_2 deleteProvider, He.k_2 statusDraftProvider, He.k_2 popBackProvider) {
        this.variant = 0;
        this.model = model;
        this.tracker = tracker;
        this.stateProvider = stateProvider;
        this.first = feedbackProvider;
        this.second = deleteProvider;
        this.third = statusDraftProvider;
        this.fourth = popBackProvider;
    }

    /**
     * In variant 1, first holds a Map, second an N.c_2, third an He.a_2 and fourth a Z_2.
     */
    public ScreenContentFactory(Map map, N.c_2 pagerArg, He.a_2 function0, TruthStatusState truthStatusState, He.k_2 function1, NavHandler navHandler, Z_2 mutableState) {
        this.variant = 1;
        this.first = map;
        this.second = pagerArg;
        this.third = function0;
        this.model = truthStatusState;
        this.stateProvider = function1;
        this.tracker = navHandler;
        this.fourth = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any variant other than 0 takes the default branch, which is the branch the second
        // constructor selects by setting 1.
        switch (this.variant) {
            case 0:
                He.k_2 feedbackProvider = (He.k_2) this.first;
                He.k_2 deleteProvider = (He.k_2) this.second;
                He.k_2 statusDraftProvider = (He.k_2) this.third;
                He.k_2 popBackProvider = (He.k_2) this.fourth;
                x_2 animatedVisibilityScope = (x_2) obj;
                m_2 composer = (m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Here model and tracker lead the argument list. In the default branch, model and
                // stateProvider follow the three variant-specific values and come before tracker.
                return MediaViewerScreen.animatedStatusContent(this.model, this.tracker, this.stateProvider, feedbackProvider, deleteProvider, statusDraftProvider, popBackProvider, animatedVisibilityScope, composer, intValue);
            default:
                Map messageRenderers = (Map) this.first;
                N.c_2 agentProfileFeature = (N.c_2) this.second;
                He.a_2 scoreColorProvider = (He.a_2) this.third;
                Z_2 state = (Z_2) this.fourth;
                x_2 animatedVisibilityScope2 = (x_2) obj;
                m_2 composer2 = (m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return MediaViewerScreen.animatedPagerContent(messageRenderers, agentProfileFeature, scoreColorProvider, this.model, this.stateProvider, this.tracker, state, animatedVisibilityScope2, composer2, intValue2);
        }
    }
}
