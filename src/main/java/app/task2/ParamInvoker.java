package app.task2;

import C1.c_2;

import He.k_2;

import gg.z_2;

import app.profile.components.ProfileTextField;

import q1.N_2;

import v0.Z_2;

import v1.w_2;

// Lambda shared by two screens; the variant picks the owner type and the helper to call.
public final class ParamInvoker implements k_2 {
    public final Object owner;
    public final c_2 host;
    public final z_2 scope;
    public final Z_2 state;
    public final float firstOffset;
    public final float secondOffset;
    public final O.a_2 request;
    public final int variant;

    public ParamInvoker(Object owner, c_2 host, z_2 scope, Z_2 state, float firstOffset, float secondOffset, O.a_2 request, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.host = host;
        this.scope = scope;
        this.state = state;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant decides how owner is cast. Variant 0 expects an PelriTorUiState and
        // any other value expects a w_2. A mismatched owner throws ClassCastException.
        switch (this.variant) {
            case 0: {
                PelriTorUiState pelriTorUiState = (PelriTorUiState) this.owner;
                O.a_2 request = this.request;
                // The single argument is cast to N_2 without a check, so any other type throws
                // here.
                N_2 layout = (N_2) obj;
                return PelriTorScreen.scrollToCursor(pelriTorUiState, host, scope, state, firstOffset, secondOffset, request, layout);
            }
            default: {
                w_2 value = (w_2) this.owner;
                O.a_2 request = this.request;
                N_2 layout = (N_2) obj;
                return ProfileTextField.scrollIntoViewAction(value, host, scope, state, firstOffset, secondOffset, request, layout);
            }
        }
    }
}
