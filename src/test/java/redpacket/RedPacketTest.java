/*
 * Drives the red-packet rain under Robolectric. One test runs a RedPacketRenderer thread from
 * before any surface exists, through a 720x1280 surface and 400 falling packets, two hits and
 * stopRendering. The other checks the margin that RedPacket.hitTest allows. The test thread reads
 * the renderer's packets, flyingPacket and bitmapCache while the render thread changes them, so
 * every expectation about frames goes through waitFor.
 */
package redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void packetsFallAndAreHitUntilTheRainStops() throws Exception {
        // A real activity supplies the Resources the renderer is built with, and the context for
        // the TextureView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketRenderer renderer = new RedPacketRenderer(activity.getResources());
        AtomicInteger started = new AtomicInteger();
        CountDownLatch finished = new CountDownLatch(1);
        // The callback only counts: onStarted must fire exactly once, and onFinished, whatever its
        // complete flag, releases the latch the end of the test waits on.
        renderer.setCallback(new RedPacketRenderer.RenderCallback() {
            @Override
            public void onStarted() {
                started.incrementAndGet();
            }

            @Override
            public void onFinished(boolean complete) {
                finished.countDown();
            }
        });
        TextureView textureView = new TextureView(activity);
        // The renderer is the view's listener and runs as its own thread (joined and checked with
        // isAlive at the end), so it starts here before any surface exists.
        textureView.setSurfaceTextureListener(renderer);
        renderer.start();
        Thread.sleep(100);
        // With no surface yet, 100 ms of running must not have produced any packets.
        assertTrue(renderer.packets.isEmpty());
        renderer.flyingPacket = new RedPacket(0, 0); // still flying when an earlier surface went
        // The surface is reported by hand, through the listener fetched back from the view, which
        // also proves the renderer was registered there.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);

        waitFor(() -> renderer.packets.size() == 400 && renderer.bitmapCache.size() >= 2);
        // The rain started only once, and the packet left over from before the surface came was
        // dropped.
        assertEquals(1, started.get());
        assertNull(renderer.flyingPacket);
        RedPacket first = renderer.packets.get(0);
        int y = first.y;
        // Packets fall by growing y, so a later frame must move the first packet below its
        // snapshot.
        waitFor(() -> renderer.packets.get(0).y > y);

        int hit = renderer.findPacketAt(first.x + 1, first.y + 1);
        assertTrue(hit >= 0);
        RedPacket packet = renderer.findPacket(hit);
        // A hit turns the packet into type 2, and the same spot then no longer reports that index,
        // so a packet can't be hit twice.
        assertEquals(2, packet.getType());
        assertNotEquals(hit, renderer.findPacketAt(packet.x + 1, packet.y + 1));
        // a clicked packet shows the clicked image, and bursts 60 frames later
        waitFor(() -> packet.getImageRes() == RedPacketImages.clickedImage || bursting(packet));

        RedPacket next = renderer.findPacket(hit + 1);
        // setPacketState marks the next packet directly as type 3, and the test then waits for its
        // burst frames.
        renderer.setPacketState(hit + 1);
        assertEquals(3, next.getType());
        waitFor(() -> bursting(next));

        renderer.stopRendering();
        // stopRendering must bring onFinished within 5 s and end the thread; after that even the
        // first packet's corner finds nothing.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        renderer.join(5000);
        assertFalse(renderer.isAlive());
        assertEquals(-1, renderer.findPacketAt(first.x, first.y));
    }

    @Test
    public void aHitTakesFiftyPixelsAroundThePacket() {
        // Packet at (100, 200), width 80, height 40: a hit must lie strictly within 50 px beyond
        // each edge, so x runs 51..229 and y 151..289, and 50, 230 and 290 are the first misses.
        RedPacket packet = new RedPacket(100, 200);
        assertTrue(packet.hitTest(51, 151, 80, 40));
        assertTrue(packet.hitTest(229, 289, 80, 40));
        assertFalse(packet.hitTest(50, 200, 80, 40));
        assertFalse(packet.hitTest(230, 200, 80, 40));
        assertFalse(packet.hitTest(120, 290, 80, 40));
    }

    private static boolean bursting(RedPacket packet) {
        return packet.getImageRes() == RedPacketImages.burstFrames[0] || packet.getImageRes() == RedPacketImages.burstFrames[1];
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 5 ms and fails with "timed out" once 10 s pass without the condition
        // holding.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }
}
