package app.video.player

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.chat.model.MediaItem
import app.lazy.CompositionLocalDefaults
import com.torletor.core.ui.video.VideoControlsState
import e5.n_2
import app.ui.prediction.X1_2
import app.ui.prediction.Y1_2
import gg.M_2
import gg.z_2
import v0.r_2

fun runAction(action: Function0<Unit>) {
    invokeAndIgnore(action)
}

private fun invokeAndIgnore(callback: Function0<Unit>) {
    callback.invoke()
}

/**
 * Throws if the state holds anything other than a Boolean.
 */
private fun getFlagValue(state: v0.Z_2): Boolean = state.value as Boolean

private fun setFlagValue(state: v0.Z_2, value: Boolean) {
    state.value = value
}

private fun videoThumbnailInternal(
    videoItem: MediaItem,
    size: Float,
    isViewed: Boolean,
    allowPlayOverride: Boolean,
    modifier2: I0.t_2,
    isPlaying: Boolean,
    shape: P0.S_2,
    onClicked: Function0<Unit>,
    flags: Int,
    defaults: Int,
    composer: v0.m_2,
    changed: Int
) {
    VideoThumbnail(
        videoItem,
        size,
        isViewed,
        allowPlayOverride,
        modifier2,
        isPlaying,
        shape,
        onClicked,
        composer,
        v0.b_2.I(flags or 1),
        defaults
    )
}

fun getFlag(state: v0.Z_2): Boolean = getFlagValue(state)

fun setFlag(state: v0.Z_2, value: Boolean) = setFlagValue(state, value)

