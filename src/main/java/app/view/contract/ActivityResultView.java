/*
 * Contract for a view that receives activity results by request code, result code and Intent.
 */
package app.view.contract;

import android.content.Intent;

public interface ActivityResultView {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
