package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device id SDK (a device service, not rebuilt): this host's service is present,
 * and its open unique id ("OUID") is made once per install and kept.
 */
public class IdManager {

    public static class Holder {
        public static final IdManager INSTANCE = new IdManager();
    }

    public boolean check(Context context) {
        return true;
    }

    public String getValue(Context context, String key) {
        if (!"OUID".equals(key)) {
            return null;
        }
        SharedPreferences ids = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
        if (!ids.contains(key)) {
            ids.edit().putString(key, UUID.randomUUID().toString()).apply();
        }
        return ids.getString(key, null);
    }
}
