/*
 * States a recording passes through; VoiceRecordDialog.setStatus reacts to only three of them.
 */
package k.i.w.i.m.sendvoice;

/**
 * 录音状态
 */
public enum Status {
    DEFAULT, START, STOP, CANCEL, ERROR, PRE_CANCEL, UN_PRE_CANCEL
}
