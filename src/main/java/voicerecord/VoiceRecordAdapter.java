package voicerecord;

import k.i.w.i.m.sendvoice.ErrorCode;

/**
 * Base class where every callback is a no-op. Subclass it, override only the events needed, and
 * register it with VoiceRecordManager.addListener.
 */
public class VoiceRecordAdapter implements VoiceRecordListener {
    public VoiceRecordAdapter() {
    }

    public void onStop() {
        DefaultImpls.onStop(this);
    }

    public void onFileSaved(final String s) {
        DefaultImpls.onFileSaved(this, s);
    }

    public void onError(final String s, final ErrorCode errorCode) {
        DefaultImpls.onError(this, s, errorCode);
    }

    public void onRecordingUpdate(final String s, final long n) {
        DefaultImpls.onRecordingUpdate(this, s, n);
    }

    public void onVolumeChanged(final int n) {
        DefaultImpls.onVolumeChanged(this, n);
    }

    public void onUnPreCancel() {
        DefaultImpls.onUnPreCancel(this);
    }

    public void onPreCancel() {
        DefaultImpls.onPreCancel(this);
    }

    public void onTimeTick(final long n) {
        DefaultImpls.onTimeTick(this, n);
    }

    public void onCancel() {
        DefaultImpls.onCancel(this);
    }
}