fun VideoThumbnail(
    videoItem: MediaItem,
    size: Float,
    isViewed: Boolean,
    allowPlayOverride: Boolean,
    modifier2: I0.t_2,
    isPlaying: Boolean,
    shape: P0.S_2,
    onClicked: Function0<Unit>,
    composer: v0.m_2?,
    flags: Int,
    defaults: Int
) {
    var changedValue: Int
    var modifier3 = modifier2
    var shape3 = shape
    // Requires a v0.q_2, so a null composer fails this cast.
    val composerImpl = composer as v0.q_2
    // Opens the restart group that t() closes at the end.
    composerImpl.c0(1064064871)

    // Collect the changed-bits of each parameter, in the layout the Compose compiler uses.
    changedValue = flags

    // Each parameter owns a 3-bit group starting at bit 1. A zero group means the caller gave no
    // info, so the value is compared with its slot. Here that gives 4 if changed and 2 if the
    // same, and later groups shift this by 3 bits each.
    if ((flags and 6) == 0) {
        changedValue = if (composerImpl.h(videoItem)) 4 else 2
        changedValue = changedValue or flags
    }

    if ((flags and 0x30) == 0) {
        changedValue = changedValue or if (composerImpl.c(size)) 32 else 16
    }

    if ((flags and 0x180) == 0) {
        changedValue = changedValue or if (composerImpl.g(isViewed)) 256 else 128
    }

    if ((flags and 0xc00) == 0) {
        changedValue = if (composerImpl.g(allowPlayOverride)) changedValue or 2048 else changedValue or 1024
    }

    // A defaulted modifier is marked static (0x6000), so it is never compared.
    if ((defaults and 0x10) != 0) {
        changedValue = changedValue or 0x6000
    } else if ((flags and 0x6000) == 0) {
        changedValue = changedValue or if (composerImpl.f(modifier2)) 0x4000 else 0x2000
    }

    if ((flags and 0x30000) == 0) {
        changedValue = changedValue or if (composerImpl.g(isPlaying)) 0x20000 else 0x10000
    }

    if ((flags and 0x180000) == 0) {
        if ((defaults and 0x40) != 0) {
            changedValue = changedValue or 0x80000
        } else {
            changedValue = changedValue or if (composerImpl.f(shape)) 0x100000 else 0x80000
        }
    }

    if ((flags and 0xc00000) == 0) {
        changedValue = changedValue or if (composerImpl.h(onClicked)) 0x800000 else 0x400000
    }

    // Each unchanged group contributes 0b010, so 2+0x10+0x80+0x400+0x2000+0x10000+0x80000+0x400000
    // = 0x492492. The body may be skipped only when every group reads unchanged and bit 0 is
    // clear.
    val mask = changedValue and 0x492493
    if (composerImpl.R(changedValue and 1, mask != 0x492492)) {
        composerImpl.W()
        val companion = I0.q_2.a
        // Defaults are resolved here. When bit 0 is set and A() is false, U() skips them and the
        // passed values stay.
        if ((flags and 1) == 0 || composerImpl.A()) {
            if ((defaults and 0x10) != 0) {
                modifier3 = companion
            }
            if ((defaults and 0x40) != 0) {
                if (r_2.f()) {
                    r_2.i("androidx.compose.material.MaterialTheme.<get-shapes> (MaterialTheme.kt:109)")
                }
                val shapes = composerImpl.j(Y1_2.a) as X1_2
                if (r_2.f()) {
                    r_2.h()
                }
                shape3 = shapes.b
                // The shape now comes from the theme, so its group's bits no longer describe the
                // argument.
                changedValue = changedValue and 0x380000.inv()
            }
        } else {
            composerImpl.U()
            if ((defaults and 0x40) != 0) {
                changedValue = changedValue and 0x380000.inv()
            }
        }
        composerImpl.q()
        if (r_2.f()) {
            r_2.i(
                "com.torletor.app.features.video.player.VideoThumbnail (VideoThumbnail.kt:50)"
            )
        }

        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        val videoPlayerManager =
            composerImpl.j(CompositionLocalDefaults.getLocalVideoPlayerManager()) as VideoPlayerManager
        // Stored thumbnails are used only for unviewed items with a positive timestamp. Everything
        // else loads through the image request.
        val shouldShowThumbnail = videoItem.getTimestamp() > 0L && !isViewed

        // The type is recomputed only when the id changes or the slot is still empty (v0.l.a).
        val id = composerImpl.f(videoItem.getId())
        val value2 = composerImpl.O()
        val mediaType = (if (id || value2 == v0.l.a) {
            val createType = videoItem.getType()
            composerImpl.l0(createType)
            createType
        } else {
            value2
        }) as String

        val id2 = composerImpl.f(videoItem.getId())
        val value3 = composerImpl.O()
        // This is keyed on the id, so a new item starts with the loaded flag false.
        val thumbnailLoadedState = (if (id2 || value3 == v0.l.a) {
            val state = v0.b_2.x(false)
            composerImpl.l0(state)
            state
        } else {
            value3
        }) as v0.Z_2

        val id3 = composerImpl.f(mediaType)
        val value4 = composerImpl.O()
        // The request is rebuilt only when the media type changes.
        val imageRequest = (if (id3 || value4 == v0.l.a) {
            val builder = o5.h_2(context)
            builder.c = mediaType
            val dispatcher = M_2.a
            val coroutineContext = og.e_2.c
            builder.q = coroutineContext
            builder.r = coroutineContext
            builder.s = coroutineContext
            val created = builder.a()
            composerImpl.l0(created)
            created
        } else {
            value4
        }) as o5.j_2

        val shapeValue = shape3
        val box = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.k(modifier3, size), 1f),
            P0.s_2.b,
            shapeValue
        )
        val fillMaxSizePolicy1 = I.p_2.d(I0.c_2.a, false)
        val currentCompositeKeyHash = java.lang.Long.hashCode(v0.b_2.t(composerImpl))
        val currentCompositionLocalMap = composerImpl.l()
        val fillMaxSizeMeasureBlock1 = I0.a_2.c(box, composerImpl)
        val fillSizeKt1 = f1.j_2.b
        // While inserting (S), the node is created via k. Otherwise the existing node is reused.
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(fillSizeKt1)
        } else {
            composerImpl.o0()
        }

        v0.b_2.E(f1.j_2.f, fillMaxSizePolicy1, composerImpl)
        v0.b_2.E(f1.j_2.e, currentCompositionLocalMap, composerImpl)
        val method = f1.j_2.g
        // The hash is written only on insert or when the stored one differs.
        if (composerImpl.S || composerImpl.O() != currentCompositeKeyHash) {
            s.i_2.q(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, method)
        }
        v0.b_2.E(f1.j_2.d, fillMaxSizeMeasureBlock1, composerImpl)

        val crop = d1.j_2.c
        // Each branch has its own group key, so one branch never reads the other's slots.
        // -1627474431 marks an empty group.
        if (shouldShowThumbnail) {
            composerImpl.a0(-1624687097)
            val bitmap = videoPlayerManager.thumbnailFor(videoItem.getId())
            if (bitmap != null) {
                composerImpl.a0(-1624592268)
                val imageBitmap = P0.f_2(bitmap)
                val media = videoItem.getMedia()
                val contentDesc = media?.description
                val alpha = Q2.d_2.v(
                    O2.a_2.k(androidx.compose.foundation.layout.d_2.d(companion, 1f), 0.6f),
                    shape3
                )
                Q2.d_2.c(
                    imageBitmap,
                    contentDesc,
                    alpha,
                    crop,
                    null,
                    composerImpl,
                    24576,
                    232
                )
            } else {
                composerImpl.a0(-1627474431)
            }
            // Closes the inner group first, then the outer one opened at the branch start.
            composerImpl.p(false)
            composerImpl.p(false)
        } else {
            composerImpl.a0(-1624177612)
            val asyncImagePainter = n_2.f(imageRequest, composerImpl)
            val painterState = asyncImagePainter.B.value
            val changedKey = composerImpl.f(thumbnailLoadedState) or composerImpl.f(asyncImagePainter)
            val value5 = composerImpl.O()
            // The block is remembered again whenever the state or the painter changes.
            val prev = if (changedKey || value5 == v0.l.a) {
                // Marks the thumbnail as loaded once the painter reaches an e5.e_2 state.
                val newValue: suspend z_2.() -> Unit = {
                    if (!getFlag(thumbnailLoadedState) && asyncImagePainter.B.value is e5.e_2) {
                        setFlag(thumbnailLoadedState, true)
                    }
                }
                composerImpl.l0(newValue)
                newValue
            } else {
                value5
            }
            // Runs again on each painter state change. The flag flips once, the first time the
            // state is an e5.e_2, and nothing here resets it.
            v0.b_2.f(prev as suspend z_2.() -> Unit, painterState, composerImpl)
            val media = videoItem.getMedia()
            val contentDesc = media?.description
            val alpha = Q2.d_2.v(
                O2.a_2.k(androidx.compose.foundation.layout.d_2.d(companion, 1f), 0.6f),
                shape3
            )
            Q2.d_2.b(
                asyncImagePainter,
                contentDesc,
                alpha,
                null,
                crop,
                0f,
                null,
                composerImpl,
                24576,
                104
            )
            composerImpl.p(false)
        }

        // The overlay shows only while playing without override. It shows ENDED if the item was
        // viewed, otherwise PAUSED.
        if (!allowPlayOverride && isPlaying) {
            composerImpl.a0(-1623594781)
            val playerState = if (isViewed) {
                VideoControlsState.ENDED
            } else {
                VideoControlsState.PAUSED
            }
            val align = I0.c_2.e
            val fillMaxSizePolicy2 = androidx.compose.foundation.layout.b_2.a.b(companion, align)
            // True when onClicked's group reports changed (value 2 in the group at bit 22), so the
            // wrapper is rebuilt around the new callback.
            val changedExecuted = (changedValue and 0x1c00000) == 0x800000
            val value6 = composerImpl.O()
            val newValue2 = if (changedExecuted || value6 == v0.l.a) {
                val newValue: () -> Unit = { runAction(onClicked) }
                composerImpl.l0(newValue)
                newValue
            } else {
                value6
            }
            val boolCollection = newValue2 as Function0<Unit>
            VideoControlWidgets.playPauseRestartButton(
                playerState,
                fillMaxSizePolicy2,
                false,
                boolCollection,
                composerImpl,
                384,
                0
            )
        } else {
            composerImpl.a0(-1627474431)
        }

        // Closes the overlay branch group, then the layout node begun by e0.
        composerImpl.p(false)
        composerImpl.p(true)
        if (r_2.f()) {
            r_2.h()
        }
    } else {
        composerImpl.U()
    }

    // Lets the runtime re-run this function with the same arguments on recomposition.
    val layoutResult123 = composerImpl.t()
    // Restarts reuse the resolved modifier3 and shape3 rather than the original arguments.
    layoutResult123?.d = { given0, given1 ->
        videoThumbnailInternal(
            videoItem,
            size,
            isViewed,
            allowPlayOverride,
            modifier3,
            isPlaying,
            shape3,
            onClicked,
            flags,
            defaults,
            given0 as v0.m_2,
            given1 as Int
        )
    }
}
