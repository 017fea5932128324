/*
 * Reads the launching intent to learn whether one image Uri (type 1) or a wallpaper list with a
 * starting position (type 0) was passed, and saves a chosen Bitmap or Drawable as a PNG in app
 * storage. start() must run before a save finishes, since it sets the lateinit preference e that
 * the success callbacks write to. Each save runs on the io scheduler, reports back on the main
 * thread and is kept in f; on success its path is stored under "control_background_path".
 */
package com.google.android.gms.dynamic

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tools.reborn.edgescreen.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class ww2(val g: Context,
          val h: BackgroundPickerView)
: BackgroundPickerPresenter{

    /**
     * Holds the subscriptions of the save tasks
     */
    val f = CompositeDisposable()

    /**
     * Get type from intent
     */
    var a: Int? = null

    /**
     * If type is 1, the Uri from intent
     */
    var b: Uri? = null

    /**
     * If type is 0, the wallpapers from intent
     */
    var c: ArrayList<WallpaperItem>? = null
    /**
     * Starting index sent with a type-0 list; -1 when the extra is absent, null before h(intent)
     * runs.
     */
    var d: Int? = null

    /**
     * Access to shared preference related
     */
    lateinit var e: CustomizePreference

    /**
     * True only for type 1; type 0, -1 or a call before h(intent) give false.
     */
    override fun a(): Boolean = a == 1

    override fun c(): Uri? = b

    override fun e(): ArrayList<WallpaperItem>? = c

    override fun f(): Int? = d

    /**
     * The "type" extra defaults to -1. Any type other than 0 or 1, or a type-0 list that is
     * absent, of another class or empty, leads to h.finish().
     */
    fun h(intent: Intent) {
        a = intent.getIntExtra("type", -1)
        if (a == 1) {
            b = Uri.parse(intent.getStringExtra("data"))
        } else if (a == 0) {
            // The safe cast yields null rather than throwing when the extra is missing or not an
            // ArrayList.
            c = intent.getSerializableExtra("data") as? ArrayList<WallpaperItem>
            d = intent.getIntExtra("position", -1)
            if (c.isNullOrEmpty()){ h.finish() }
        } else { h.finish() }
    }

    /**
     * The path returned by g(bitmap, imgName) arrives in the success callback as it.
     */
    override fun b(bitmap: Bitmap, imgName: String) {
        h.w(
                g.getString(
                        R.string.settings_background_set_background))
        val save = Callable {
            g(bitmap, imgName)
        }
        f.add(
                Single.fromCallable(save)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            val pref = e
                            // A failure to store the path is swallowed; the update and the success
                            // message still follow.
                            try {
                                pref.b.b("control_background_path", it)
                            } catch (e: Exception) { }
                            rq2.V("ACTION_UPDATE_BACKGROUND_PATH", g)
                            h.s(false)
                            h.w(g.getString(R.string.save_success))
                        }, {
                            h.s(false)
                            h.w(g.getString(R.string.err_string))
                        }))
    }

    /**
     * Writes the bitmap as PNG to filesDir/BackgroundImg/<s>.png, replacing any file of the same
     * name, and returns its path. A failure is thrown on, so the save reports an error.
     */
    private fun g(bitmap: Bitmap, s: String): String {
        var file: File? = null
        try {
            val myDir = File(g.filesDir.toString()
                    + "/BackgroundImg/")
            // The mkdirs result is not checked; a folder that could not be made shows up as an
            // exception from FileOutputStream.
            if (!myDir.isDirectory) myDir.mkdirs()
            file = File(myDir, "$s.png")
            // use closes the stream even if compress throws; PNG is lossless, so the quality 100
            // has no effect.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing makes the Single emit an error, which runs the caller's error branch.
            throw e
        }
        return file?.path ?: ""
    }

    /**
     * Every call saves under the fixed name "localImg", so it replaces the previous local image.
     */
    override fun d(drawable: Drawable) {
        h.w(
                g.getString(
                        R.string.settings_background_set_background))
        val save = Callable<String> {
            // A drawable without an intrinsic size reports -1, and Bitmap.createBitmap rejects
            // sizes below 1, so such a save ends in the error branch.
            val w = drawable.intrinsicWidth
            // This local h shadows the view field h for the rest of the lambda.
            val h = drawable.intrinsicHeight
            val bitmap: Bitmap = when (drawable) {
                is BitmapDrawable ->
                    if (w != drawable.intrinsicWidth || h != drawable.intrinsicHeight) {
                        Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
                    } else {
                        drawable.bitmap
                    }
                else -> {
                    // draw() paints into the drawable's bounds, so they are set to 0,0,w,h to fill
                    // the bitmap, then put back to these saved values.
                    val left = drawable.bounds.left
                    val top = drawable.bounds.top
                    val right = drawable.bounds.right
                    val bottom = drawable.bounds.bottom
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, w, h)
                    drawable.draw(Canvas(bitmap))
                    drawable.setBounds(left, top, right, bottom)
                    bitmap
                }
            }
            g(bitmap, "localImg")
        }
        f.add(
                Single.fromCallable(save)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError({ t: Throwable? ->
                            t?.printStackTrace()
                            h.w(g.getString(R.string.err_img))
                        })
                        .subscribe({
                            val pref = e
                            try {
                                pref.b.b("control_background_path", it)
                            } catch (e: Exception) { }
                            // Unlike b(...), the update is sent here with needReload=true through
                            // LocalBroadcastManager, which reaches only receivers in this process.
                            val bundle = Bundle()
                            bundle.putBoolean("needReload", true)
                            try {
                                val intent = Intent()
                                intent.action = "ACTION_UPDATE_BACKGROUND_PATH"
                                intent.putExtras(bundle)
                                LocalBroadcastManager.getInstance(g).sendBroadcast(intent)
                            } catch (e: Exception) {
                                Toast.makeText(g, g.getString(R.string.err_string), 0).show()
                            }
                            h.s(false)
                            h.w(g.getString(R.string.save_success))
                        }, {
                            h.s(false)
                            h.w(g.getString(R.string.err_string))
                        }))
    }

    /**
     * Sets e, which both save callbacks read, then calls h.r().
     */
    override fun start() {
        e = CustomizePreference.e(g)
        h.r()
    }
}
