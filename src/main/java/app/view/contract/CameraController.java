/*
 * Camera contract for starting and stopping, retrying permissions, switching the beauty camera,
 * creating a local SurfaceView, checking release readiness, and sending preview frames to an Agora
 * IVideoSink.
 */
package app.view.contract;

import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;

public interface CameraController {
    void start();
    void stop();

    boolean cameraReTryPermissions(boolean requestPermission);
    void switchBeautyCamera();
    SurfaceView createLocalSurfaceview();
    boolean faceunityCameraIsReadyRelease();
    void setFaceunityPreview(IVideoSink sink,int textrueId,boolean isMirror,SurfaceView preview,int width,int height);
}
