package app.extension

import com.torletor.core.data.models.TorleTorUser

/** Whether the Edit action is shown to [this] user at all (edits visible to the account). */
fun TorleTorUser?.canShowEdit(): Boolean = this?.features?.editsVisible == true

/** Whether [this] user may edit (the edits feature enabled); otherwise Edit opens the roadblock. */
fun TorleTorUser?.hasEditFeature(): Boolean = isEditsEnabled
