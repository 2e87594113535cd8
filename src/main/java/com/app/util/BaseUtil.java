/*
 * Picks a default avatar drawable from a sex code.
 */
package com.app.util;

import com.app.base.R;

public class BaseUtil {

    /**
     * The avatar shown while a user's own is missing or loading; sex 1 is a man.
     */
    public static int getDefaultAvatar(int sex) {
        // Any value other than 1, including 2 and an unset 0, gets the woman icon.
        return sex == 1 ? R.drawable.icon_default_avatar_man : R.drawable.icon_default_avatar_woman;
    }
}
