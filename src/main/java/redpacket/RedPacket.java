/*
 * A mutable state holder for one falling packet or item. The renderer moves it with moveX and
 * moveY, changes its state with setType, and counts frames in that state with advanceTypeIndex. It
 * tests touches with hitTest against a box enlarged by 50 px on each side. isClickable depends
 * only on type: the default 9 and the random types 10 to 15 can be clicked, and states 2 to 5
 * cannot. All fields are public, so the renderer may also set them directly.
 */
package redpacket;

import com.app.util.MLog;

/**
 * A packet or item drawn by the renderer. x and y are the top-left position in pixels, type
 * selects its state and fall speed, and typeIndex counts frames spent in the current state.
 */
public class RedPacket  {
    public int x;
    public int imageRes;
    /**
     * -1 until setIndex gives the packet a slot.
     */
    public int index = -1;
    public int speed;
    /**
     * Starts at 9, which makes a new packet clickable.
     */
    public int type = 9;
    public int typeIndex;
    public int y;
    /**
     * Returns the new x, so a packet at 100 moved by -30 reports 70.
     */
    public int moveX(int distance) {
        this.x += distance;
        return x;
    }

    /**
     * Accepts touches up to 50 px outside the box. With x 100 and width 80, xValue 51 to 229 hits.
     */
    public boolean hitTest(int xValue, int y, int width, int height) {
        // Logs every test with the packet's toString.
        MLog.d("rp"+toString()+" x:"+xValue+" y:"+y +" w:" + width + " h:"+height);
        boolean xIn = (xValue > (this.x - 50)) && (xValue < (this.x + width + 50));
        // Same 50 px margin as x: with y 200 and height 60, y values 151 to 309 hit; the bounds
        // are strict.
        boolean yIn = (y > (this.y - 50)) && (y < (this.y + height + 50));
        return xIn && yIn;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public void setImageRes(int res) {
        imageRes = res;
    }

    public void setType(int type) {
        // Setting the same type again keeps the running frame count.
        if (this.type != type) {
            typeIndex = 0;
        }
        this.type = type;
    }

    public int moveY(int distance) {
        this.y += distance;
        return y;
    }

    public boolean isClickable() {
        // The default 9 and the random types 10 to 15 are clickable; the states 2 to 5 are not.
        return type > 8;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Types a new packet may get at random; the renderer lets each type fall at its own speed.
     */
    public static int randomTypes[] = new int[]{10, 11,
            12,13,14,15};

    public RedPacket(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public RedPacket() {
    }

    /**
     * Returns the new count; starting at 0, three calls with delta 1 return 1, 2 and 3.
     */
    public int advanceTypeIndex(int delta) {
        typeIndex += delta;
        return typeIndex;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public String toString() {
        // Used by the hitTest log line.
        return "RedPacket" +
                "{mIndex=" + index +
                ", mX=" + x +
                ", mY=" + y +
                ", mImageRes=" + imageRes +
                ", mType=" + type +
                ", speed=" + speed +
                ", mTypeIndex=" + typeIndex +
                '}';
    }
}
