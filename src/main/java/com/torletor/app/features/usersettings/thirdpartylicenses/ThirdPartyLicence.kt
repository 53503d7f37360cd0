/*
 * Catalogues the third-party libraries whose licence texts are bundled with the app. Each constant
 * pairs a readable title with the id of a raw resource that holds that library's licence, reached
 * through the LicenceRes alias for app.R.raw. The enum has no behaviour of its own: iterating
 * entries yields the constants in declaration order, and a licence text is read by opening the raw
 * resource with the paired id.
 */
package com.torletor.app.features.usersettings.thirdpartylicenses

import app.R.raw as LicenceRes

/**
 * title is display text only and is set independently of the constant name, so renaming a constant
 * changes name() and valueOf() lookups but not what is shown. res is an id generated at build time
 * and can differ between builds, so persist the constant name rather than the number.
 */
enum class ThirdPartyLicence(val title: String, val res: Int) {
    /**
     * Every res must name an existing file under res/raw; a missing or misspelled resource name
     * fails at compile time, because the matching R.raw field is never generated.
     */
    AndroidxActivityActivity(title = "Androidx Activity", res = LicenceRes.androidx_activity_activity),
    AndroidxAnnotationAnnotation(title = "Androidx Annotation", res = LicenceRes.androidx_annotation_annotation),
    AndroidxAnnotationAnnotationExperimental(title = "Androidx Annotation Experimental", res = LicenceRes.androidx_annotation_annotation_experimental),
    AndroidxAppcompatAppcompat(title = "Androidx Appcompat", res = LicenceRes.androidx_appcompat_appcompat),
    AndroidxArchCoreCoreCommon(title = "Androidx Arch Core Common", res = LicenceRes.androidx_arch_core_core_common),
    AndroidxAsyncLayoutInflater(title = "Androidx Async Layout Inflater", res = LicenceRes.androidx_async_layout_inflater),
    AndroidxBrowserBrowser(title = "Androidx Browser", res = LicenceRes.androidx_browser_browser),
    AndroidxCollectionCollection(title = "Androidx Collection", res = LicenceRes.androidx_collection_collection),
    AndroidxComposeAnimationAnimation(title = "Androidx Compose Animation", res = LicenceRes.androidx_compose_animation_animation),
    AndroidxComposeFoundationFoundation(title = "Androidx Compose Foundation", res = LicenceRes.androidx_compose_foundation_foundation),
    /**
     * Splitting the arguments over several lines, as here, is only formatting; these entries
     * behave exactly like the single-line ones.
     */
    AndroidxComposeMaterialMaterial(
        title = "Androidx Compose Material",
        res = LicenceRes.androidx_compose_material_material
    ),
    AndroidxComposeRuntimeRuntime(title = "Androidx Compose Runtime", res = LicenceRes.androidx_compose_runtime_runtime),
    AndroidxComposeRuntimeRuntimeTracing(
        title = "Androidx Compose Runtime Tracing",
        res = LicenceRes.androidx_compose_runtime_runtime_tracing
    ),
    AndroidxComposeUiUi(title = "Androidx Compose Ui", res = LicenceRes.androidx_compose_ui_ui),
    AndroidxConstraintLayoutConstraintLayout(
        title = "Androidx Constraint Layout",
        res = LicenceRes.androidx_constraint_layout_constraint_layout
    ),
    /**
     * Each title is unique across the enum and each res names a different raw file, so either can
     * serve as a lookup key when matching a selected row back to its licence.
     */
    AndroidxCoreCore(title = "Androidx Core", res = LicenceRes.androidx_core_core),
    AndroidxDatabindingDatabindingAdapters(title = "Androidx Databinding Adapters", res = LicenceRes.androidx_databinding_databinding_adapters),
    AndroidxExifInterface(title = "Androidx Exif Interface", res = LicenceRes.androidx_exif_interface),
    AndroidxFragmentFragment(title = "Androidx Fragment", res = LicenceRes.androidx_fragment_fragment),
    AndroidxLifecycleLifecycleCommon(title = "Androidx Lifecycle Common", res = LicenceRes.androidx_lifecycle_lifecycle_common),
    AndroidxMediaMedia(title = "Androidx Media", res = LicenceRes.androidx_media_media),
    AndroidxNavigationNavigationCommon(title = "Androidx Navigation Common", res = LicenceRes.androidx_navigation_navigation_common),
    AndroidxPreferencePreference(title = "Androidx Preference", res = LicenceRes.androidx_preference_preference),
    AndroidxProfileInstaller(title = "Androidx Profile Installer", res = LicenceRes.androidx_profile_installer),
    AndroidxRecyclerviewRecyclerview(title = "Androidx RecyclerView", res = LicenceRes.androidx_recyclerview_recyclerview),
    AndroidxResourceInspectionAnnotation(
        title = "Androidx Resource Inspection Annotation",
        res = LicenceRes.androidx_resource_inspection_annotation
    ),
    AndroidxSavedState(title = "Androidx Saved State", res = LicenceRes.androidx_saved_state),
    AndroidxSlidingPaneLayout(title = "Androidx Sliding Pane Layout", res = LicenceRes.androidx_sliding_pane_layout),
    AndroidxStartupStartupRuntime(title = "Androidx Startup Runtime", res = LicenceRes.androidx_startup_startup_runtime),
    AndroidxTracingTracing(title = "Androidx Tracing", res = LicenceRes.androidx_tracing_tracing),
    AndroidxTransitionTransition(title = "Androidx Transition", res = LicenceRes.androidx_transition_transition),
    AndroidxWindowWindow(title = "Androidx Window", res = LicenceRes.androidx_window_window),
    /**
     * Entries are not grouped by title prefix; the constant and resource names, not the title,
     * show which androidx artifact an entry belongs to.
     */
    AndroidxComposeMaterialAdaptiveAdaptive(title = "Android Compose Material Adaptive", res = LicenceRes.androidx_compose_material_adaptive_adaptive),
    AndroidxConcurrentConcurrentFeatures(title = "Android Concurrent Features", res = LicenceRes.androidx_concurrent_concurrent_features),
    AndroidxCoordinatorlayoutCoordinatorlayout(title = "Android Coordinator Layout", res = LicenceRes.androidx_coordinatorlayout_coordinatorlayout),
    AndroidxCoreCoreSplashScreen(title = "Android Core Splash Screen", res = LicenceRes.androidx_core_core_splash_screen),
    AndroidxDatastoreDatastore(title = "Android Datastore", res = LicenceRes.androidx_datastore_datastore),
    AndroidxHiltHiltNavigation(title = "Android Hilt Navigation", res = LicenceRes.androidx_hilt_hilt_navigation),
    AndroidxPrivecySandboxAdsAdsAdservices(
        title = "Android Privacy Sandbox Ads AdServices",
        res = LicenceRes.androidx_privacy_sandbox_ads_ads_adservices
    ),
    AndroidViewpagerViewpager(title = "Android ViewPager", res = LicenceRes.android_viewpager_viewpager),
    /**
     * From here the entries cover libraries outside androidx, following the same pairing of title
     * and resource.
     */
    ComAirbnbAndroidLottie(title = "Airbnb Android Lottie", res = LicenceRes.com_airbnb_android_lottie),
    ComArthenicaFfmpegKitFull(title = "Arthenica Ffmpeg Kit Full", res = LicenceRes.com_arthenica_ffmpeg_kit_full),
    ComArthenicaSmartExceptionCommon(
        title = "Arthenica Smart Exception Common",
        res = LicenceRes.com_arthenica_smart_exception_common
    ),
    ComGoogleAndroidMaterialMaterial(title = "Google Android Material", res = LicenceRes.com_google_android_material_material),
    ComGoogleCodeFindbugsJsr(
        title = "Google Code Findbugs Jsr",
        res = LicenceRes.com_google_code_findbugs_jsr
    ),
    ComGoogleDaggerDagger(
        title = "Google Dagger",
        res = LicenceRes.com_google_dagger_dagger
    ),
    ComGoogleGuavaGuava(
        title = "Google Guava",
        res = LicenceRes.com_google_guava_guava
    ),
    /**
     * The constant name need not mirror the resource name: only res links an entry to its licence
     * file, so this constant's spelling has no effect on which text is loaded.
     */
    ComGoogleJObjcJObjcAnnotations(
        title = "J2Objc-annotation",
        res = LicenceRes.com_google_j2objc_j2objc_annotations
    ),
    ComGoogleCodeLibphonenumberLibphonenumber(
        title = "Google Code Libphonenumber",
        res = LicenceRes.com_google_code_libphonenumber_libphonenumber
    ),
    ComSquareupMoshiMoshi(title = "Squareup Moshi", res = LicenceRes.com_squareup_moshi_moshi),
    ComSquareupOkioOkio(title = "Squareup Okio",res = LicenceRes.com_squareup_okio_okio),
    ComSquareupRetrofitConverterMoshi(
        title = "Squareup Retrofit Converter Moshi",
        res = LicenceRes.com_squareup_retrofit_converter_moshi
    ),
    DatabindingCommon(title = "Databinding Common", res = LicenceRes.databinding_common),
    DevChrisbanesSnapperSnapper(title = "Dev Chrisbanes Snapper", res = LicenceRes.dev_chrisbanes_snapper_snapper),
    IoCoilKtCoil(title = "Io Coil Kt Coil", res = LicenceRes.io_coil_kt_coil),
    JavaxInjectJavaxInject(title = "Javax Inject Javax Inject", res = LicenceRes.javax_inject_javax_inject),
    /**
     * Titles are shown as written, such as the hyphen in Joda-Time; nothing in this enum derives a
     * title from the constant or resource name.
     */
    JodaTime(title = "Joda-Time", res = LicenceRes.joda_time),
    Jsoup(title = "Jsoup", res = LicenceRes.jsoup),
    OrgJetbrainsAnnotations(title = "Jetbrains Annotations", res = LicenceRes.org_jetbrains_annotations),
    OrgJetbrainsKotlinKotlinAndroidExtensionsRuntime(
        title = "Kotlin Android Extensions Runtime",
        res = LicenceRes.org_jetbrains_kotlin_kotlin_android_extensions_runtime
    ),
    OrgJetbrainsKotlinxKotlinxCoroutinesAndroid(
        title = "Kotlinx Coroutines Android",
        res = LicenceRes.org_jetbrains_kotlinx_kotlinx_coroutines_android
    ),
    /**
     * Declaration order is not alphabetical, here or in the androidx group above, so anything
     * needing sorted output must sort, for example by title, instead of relying on entries order.
     */
    CheckerQual(title = "Checker Qual", res = LicenceRes.checker_qual),
    /**
     * The last constant has no trailing comma, so adding an entry after it needs one; no semicolon
     * follows because the enum declares no members beyond its constants.
     */
    OkHttp(title = "Ok Http", res = LicenceRes.okhttp)
}
