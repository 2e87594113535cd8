/*
 * Ways a voice recording can fail; VoiceRecordDialog.showError prints the chosen one.
 */
package k.i.w.i.m.sendvoice;

/**
 * 录音错误
 */
public enum ErrorCode {
    TOO_SHORT, TOO_LONG, NO_PERMISSION, RECORD_FAILED
}
