/*
 * Mirrors the screen at half resolution into an ImageReader and hands the newest frame to the
 * service as a Bitmap. Without a projection, capture() starts the consent activity. A later
 * capture, once the service has set mediaProjection, builds the reader and virtual display once.
 * From then on onImageAvailable keeps only the latest image and delivers it whenever the capturing
 * flag is raised, which deliver() lowers again. release() tears down image, display, reader and
 * projection in that order, and onStop routes the projection's end into it.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;
import com.selsalor.edgescreenreborn.edgemain.view.ScreenCaptureActivity;

import java.nio.ByteBuffer;

/**
 * Captures the screen for the blurred background (type 3 without Samsung's blur). The first
 * capture asks for consent through ScreenCaptureActivity; once the service has the projection, a
 * half-size mirror of the screen runs and its latest frame is kept, so a capture hands over the
 * screen as it was before the edge opened.
 */
public class ScreenRecorder extends MediaProjection.Callback implements ImageReader.OnImageAvailableListener {
    public final Context context;
    public final EdgeScreenService service;
    public final WindowManager windowManager;
    public final MediaProjectionManager projectionManager;
    public Intent resultIntent;
    public MediaProjection mediaProjection;
    /**
     * A capture is wanted (or consent is being asked); the service clears it when the edge closes.
     */
    public boolean capturing;
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;
    /**
     * The latest acquired frame, held open until it is replaced or released; deliver reads from
     * it.
     */
    public Image image;

    public ScreenRecorder(Context context, EdgeScreenService service, WindowManager windowManager) {
        this.context = context;
        this.service = service;
        this.windowManager = windowManager;
        this.projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Hands one frame to service.processBitmap. Without a projection it asks for consent, unless
     * this call is the answer to that request (afterConsent) or a request is under way.
     */
    public void capture(boolean afterConsent) {
        // Without a projection nothing can be mirrored. The flag stops a second consent screen
        // while one is pending. afterConsent stops a new request when the consent round came back
        // without a projection.
        if (mediaProjection == null) {
            if (!afterConsent && !capturing) {
                capturing = true;
                context.startActivity(new Intent(context, ScreenCaptureActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        // Raised before setup, so the first frame that arrives is delivered at once by
        // onImageAvailable.
        capturing = true;
        if (virtualDisplay == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            // Each dimension is halved: a 1080×2400 screen mirrors at 540×1200, a quarter of the
            // pixels to copy.
            int width = metrics.widthPixels / 2;
            int height = metrics.heightPixels / 2;
            Handler handler = new Handler(Looper.getMainLooper());
            // A limit of two images leaves room for acquireLatestImage to drop an older frame
            // while holding the newest.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            imageReader.setOnImageAvailableListener(this, handler);
            mediaProjection.registerCallback(this, handler);
            // The density is halved along with the size, so content lays out as on the real
            // screen, only smaller.
            virtualDisplay = mediaProjection.createVirtualDisplay("EdgeCapture", width, height, metrics.densityDpi / 2,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        } else if (image != null) {
            deliver();
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // The previous frame is closed first. Otherwise held images pile up against the reader's
        // limit of two and no new frame can be acquired.
        if (image != null) {
            image.close();
            image = null;
        }
        image = reader.acquireLatestImage();
        // While no capture is wanted the frame is only kept, so a later capture hands over the
        // newest image without waiting.
        if (image != null && capturing) {
            deliver();
        }
    }

    public void deliver() {
        // Lowered first, so each capture request yields one bitmap. The image itself stays open
        // for later requests.
        capturing = false;
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        // Rows may be padded: the bitmap takes the padded width and is then cropped.
        Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        // The crop trims the padding columns, 36 in the example above, leaving exactly the image's
        // width.
        service.processBitmap(Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight()));
    }

    /**
     * The projection ended (stopped by the user or by release()).
     */
    @Override
    public void onStop() {
        // Release also runs when the projection is stopped from outside, so a dead display and
        // reader are never reused.
        release();
    }

    public void release() {
        if (image != null) {
            image.close();
            image = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            // Cleared before stop(), so when the resulting onStop calls release again, it finds no
            // projection and does not stop twice.
            MediaProjection projection = mediaProjection;
            mediaProjection = null;
            projection.stop();
        }
    }
}
