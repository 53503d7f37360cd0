/*
 * No-argument supplier whose single untyped owner is cast according to kind. Kinds 0, 1 and 2
 * treat it as an AuthRepository for the video quality, settings or speeds route helper. Any other
 * kind treats it as a Function0 for the DravaTiaMenuBottomSheet helper.
 */
package app.timeline.bottomsheet;

import functions.Function0;

import navigation.AuthRepository;

public final class FactorySupplier implements Function0 {
    public final int kind;
    /**
     * An owner of the wrong type for its kind is not caught when the supplier is built. It only
     * fails as a ClassCastException when invoke runs.
     */
    public final Object owner;

    public FactorySupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VideoQualityBottomSheetKt.videoQualityBottomSheetRoute$lambda$11$lambda$3$lambda$2((AuthRepository) this.owner);
            case 1:
                return VideoSettingsBottomSheetKt.videoSettingsBottomSheetRoute$lambda$6$lambda$2$lambda$1((AuthRepository) this.owner);
            case 2:
                return VideoSpeedsBottomSheetKt.videoSpeedsBottomSheetRoute$lambda$11$lambda$3$lambda$2((AuthRepository) this.owner);
            default:
                return DravaTiaMenuBottomSheet.DravaTiaMenuBottomSheet$load$sheetDynamicInstanceList$lambda$1$lambda$0((Function0) this.owner);
        }
    }
}
