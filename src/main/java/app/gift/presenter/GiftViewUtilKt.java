/*
 * Static helper exposing bindCallback, which accepts a LantarenGiftView callback.
 */
package app.gift.presenter;

import k.i.w.i.lantaren.giftview.LantarenGiftView;

public final class GiftViewUtilKt {
    public static void bindCallback(LantarenGiftView.GiftViewCallback callback) {
    }
}
