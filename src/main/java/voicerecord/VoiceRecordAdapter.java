/*
 * Implements every VoiceRecordListener callback by forwarding to the matching static method in
 * DefaultImpls. Those methods have empty bodies, so each callback here does nothing unless a
 * subclass overrides it. VoiceRecordManager stores instances of this type as its listeners.
 */
package voicerecord;

import k.i.w.i.m.sendvoice.ErrorCode;

public class VoiceRecordAdapter implements VoiceRecordListener {
    public VoiceRecordAdapter() {
    }

    public void onStop() {
        DefaultImpls.onStop(this);
    }

    /**
     * The path is passed on unchecked, but VoiceRecordManager only calls this with a non-null,
     * non-blank path.
     */
    public void onFileSaved(final String path) {
        DefaultImpls.onFileSaved(this, path);
    }

    public void onError(final String message, final ErrorCode errorCode) {
        DefaultImpls.onError(this, message, errorCode);
    }

    public void onRecordingUpdate(final String path, final long duration) {
        DefaultImpls.onRecordingUpdate(this, path, duration);
    }

    public void onVolumeChanged(final int volume) {
        DefaultImpls.onVolumeChanged(this, volume);
    }

    public void onUnPreCancel() {
        DefaultImpls.onUnPreCancel(this);
    }

    public void onPreCancel() {
        DefaultImpls.onPreCancel(this);
    }

    public void onTimeTick(final long time) {
        DefaultImpls.onTimeTick(this, time);
    }

    public void onCancel() {
        DefaultImpls.onCancel(this);
    }
}
