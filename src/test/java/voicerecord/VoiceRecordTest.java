/*
 * Checks VoiceRecordManager three ways: which listeners hear which events, how its dialog follows
 * the status until recording ends, and the duration limits of its shared instance. Events tied to
 * a RecordSource reach only the listener added under that source's name, while volume, pre-cancel
 * and time reach every listener. The order in which listeners hear an event is not tested, so the
 * event list is sorted before it is compared.
 */
package voicerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import c.m.p2pvideo.R;
import k.i.w.i.m.sendvoice.ErrorCode;
import k.i.w.i.m.sendvoice.RecordSource;
import k.i.w.i.m.sendvoice.Status;
import k.i.w.i.m.sendvoice.VoiceRecordDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordTest {

    /**
     * Its name "a" is the key the first listener is added under, so every call given this source
     * is heard by that listener alone.
     */
    private final RecordSource a = new RecordSource("a");

    /** Writes each event it hears, with its name. */
    static class Recorder extends VoiceRecordAdapter {
        final String name;
        final List<String> events;

        Recorder(String name, List<String> events) {
            this.name = name;
            this.events = events;
        }

        @Override public void onStop() { events.add(name + " stop"); }
        @Override public void onCancel() { events.add(name + " cancel"); }
        @Override public void onError(String s, ErrorCode code) { events.add(name + " error " + s + " " + code); }
        @Override public void onFileSaved(String s) { events.add(name + " saved " + s); }
        @Override public void onRecordingUpdate(String s, long n) { events.add(name + " update " + s + " " + n); }
        @Override public void onVolumeChanged(int n) { events.add(name + " volume " + n); }
        @Override public void onTimeTick(long n) { events.add(name + " time " + n); }
        @Override public void onPreCancel() { events.add(name + " preCancel"); }
        @Override public void onUnPreCancel() { events.add(name + " unPreCancel"); }
    }

    @Test
    public void listenersHearTheirOwnKeyAndEveryoneHearsTheCommonEvents() {
        VoiceRecordManager manager = new VoiceRecordManager();
        List<String> events = new ArrayList<>();
        manager.addListener("a", new Recorder("A", events));
        manager.addListener("b", new Recorder("B", events));
        // Expected trace: the update, the first save and the error reach only A, and the save of a
        // blank path reaches no one. Volume, pre-cancel and un-pre-cancel reach both, and the
        // second preCancel adds nothing. stop with a fresh source named "b" reaches B, so sources
        // match by name. After cancel(a) the status is CANCEL and the last update is dropped.
        manager.updateRecording("a.amr", 3, a);
        manager.notifyFileSaved("a.amr", a);
        manager.notifyFileSaved(" ", a);
        manager.updateVolume(40);
        manager.preCancel();
        manager.preCancel();
        manager.unPreCancel();
        manager.notifyError("mic busy", ErrorCode.RECORD_FAILED, a);
        manager.stop(new RecordSource("b"));
        manager.cancel(a);
        manager.updateRecording("a.amr", 4, a);
        assertEquals(Status.CANCEL, manager.status);
        events.sort(null);
        assertEquals(List.of("A cancel", "A error mic busy RECORD_FAILED", "A preCancel", "A saved a.amr", "A unPreCancel",
                "A update a.amr 3", "A volume 40", "B preCancel", "B stop", "B unPreCancel", "B volume 40"), events);

        events.clear();
        // Adding under "a" again replaces A, and null under "b" leaves no listener heard there.
        // Only A2 hears the time, which still arrives after the cancel.
        manager.addListener("a", new Recorder("A2", events));
        manager.addListener("b", null);
        manager.updateTime(1500);
        assertEquals(List.of("A2 time 1500"), events);
    }

    @Test
    public void theDialogMirrorsTheStatusAndClosesWhenRecordingEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRecordManager manager = new VoiceRecordManager();
        // One manager goes through all three endings, so each showDialog after a close must open a
        // fresh dialog.
        for (Status end : new Status[]{Status.STOP, Status.CANCEL, Status.ERROR}) {
            manager.showDialog(activity);
            VoiceRecordDialog dialog = manager.dialog;
            assertTrue(dialog.isShowing());
            manager.setStatus(Status.START);
            manager.updateTime(5000);
            manager.updateVolume(70);
            // 5000 ms shows as 5 whole seconds followed by a seconds mark.
            assertEquals("5\"", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
            manager.preCancel();
            assertEquals("Release to cancel", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
            if (end == Status.ERROR) {
                // An error writes its reason and code into the status line and closes the dialog
                // just as STOP and CANCEL do, clearing manager.dialog.
                manager.notifyError("too short", ErrorCode.TOO_SHORT, a);
                assertEquals("too short (TOO_SHORT)", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
            } else {
                manager.setStatus(end);
            }
            assertFalse(dialog.isShowing());
            assertNull(manager.dialog);
        }
    }

    @Test
    public void durationRules() {
        VoiceRecordManager manager = VoiceRecordManager.Companion.getInstance();
        assertSame(manager, VoiceRecordManager.Companion.getInstance());
        // Boundaries: under 1000 ms is too short, 60000 ms and more is too long, and from 50000 ms
        // a recording counts as near the limit.
        assertTrue(manager.isTooShort(999));
        assertFalse(manager.isTooShort(1000));
        assertTrue(manager.isTooLong(60000));
        assertFalse(manager.isTooLong(59999));
        assertTrue(manager.isNearMaxDuration(50000));
        assertFalse(manager.isNearMaxDuration(49999));
    }
}
