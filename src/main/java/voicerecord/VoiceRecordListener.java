/*
 * Declares the callbacks a voice recording session reports: stop, cancel, pre-cancel and its undo,
 * the saved file and in-progress updates, errors, volume changes and time ticks. DefaultImpls
 * gives each callback a static counterpart that takes the listener as its first argument and does
 * nothing. VoiceRecordAdapter calls these counterparts to get no-op defaults.
 */
package voicerecord;

import k.i.w.i.m.sendvoice.ErrorCode;

public interface VoiceRecordListener {
    void onStop();

    void onFileSaved(String path);

    void onError(String message, ErrorCode errorCode);

    void onRecordingUpdate(String path, long duration);

    void onVolumeChanged(int volume);

    void onUnPreCancel();

    void onPreCancel();

    void onTimeTick(long time);

    void onCancel();

    /**
     * Every method here has an empty body and ignores all of its arguments, including the
     * listener, so calling any of them has no effect.
     */
    final class DefaultImpls {
        public static void onStop(final VoiceRecordListener voiceRecordListener) {
        }

        public static void onFileSaved(final VoiceRecordListener voiceRecordListener, final String path) {
        }

        public static void onError(final VoiceRecordListener voiceRecordListener, final String message, final ErrorCode errorCode) {
        }

        public static void onRecordingUpdate(final VoiceRecordListener voiceRecordListener, final String path, final long duration) {
        }

        public static void onVolumeChanged(final VoiceRecordListener voiceRecordListener, final int volume) {
        }

        public static void onUnPreCancel(final VoiceRecordListener voiceRecordListener) {
        }

        public static void onPreCancel(final VoiceRecordListener voiceRecordListener) {
        }

        public static void onTimeTick(final VoiceRecordListener voiceRecordListener, final long time) {
        }

        public static void onCancel(final VoiceRecordListener voiceRecordListener) {
        }
    }
}
