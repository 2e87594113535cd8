/*
 * Resource ids for the red packet rain. Static fields list the clicked image and the burst, open
 * and fly frame sequences, and static methods give the falling packet and item images.
 * onFlyingFrame records the fly frame shown last, so any thread can read it from lastFlyingFrame.
 */
package redpacket;

import com.snn.giftrain.R;

/**
 * The images of the red packet rain: a falling packet and item, a clicked packet, and the frames of
 * a packet bursting, opening and flying.
 */
public class RedPacketImages {

    public static int clickedImage = R.drawable.redpacket_clicked;
    /**
     * Frames in play order; the array index is the frame number.
     */
    public static int[] burstFrames = {R.drawable.redpacket_burst_1, R.drawable.redpacket_burst_2};
    public static int[] openFrames = {R.drawable.redpacket_open_1, R.drawable.redpacket_open_2, R.drawable.redpacket_open_3};
    public static int[] flyFrames = {R.drawable.redpacket_fly_1, R.drawable.redpacket_fly_2};

    /**
     * The image shown last of the flying packet, 0 before one flies.
     */
    public static volatile int lastFlyingFrame;

    public static int packetImage() {
        return R.mipmap.icon_redpacket_1;
    }

    public static int itemImage() {
        return R.drawable.redpacket_item;
    }

    public static void onFlyingFrame(int imageRes) {
        // A volatile write, so a read of lastFlyingFrame on another thread sees this value.
        lastFlyingFrame = imageRes;
    }
}
