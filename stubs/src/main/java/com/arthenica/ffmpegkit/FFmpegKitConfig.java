// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Session history, SAF input names and cancelling. */
public class FFmpegKitConfig {
    private static final List<Session> SESSIONS = new ArrayList<>();
    private static volatile Context appContext;

    private FFmpegKitConfig() {
    }

    public static void clearSessions() {
        synchronized (SESSIONS) {
            SESSIONS.clear();
        }
    }

    /**
     * Returns a name for the content at uri that can stand after "-i" in a command. Here it is the
     * plain path for a file uri and the uri text otherwise, opened again through the context's
     * content resolver when the stand-in reads it.
     */
    public static String getSafParameterForRead(Context context, Uri uri) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        return uri.toString();
    }

    /** Marks the running transcode with that id as cancelled; it then ends with ReturnCode.CANCEL. */
    public static void nativeFFmpegCancel(long sessionId) {
        synchronized (SESSIONS) {
            for (Session session : SESSIONS) {
                if (session instanceof FFmpegSession && (sessionId == 0 || session.getSessionId() == sessionId)) {
                    ((FFmpegSession) session).cancel();
                }
            }
        }
    }

    static void addSession(Session session) {
        synchronized (SESSIONS) {
            SESSIONS.add(session);
        }
    }

    static List<FFmpegSession> listFFmpegSessions() {
        List<FFmpegSession> result = new ArrayList<>();
        synchronized (SESSIONS) {
            for (Session session : SESSIONS) {
                if (session instanceof FFmpegSession) {
                    result.add((FFmpegSession) session);
                }
            }
        }
        return result;
    }

    static Context context() {
        return appContext;
    }

    static boolean isUri(String name) {
        return name.startsWith("content:") || name.startsWith("file:") || name.startsWith("android.resource:");
    }

    static InputStream openInput(String name) throws IOException {
        if (isUri(name)) {
            Context context = appContext;
            if (context == null) {
                throw new IOException("No context to open " + name);
            }
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(name));
            if (in == null) {
                throw new IOException("Cannot open " + name);
            }
            return in;
        }
        return new FileInputStream(name);
    }
}
