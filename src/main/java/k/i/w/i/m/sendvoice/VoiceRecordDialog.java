/*
 * Shows a voice recording in a dialog: the elapsed time, a volume bar, and one status line that
 * either tells how to cancel or shows an error with its ErrorCode. Each method looks its view up
 * by id on every call, so the layout set in the constructor must stay in place. The status line is
 * shared: a later setStatus or showError replaces the text of the one before.
 */
package k.i.w.i.m.sendvoice;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import c.m.p2pvideo.R;

/**
 * 录音对话框: the recording time, the volume, the status and errors.
 */
public class VoiceRecordDialog extends Dialog {

    public VoiceRecordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_voice_record);
    }

    /**
     * time is in milliseconds and is shown in whole seconds by integer division, so 2999 shows as
     * 2 and 3000 as 3.
     */
    public void updateTime(long time) {
        ((TextView) findViewById(R.id.tv_time)).setText(getContext().getString(R.string.record_time, time / 1000));
    }

    /**
     * volume goes straight to the progress bar, which keeps the value inside the bar's own range.
     */
    public void updateVolume(int volume) {
        ((ProgressBar) findViewById(R.id.pb_volume)).setProgress(volume);
    }

    /**
     * Recording shows how to cancel; the statuses that end it leave the text (an error) as it is.
     */
    public void setStatus(Status status) {
        if (status == Status.PRE_CANCEL) {
            ((TextView) findViewById(R.id.tv_status)).setText(R.string.record_release_to_cancel);
        } else if (status == Status.START || status == Status.UN_PRE_CANCEL) {
            ((TextView) findViewById(R.id.tv_status)).setText(R.string.record_slide_to_cancel);
        }
    }

    /**
     * Prints the message followed by the enum name, so "Mic busy" with NO_PERMISSION reads "Mic
     * busy (NO_PERMISSION)".
     */
    public void showError(String message, ErrorCode errorCode) {
        ((TextView) findViewById(R.id.tv_status)).setText(message + " (" + errorCode + ")");
    }
}
