/*
 * Profile screen. It shows the user's nickname, avatar and goddess video status, lets the user
 * pick a new avatar, and submits the goddess video. The presenter is created first and then loads
 * the user. A picked image comes back through onActivityResult, is copied into the cache and
 * handed to the presenter to upload. onAvatarUploaded reloads the user, and onUserLoaded and
 * onProtocolResult fill the text views.
 */
package profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import c.m.p2pvideo.R;

/**
 * 个人主页: 用户信息、更换头像和提交女神视频审核
 */
public class ProfileActivity extends BaseActivity implements ProfileView {

    /**
     * Request code for the image picker; onActivityResult acts only on results carrying it.
     */
    public static final int PICK_AVATAR = 1;

    public ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Created before the listeners and loadUserInfo, which both use it.
        presenter = new ProfilePresenter(this);
        findViewById(R.id.btn_avatar).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR));
        findViewById(R.id.btn_goddess).setOnClickListener(v -> presenter.submitGoddessVideo());
        presenter.loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a Uri are all ignored.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // the picked image is copied to a file, which the uploader reads
            File avatar = new File(getCacheDir(), "avatar.jpg");
            // try-with-resources closes both streams, whether the copy finishes or fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(avatar)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read stops returning bytes; a 20000-byte image
                // takes reads of 8192, 8192 and 3616.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy shows the exception's message and uploads nothing.
                showToast(e.getMessage());
                return;
            }
            // Runs after the try block has closed the output, so the uploader reads the whole
            // file.
            presenter.uploadAvatarFile(avatar.getPath());
        }
    }

    @Override
    public void onAvatarUploaded() {
        showToast(R.string.avatar_saved);
        // Reloads the user so the new avatar text appears through onUserLoaded.
        presenter.loadUserInfo();
    }

    @Override
    public void onUserLoaded(User user) {
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_avatar)).setText(getString(R.string.avatar, user.getAvatar_url()));
        ((TextView) findViewById(R.id.tv_goddess_status)).setText(user.getVideo_goddess_status_text());
    }

    @Override
    public void onProtocolResult(BaseProtocol baseProtocol) {
        ((TextView) findViewById(R.id.tv_goddess_status)).setText(presenter.getUser().getVideo_goddess_status_text());
    }
}
