package app.predictions3

/** Timeline ids, by kind: a prediction group's conversations are stored as [SytaToIds] names them. */
object MessageFactory {
    object GroupMessages {
        fun idFor(groupId: String): String = SytaToIds.convert(groupId)
    }
}
