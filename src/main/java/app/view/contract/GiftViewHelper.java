/*
 * Static helper whose setGiftVisible body holds no statements, so a call changes nothing.
 */
package app.view.contract;

public final class GiftViewHelper {

    public static void setGiftVisible(GiftView giftView, boolean visible) {
    }
}
