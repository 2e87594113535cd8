/*
 * Holds the gift view's callback type, which declares no methods.
 */
package k.i.w.i.lantaren.giftview;

/**
 * The voice room's gift view; only its callback type is named here.
 */
public class LantarenGiftView {

    public interface GiftViewCallback {
    }
}
