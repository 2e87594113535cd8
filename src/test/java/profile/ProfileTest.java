/*
 * Runs ProfileActivity against the backend after signing in; open waits until the signed-in user's
 * nickname is shown. The tests pick an avatar file through ACTION_GET_CONTENT, upload it to
 * backend files and check the URL saved on the user. They also submit a video for review and check
 * that a repeat is refused, and show that a failed upload leaves the server untouched.
 */
package profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {

    private ProfileActivity open() {
        signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.tv_nickname).equals("Lily"));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarIsUploadedFromAPickedFileAndSaved() throws Exception {
        ProfileActivity activity = open();
        File picked = new File(activity.getCacheDir(), "picked.png");
        // The four bytes are not a real image, so the check below needs the upload to be
        // byte-for-byte.
        byte[] image = {1, 2, 3, 4};
        Files.write(picked.toPath(), image);

        activity.findViewById(R.id.btn_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeding the result straight back with a file Uri plays the part of the picker.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitForToast("Avatar saved");
        String url = backend.currentUser().get("avatar_oss_url").getAsString();
        // The backend.files key is the part of the URL after "/files/" (7 characters), so the
        // stored bytes are compared with the picked file's bytes.
        assertArrayEquals(image, backend.files.get(url.substring(url.indexOf("/files/") + 7)));
        waitFor(() -> text(activity, R.id.tv_avatar).equals("Avatar: " + url));
    }

    @Test
    public void goddessVideoReviewMarksTheUserInReview() {
        ProfileActivity activity = open();
        assertEquals("Not submitted", text(activity, R.id.tv_goddess_status));
        activity.findViewById(R.id.btn_goddess).performClick();
        // The status is a fixed server string, compared literally on screen and on the presenter's
        // user.
        waitFor(() -> text(activity, R.id.tv_goddess_status).equals("审核中"));
        assertEquals("审核中", activity.presenter.getUser().getVideo_goddess_status_text());

        // A second press while the video is in review is refused with a toast.
        activity.findViewById(R.id.btn_goddess).performClick();
        waitForToast("Your video is already in review");
    }

    @Test
    public void failedUploadSavesNothingAndSaysSo() {
        ProfileActivity activity = open();
        // A missing file makes the upload fail, so nothing should reach the backend.
        activity.presenter.uploadAvatarFile(new File(activity.getCacheDir(), "missing.png").getPath());
        // The test waits for the failure log line, then checks that nothing was stored, no URL was
        // saved, the failure was toasted and the progress dialog was cleared to null.
        waitFor(() -> ShadowLog.getLogsForTag("applog").stream().anyMatch(l -> l.msg.equals("阿里云上传失败")));
        assertTrue(backend.files.isEmpty());
        assertFalse(backend.currentUser().has("avatar_oss_url"));
        waitForToast("Avatar upload failed");
        assertNull(activity.progressDialog);
    }
}
