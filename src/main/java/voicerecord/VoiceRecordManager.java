/*
 * Coordinates voice recording sessions through a shared singleton that keeps the current Status, a
 * map of listeners by key and an optional recording dialog. Event methods may change the status
 * through setStatus, which also forwards it to the dialog, and then notify listeners. Pre-cancel,
 * un-pre-cancel, time and volume events reach every listener. Stop, file saved, recording update,
 * error and cancel reach only the listener whose key equals the RecordSource key. A dialog exists
 * only from showDialog until the next ERROR, STOP or CANCEL status, so showDialog must come first
 * for the dialog to see events.
 */
package voicerecord;

import android.content.Context;

import com.app.util.MLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import k.i.w.i.m.sendvoice.ErrorCode;
import k.i.w.i.m.sendvoice.RecordSource;
import k.i.w.i.m.sendvoice.Status;
import k.i.w.i.m.sendvoice.VoiceRecordDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 录音管理类
 */
public final class VoiceRecordManager {
    public VoiceRecordManager() {
    }

    /**
     * The marker argument is ignored; InstanceInitializer passes null here to build the singleton.
     */
    public VoiceRecordManager(final DefaultConstructorMarker marker) {
        this();
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getValue call through InstanceInitializer, with synchronized
     * initialization so concurrent first reads still get one manager; Companion.getInstance reads
     * it.
     */
    public static final Lazy<VoiceRecordManager> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);
    /**
     * Bounds in the same unit as the durations passed to isTooShort, isTooLong and
     * isNearMaxDuration; those checks read the singleton's fields, not this object's.
     */
    public int minDuration = 1000;
    public int maxDuration = 60 * 1000;
    public Status status = Status.DEFAULT;
    /**
     * The targeted event methods compare these keys with RecordSource.getKey() by Objects.equals,
     * so at most one entry receives a targeted event.
     */
    public final HashMap<String, VoiceRecordAdapter> listeners = new HashMap();
    /**
     * Set by showDialog. setStatus clears it on ERROR, STOP or CANCEL.
     */
    public VoiceRecordDialog dialog;

    public static final Lazy<VoiceRecordManager> getLazyInstance() {
        return instance;
    }

    /**
     * The guard stops a repeated call from re-notifying; the status is set before the loop, so the
     * dialog changes state before any listener hears of it, and every listener is notified
     * whatever its key.
     */
    public final void unPreCancel() {
        if (status == Status.UN_PRE_CANCEL) {
            return;
        }
        setStatus(Status.UN_PRE_CANCEL);
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator;
        for (iterator = listeners.entrySet().iterator(); iterator.hasNext(); ) {
            final Map.Entry<String, VoiceRecordAdapter> next = iterator.next();
            if (next.getValue() == null) {
                continue;
            }
            final VoiceRecordAdapter value = next.getValue();
            if (value == null) {
                continue;
            }
            value.onUnPreCancel();
        }
    }

    /**
     * Inclusive at the limit: with the default maxDuration of 60000, a duration of 60000 is
     * already too long.
     */
    public final boolean isTooLong(final long duration) {
        return duration >= Companion.getInstance().maxDuration;
    }

