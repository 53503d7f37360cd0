// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs transcode commands on a background thread; each copies "-i input" to the last argument. */
public class FFmpegKit {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command,
                                             FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback,
                                             StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(command);
        FFmpegKitConfig.addSession(session);
        EXECUTOR.execute(() -> {
            run(session, logCallback, statisticsCallback);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    public static List<FFmpegSession> listSessions() {
        return FFmpegKitConfig.listFFmpegSessions();
    }

    public static void cancel(long sessionId) {
        FFmpegKitConfig.nativeFFmpegCancel(sessionId);
    }

    private static void run(FFmpegSession session, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        // Arguments are split on whitespace only, unlike ffmpeg-kit, which parses the command with
        // single and double quotes, so a quoted path containing spaces is cut into pieces here.
        String[] args = session.getCommand().trim().split("\\s+");
        String input = null;
        // When the command has several -i options, only the last one is read and copied, whereas
        // FFmpeg would open every input.
        for (int i = 0; i < args.length - 1; i++) {
            if ("-i".equals(args[i])) {
                input = args[i + 1];
            }
        }
        String output = args.length > 0 ? args[args.length - 1] : null;
        if (input == null || output == null || output.equals(input)) {
            log(session, logCallback, "No input or output in command: " + session.getCommand());
            session.setReturnCode(new ReturnCode(1));
            return;
        }
        log(session, logCallback, "Copying " + input + " to " + output + " unchanged");
        long start = System.currentTimeMillis();
        long written = 0;
        try (InputStream in = FFmpegKitConfig.openInput(input);
             OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (session.isCancelled()) {
                    log(session, logCallback, "Cancelled");
                    session.setReturnCode(new ReturnCode(ReturnCode.CANCEL));
                    return;
                }
                out.write(buffer, 0, read);
                written += read;
                if (statisticsCallback != null) {
                    statisticsCallback.apply(new Statistics(session.getSessionId(),
                            System.currentTimeMillis() - start, written));
                }
            }
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.setFailStackTrace(trace.toString());
            log(session, logCallback, "Copy failed: " + e);
            session.setReturnCode(new ReturnCode(1));
            return;
        }
        session.setReturnCode(new ReturnCode(session.isCancelled() ? ReturnCode.CANCEL : ReturnCode.SUCCESS));
    }

    private static void log(FFmpegSession session, LogCallback logCallback, String line) {
        session.appendLog(line);
        if (logCallback != null) {
            logCallback.apply(new Log(session.getSessionId(), line));
        }
    }
}
