package app.timeline.components

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class MediaLoadErrorListener : o5.i_2 {
    override fun b(request: o5.j_2) {}
    override fun c(request: o5.j_2) {}
    override fun d(request: o5.j_2, result: o5.p_2) {}

    /**
     * Only this callback reports to Crashlytics. b, c and d do nothing.
     */
    override fun a(request: o5.j_2, result: o5.e_2) {
        Firebase.crashlytics.log("Error loading media: ${result.b.b}")
        Firebase.crashlytics.recordException(result.c)
    }
}
