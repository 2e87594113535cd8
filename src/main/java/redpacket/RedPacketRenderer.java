/*
 * Runs the red-packet shower on its own thread, drawing onto the surface of a TextureView whose
 * SurfaceTextureListener it is. The listener callbacks publish the surface and its size under
 * lock, and run() waits on that lock until a surface exists or stopRendering() is called. Each
 * renderLoop() pass builds a fresh list of packets interleaved with decorative items, then draws
 * and advances them once per frame until stopped or until no packet is left on screen. The UI
 * thread reads the shared packets list through findPacketAt() and findPacket(), so the list is a
 * CopyOnWriteArrayList. Taps set a packet to type 2, which the frame loop turns into type 3 and
 * its burst animation.
 */
package redpacket;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.snn.giftrain.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketRenderer extends Thread implements TextureView.SurfaceTextureListener {
    /**
     * Guards surfaceTexture and wakes run() when a surface arrives or rendering stops.
     */
    public final Object lock = new Object();
    public int packetCount = 200;
    /**
     * Reset in renderLoop() from the icon height and used there as the per-frame speed scale.
     */
    public static int frameSpeed = 100;

    public SurfaceTexture surfaceTexture;
    public RenderCallback callback;
    public Resources resources;
    public volatile boolean stopped;

    public Bitmap packetIcon;
    /**
     * The type 4 packet currently in its open-or-fly animation, drawn last so it sits above every
     * other bitmap.
     */
    public RedPacket flyingPacket;
    public int width, height;
    /**
     * Decoded bitmaps keyed by resource id; emptied when a renderLoop() pass ends.
     */
    public Map<Integer, Bitmap> bitmapCache = new ConcurrentHashMap<Integer, Bitmap>();

    public List<RedPacket> packets = new CopyOnWriteArrayList<RedPacket>();
    public Random random = new Random();
    public Paint bitmapPaint;
    public Paint auxPaint;

    public RedPacketRenderer(Resources resources) {
        super("TextureViewCanvas Renderer");
        this.resources = resources;

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        packetIcon = BitmapFactory.decodeResource(resources, R.mipmap.icon_redpacket_1);
    }

    public void setCallback(RenderCallback callback) {
        this.callback = callback;
    }

    /**
     * Puts the packet with this index straight into the burst state, skipping the type 2 pause.
     */
    public void setPacketState(int index) {
        RedPacket packet = findPacket(index);
        if (packet != null) {
            packet.setType(3);
        }
    }

    public final Bitmap getBitmap(int res) {
        // A missing resource is decoded once and stored, so later frames reuse the same Bitmap.
        if (bitmapCache.containsKey(res)) {
            return bitmapCache.get(res);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(resources, res);
        bitmapCache.put(res, bitmap);
        return bitmap;
    }

    /**
     * Returns the index of the first clickable packet under the point, or -1 when stopped, when
     * there is no icon or list, or on a miss. The hit box uses the base icon size for every
     * packet.
     */
    public int findPacketAt(int x, int y) {
        if (stopped) {
            return -1;
        }
        if (packetIcon == null || packets.size() <= 0) {
            return -1;
        }
        for (RedPacket candidate : packets) {
            if (candidate.isClickable()
                    && candidate.hitTest(x, y, packetIcon.getWidth(), packetIcon.getHeight())) {

                // Type 2 holds the clicked image for about 60 frames before the frame loop
                // switches it to type 3.
                candidate.setType(2);
                return candidate.getIndex();
            }
        }
        return -1;
    }

    /**
     * Sets the flag and wakes a waiting run(); renderLoop() sees the flag before its next frame.
     * The callback runs on the calling thread, which is the render thread when the shower ends by
     * itself.
     */
    public void stopRendering() {
        synchronized (lock) {
            stopped = true;
            lock.notify();
        }
        if (callback != null) {
            callback.onFinished(true);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
        synchronized (lock) {
            this.surfaceTexture = surfaceTexture;
            lock.notify();
        }
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself once this returns.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        synchronized (lock) {
            this.surfaceTexture = null;
        }
        return true;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public final RedPacket findPacket(int index) {
        // A copy, so the render thread clearing the list cannot shrink it between size and get.
        List<RedPacket> snapshot = new ArrayList<RedPacket>(packets);
        // renderLoop() adds each packet followed by its item, so packet i sits at position 2*i;
        // index 7 is looked for at position 14. If that guess misses, every entry is scanned.
        RedPacket result = (snapshot.size() > index * 2) ? snapshot.get(index * 2) : null;
        if (result == null || result.getIndex() != index) {
            for (RedPacket packet : snapshot) {
                if (packet.getIndex() == index) {
                    return packet;
                }
            }
        }
        return result;
    }

    /**
     * Each outer pass waits for a surface and then runs one renderLoop() pass. If that pass ends
     * with lockCanvas() failing while not stopped, the thread waits for a surface again rather
     * than exiting.
     */
    public void run() {
        if (callback != null) {
            callback.onStarted();
        }

        stopped = false;
        while (!stopped) {
            SurfaceTexture surface = null;
            synchronized (lock) {
                while (!stopped && (surfaceTexture == null)) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                        // An interrupt during the wait ends the thread with an unchecked
                        // exception.
                        throw new RuntimeException(ie);
                    }
                }
                if (stopped) {
                    break;
                }
                surface = surfaceTexture;
            }

            Log.d("RedPacketRender", "Got surfaceTexture=" + surface);

            renderLoop();
        }

        Log.d("RedPacketRender", "Renderer thread exiting");
    }

    /**
     * Builds the shower for the current surface, then draws frames until stopped, until locking or
     * posting the canvas fails, or until nothing is left to draw.
     */
    public final void renderLoop() {

        Surface surface = null;
        synchronized (lock) {
            if (surfaceTexture == null) {
                Log.d("RedPacketRender", "ST null on entry");
                return;
            }
            surface = new Surface(surfaceTexture);
        }
        // Each new surface regenerates the whole shower; a packet still flying from the last one
        // is dropped with it.
        packets.clear();
        flyingPacket = null;
        // An icon 325 px tall gives frameSpeed 10; a 650 px icon gives 20.
        frameSpeed = (int) (10*packetIcon.getHeight()/325f);
        int img0Width = packetIcon.getWidth()*750/230;
        int img0Height = packetIcon.getHeight()*1400/250;
        int deltaImg0Width = (img0Width - packetIcon.getWidth())/2;
        int deltaImg0Height = (img0Height - packetIcon.getHeight())/2;
        int deltaWidth = -deltaImg0Width;
        int deltaHeight = -deltaImg0Height;
        // Top-left corner at which an img0-sized image would be centred on the view; type 4
        // packets are drawn toward it.
        int imageXCenterTo = (width - img0Width)/2;
        int imageYCenterTo = (height - img0Height)/2;
        float density = resources.getDisplayMetrics().density;
        int maxX = width - packetIcon.getWidth();
        int itemMaxX = width -packetIcon.getWidth()*35/230;
        int laneX = maxX*16/30;
        // A y at or above minus one icon height, or at or below the view height, is off screen,
        // and that packet is skipped for the frame.
        int startH = -packetIcon.getHeight();
        int beginStep = packetIcon.getHeight()*7/10;
        int unitStep = height;
        int middleIcon = packetIcon.getWidth()*368/230;
        int deltaImg1Width = middleIcon - packetIcon.getWidth();
        int deltaImg1Height = packetIcon.getHeight()*400/250 - packetIcon.getHeight();
        // Half the growth from 230 to 368 width units: an icon 230 px wide gives middleIcon 368,
        // so the burst shifts 69 px left.
        int deltaWidth1 = -deltaImg1Width/2;
        int deltaHeight1 = -deltaImg1Height/2;
        int shakeRange = (maxX - 3 * packetIcon.getWidth());
        // With maxX 800 and an icon 100 px wide, shakeRange is 500 and offsets fall in [-83, 83];
        // the floor at 0 keeps nextInt's bound positive on narrow views.
        int maxRandomX = Math.max(0, shakeRange/6);

        int offset = 0;
        for (int i = 0; i < packetCount; i++) {

            // the first five packets keep their places, later ones get a random shift
            if (i >= 5) {
                offset = -maxRandomX + random.nextInt(2 * maxRandomX + 1);
            }

            RedPacket packet = null;
            // i % 5 chooses one of five horizontal lanes. Each index starts height/10 higher than
            // the one before, and lanes 2, 3 and 4 sit a further height/9 lower.
            switch (i % 5) {
                default:
                case 0:
                    packet = new RedPacket(laneX, beginStep - unitStep * i / 10 + offset);
                    break;
                case 4:
                    packet = new RedPacket(maxX - packetIcon.getWidth()*2, beginStep - unitStep * i / 10 + (unitStep)/9 + offset);
                    break;
                case 3:
                    packet = new RedPacket(offset + packetIcon.getWidth(), beginStep - unitStep * i / 10 + (unitStep) / 9 + offset);
                    break;
                case 2:
                    packet = new RedPacket(packetIcon.getWidth() /2, beginStep - unitStep * i / 10 + (unitStep) / 9 + offset);
                    break;
                case 1:
                    packet = new RedPacket(maxX - packetIcon.getWidth() /2, beginStep - unitStep * i / 10 + offset);
                    break;
            }

            // The same offset moves both x and y for lanes 0, 1 and 4 use it in y only, lane 3 in
            // x and y, lane 2 in y only.
            packet.setImageRes(RedPacketImages.packetImage());
            packet.setIndex(i);
            packet.setType(RedPacket.randomTypes[random
                    .nextInt(RedPacket.randomTypes.length)]);
            packets.add(packet);

            // Items take a random x in [0, itemMaxX) and start up to 99 px above their slot. Type 5
            // makes them unclickable.
            RedPacket item = new RedPacket((int)(itemMaxX*random.nextFloat()), (beginStep - height * i / 10) - random.nextInt(100));
            item.setImageRes(RedPacketImages.itemImage());
            item.setType(5);
            packets.add(item);
        }

        long lastTime = 0;
        long last = 0;

        while (!stopped) {

            Canvas canvas;
            long frameStart = System.nanoTime();
            long now, diff;
            try {
                canvas = surface.lockCanvas(null);
            } catch (Exception ise) {
                ise.printStackTrace();
                canvas = null;
            }
            if (canvas == null) {
                Log.d("RedPacketRender", "lockCanvas() failed");
                break;
            }
            try {
                if (canvas.getWidth() != width || canvas.getHeight() != height) {
                    Log.d("RedPacketRender", "WEIRD: width/height mismatch");
                }
                int movement = 0;
                boolean update = false;

                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                last = System.nanoTime();
                // The first frame moves by frameSpeed; later frames scale by elapsed time. With 16
                // ms elapsed and frameSpeed 10 the step is 16 px.
                if (lastTime == 0) {
                    movement = frameSpeed;
                } else {
                    movement = Math.round((last - lastTime) / 1000000.0f * frameSpeed / 10f);
                }

                for (RedPacket redPacket : packets) {
                    // Every object first takes the full step, then the fraction chosen by its type
                    // below, so items fall at 1.91 times movement and unlisted types at 1.55.
                    redPacket.moveY(movement);
                    int xValue = redPacket.moveX(0);
                    int yValue = 0;
                    if(redPacket.getType() == 5){
                         yValue = redPacket.moveY((int) (movement * 0.91f));
                    }
                    else if(redPacket.getType() == 11){
                        yValue = redPacket.moveY((int) (movement * 0.61f));
                    }
                    else if(redPacket.getType() == 12){
                        yValue = redPacket.moveY((int) (movement * 0.5f));
                    }
                    else if(redPacket.getType() == 13){
                        yValue = redPacket.moveY((int) (movement * 0.75f));
                    }else{
                         yValue = redPacket.moveY((int) (movement * 0.55f));
                    }


                    if (yValue <=  startH || yValue >= height) {
                        continue;
                    }

                    // current is the value advanceTypeIndex returns, less one; the states below
                    // treat 0 as their first frame.
                    int current = redPacket.advanceTypeIndex(1) - 1;

                    switch (redPacket.getType()) {
                        case 5:

                            break;
                        case 2:
                            if (current == 0) {
                                redPacket.setImageRes(RedPacketImages.clickedImage);
                            }
                            if (current > 60) {
                                redPacket.setType(3);
                            }
                            break;
                        case 3:
                            // Each burst frame is held for 10 frames; when they run out the packet
                            // is pushed 5000 px down, out of the visible band.
                            int first = (int) (current / 10f);
                            if (first < RedPacketImages.burstFrames.length) {
                                redPacket.setImageRes(RedPacketImages.burstFrames[first]);
                                if (current == 0) {
                                    xValue = redPacket.moveX(deltaWidth1);
                                    yValue = redPacket.moveY(deltaHeight1);
                                }
                            } else {
                                redPacket.moveY(5000);
                            }
                            break;
                        case 4:
                            // Undoes the full step taken at the top of the loop, so only the
                            // type's fractional step remains.
                            yValue = redPacket.moveY(-movement);
                            int base = (int) (current/10f);
                            int[] openFrames =RedPacketImages.openFrames;
                            if (base < openFrames.length) {
                                redPacket.setImageRes(openFrames[base]);
                                if (current == 0) {
                                    xValue = redPacket.moveX(deltaWidth);
                                    yValue = redPacket.moveY(deltaHeight);
                                } else {
                                    int openFrameCount = openFrames.length;
                                    // With six open frames the divisor is 40: at current 20 the
                                    // packet closes half of its remaining distance to the centre
                                    // point this frame, and from current 40 on it closes all of
                                    // it.
                                    float contribution = Math.min(1.0f, current*1f/(int)((openFrameCount - 2)*10f));

                                    xValue = redPacket.moveX((int) ((imageXCenterTo-xValue)*contribution));
                                    yValue = redPacket.moveY((int) ((imageYCenterTo-yValue)*contribution));
                                }
                            } else {
                                int index = base - openFrames.length;
                                redPacket.setImageRes(RedPacketImages.flyFrames[index%RedPacketImages.flyFrames.length]);
                            }

                            flyingPacket = redPacket;
                            // After the open frames plus 500 more frames the packet is sent below
                            // the view and no longer drawn on top.
                            if (current > openFrames.length * 10 + 500) {
                                yValue = redPacket.moveY(5000);
                                flyingPacket = null;
                            }
                            // the flying packet is drawn after the loop
                            continue;
                        default:
                            break;
                    }

                    canvas.drawBitmap(getBitmap(redPacket.getImageRes()), xValue, yValue, bitmapPaint);
                    update = true;
                }
                if (flyingPacket != null) {
                    int flyingX = flyingPacket.moveX(0);
                    int flyingY = flyingPacket.moveY(0);
                    canvas.drawBitmap(getBitmap(flyingPacket.getImageRes()), flyingX, flyingY, bitmapPaint);
                    RedPacketImages.onFlyingFrame(flyingPacket.getImageRes());
                    update = true;
                }

                // A frame with nothing drawn means every packet has left the view, so the shower
                // ends and the callback hears of it.
                if (!update) {
                    packets.clear();
                    stopRendering();
                }
            } finally {
                try {
                    // Posting always follows a successful lock, even if drawing threw; a failed
                    // post ends the frame loop.
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException iae) {
                    break;
                }
            }
            lastTime = last;

            now = System.nanoTime();
            // Aims for about 10 ms per frame: a frame that took 4 ms sleeps 6 ms, and one over 10
            // ms does not sleep.
            diff = 10 - (now - frameStart) / (1000 * 1000);
            if (diff > 0) {
                SystemClock.sleep(diff);
            }
        }

        // The Surface wrapper made for this pass is released along with the packets and cached
        // bitmaps.
        surface.release();
        packets.clear();
        bitmapCache.clear();
    }

    /**
     * onStarted fires once when the thread starts; onFinished(true) fires from every
     * stopRendering() call.
     */
    public static interface RenderCallback {
        void onStarted();

        void onFinished(boolean complete);
    }
}
