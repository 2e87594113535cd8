/*
 * Contract for launching an Intent whose result is tagged with a request code.
 */
package app.view.contract;

import android.content.Intent;

public interface ActivityStarter {
    void startActivityForResult(Intent intent, int requestCode);
}