    /**
     * Leaves the status unchanged; listeners are told first, then the dialog if one is showing.
     */
    public final void updateTime(final long time) {
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onTimeTick(time);
        }
        final VoiceRecordDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.updateTime(time);
        }
    }

    /**
     * With a null source nothing happens and the status stays as it was. Setting STOP dismisses
     * and drops the dialog before the matching listener gets onStop.
     */
    public final void stop(final RecordSource source) {
        if (source == null) {
            return;
        }
        setStatus(Status.STOP);
        final Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            if (!Objects.equals(source.getKey(), entry.getKey())) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onStop();
        }
    }

    /**
     * A null source or a null or blank path is ignored entirely. START is not a session-ending
     * status, so any dialog stays open.
     */
    public final void notifyFileSaved(final String path, final RecordSource source) {
        if (source == null) {
            return;
        }
        if (path == null || StringsKt.isBlank(path)) {
            return;
        }
        setStatus(Status.START);
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            if (!Objects.equals(source.getKey(), entry.getKey())) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onFileSaved(path);
        }
    }

    /**
     * status must not be null, since name() is called on it for the log line.
     */
    public final void setStatus(final Status status) {
        this.status = status;
        MLog.d("tmiller", "onChangeStatus = " + status.name());
        final VoiceRecordDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setStatus(status);
        }
        // ERROR, STOP and CANCEL end the session. The dialog is dismissed and released, so the
        // next showDialog builds a new one.
        if (status == Status.ERROR || status == Status.STOP || status == Status.CANCEL) {
            if (dialog != null) {
                dialog.dismiss();
            }
            this.dialog = null;
        }
    }

    /**
     * An existing entry is removed before the null checks, so addListener("a", null) removes "a"
     * and adds nothing. A null key or adapter never ends up in the map.
     */
    public final void addListener(final String key, final VoiceRecordAdapter voiceRecordAdapter) {
        MLog.d("tmiller", "key = " + key);
        if (listeners.containsKey(key)) {
            MLog.d("tmiller", "key = " + key + " is exist");
            listeners.remove(key);
        }
        if (key == null || voiceRecordAdapter == null) {
            return;
        }
        MLog.d("tmiller", "key = " + key + " add");
        listeners.put(key, voiceRecordAdapter);
    }

    /**
     * Dropped while the status is CANCEL, so updates arriving after cancel do not reach the
     * listener; this method never changes the status.
     */
    public final void updateRecording(final String path, final long duration, final RecordSource source) {
        if (status == Status.CANCEL) {
            return;
        }
        if (source == null) {
            return;
        }
        if (path == null || StringsKt.isBlank(path)) {
            return;
        }
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            if (!Objects.equals(source.getKey(), entry.getKey())) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onRecordingUpdate(path, duration);
        }
    }

    /**
     * True when at most 10000 remains: with the default max of 60000, durations from 50000 upward
     * give true, and so does any duration past the max, since the difference is then negative.
     */
    public final boolean isNearMaxDuration(final long duration) {
        return Companion.getInstance().maxDuration - duration <= 10000;
    }

    /**
     * A null or blank message is dropped before anything else. With a null source the dialog still
     * shows the error but the status and listeners are untouched. Otherwise ERROR is set, which
     * dismisses the dialog right after showError, and only the matching listener gets onError.
     */
    public final void notifyError(final String message, final ErrorCode errorCode, final RecordSource source) {
        if (message == null || StringsKt.isBlank(message)) {
            return;
        }
        final VoiceRecordDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.showError(message, errorCode);
        }
        if (source == null) {
            return;
        }
        setStatus(Status.ERROR);
        final Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            if (!Objects.equals(source.getKey(), entry.getKey())) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onError(message, errorCode);
        }
    }

    /**
     * Strictly below the minimum: with the default minDuration of 1000, 999 is too short and 1000
     * is not.
     */
    public final boolean isTooShort(final long duration) {
        return duration < Companion.getInstance().minDuration;
    }

    /**
     * Like updateTime: the status is untouched, every listener is told, then the dialog.
     */
    public final void updateVolume(final int volume) {
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onVolumeChanged(volume);
        }
        final VoiceRecordDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.updateVolume(volume);
        }
    }

    /**
     * Mirror of unPreCancel: a repeated call returns early, and the status changes before every
     * listener gets onPreCancel.
     */
    public final void preCancel() {
        if (status == Status.PRE_CANCEL) {
            return;
        }
        setStatus(Status.PRE_CANCEL);
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator;
        for (iterator = listeners.entrySet().iterator(); iterator.hasNext(); ) {
            final Map.Entry<String, VoiceRecordAdapter> next = iterator.next();
            if (next.getValue() == null) {
                continue;
            }
            final VoiceRecordAdapter value = next.getValue();
            if (value == null) {
                continue;
            }
            value.onPreCancel();
        }
    }

    /**
     * Removing a key that is not present leaves the map unchanged.
     */
    public final void removeListener(final String key) {
        listeners.remove(key);
    }

    /**
     * Reads this object's field, while isTooLong and isNearMaxDuration read the singleton's.
     */
    public final int getMaxDuration() {
        return maxDuration;
    }

    /**
     * Setting CANCEL dismisses the dialog and makes updateRecording ignore updates until some
     * other status is set.
     */
    public final void cancel(final RecordSource source) {
        if (source == null) {
            return;
        }
        setStatus(Status.CANCEL);
        Iterator<Map.Entry<String, VoiceRecordAdapter>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, VoiceRecordAdapter> entry = iterator.next();
            if (entry.getValue() == null) {
                continue;
            }
            if (!Objects.equals(source.getKey(), entry.getKey())) {
                continue;
            }
            final VoiceRecordAdapter value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.onCancel();
        }
    }

    /**
     * The new dialog receives status, time, volume and error updates until a session-ending status
     * clears the field.
     */
    public final void showDialog(final Context context) {
        this.dialog = new VoiceRecordDialog(context);
        dialog.show();
    }

    /**
     * 单例的延迟初始化
     */
    public static final class InstanceInitializer extends Lambda<VoiceRecordManager> implements Function0<VoiceRecordManager> {
        /**
         * The one initializer instance passed to LazyKt.lazy for the singleton.
         */
        public static final InstanceInitializer INSTANCE;

        static {
            INSTANCE = new InstanceInitializer();
        }

        public InstanceInitializer() {
            super(0);
        }

        @Override
        public final VoiceRecordManager invoke() {
            // Runs only when the lazy singleton is first read; the manager starts with status
            // DEFAULT and no listeners or dialog.
            return new VoiceRecordManager(null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every call returns the same manager, creating it on the first call.
         */
        public final VoiceRecordManager getInstance() {
            return VoiceRecordManager.getLazyInstance().getValue();
        }
    }
}
