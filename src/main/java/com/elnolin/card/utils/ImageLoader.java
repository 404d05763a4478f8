/*
 * Loads bitmaps by URL or by local file path on background pools and hands them to an ImageView or
 * IImageLoader through a main-thread handler. A URL request looks in the soft-reference memory
 * cache first. It then tries a disk cache file named by the Base64 of the URL, and finally
 * downloads with OkHttp; concurrent downloads of one URL are merged, so only the first request
 * fetches and every waiter is finished together. A request becomes ready once it is both finished
 * and bound to a target, in either order. A fetched bitmap is then scaled to the target, stored in
 * the memory cache and posted to the handler, which applies it only if the target's tag still
 * holds the request URL.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.IImageLoader;
import com.elnolin.card.module.base.utils.IoUtils;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 支持图片静态缓存的图片加载器
 * 硬盘缓存路径：应用缓存目录/image_loader/Base64编码后的地址
 */
public class ImageLoader {
    //软引用缓存
    private static BitmapCache memoryCache = new BitmapCache();
    /**
     * Download tasks run on this pool, at most five at once; cache-file reads and path decodes use
     * diskExecutor, a separate five-thread pool.
     */
    private static ExecutorService loadExecutor = Executors.newFixedThreadPool(5);
    private static ExecutorService diskExecutor = Executors.newFixedThreadPool(5);
    private static List<String> loadingUrls = new ArrayList<>();
    /**
     * Maps each URL being downloaded to every request waiting on it; reads and writes go through
     * its synchronized methods or a block locked on this object.
     */
    private static PendingRequests pendingRequests = new PendingRequests();//同一地址的等待请求队列
    /**
     * Set by each load call and read by getCacheFile, so a cache path cannot be built before the
     * first load.
     */
    private static Context context;
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Created with the looper of the thread that first initializes this class; each message
     * carries one ready ImageRequestImpl, and all target updates happen here.
     */
    private static Handler mainHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ImageRequestImpl imageRequest = (ImageRequestImpl) msg.obj;
            // A failed request yields the string "null"; otherwise this is the tag set by bindView
            // or intoLoader, which a later request on the same target overwrites with its own URL.
            String viewTag = String.valueOf(imageRequest.failed ? null : imageRequest.view == null ? imageRequest.loader.getTag(R.id.image_tag) : imageRequest.view.getTag(R.id.image_tag));
            String nowUrl = String.valueOf(imageRequest.url);
            if (imageRequest.failed) {
                // setFailed clears url, so this check passes for every failed request; the
                // placeholder is set only for ImageView targets and when placeholderRes is not -1,
                // which includes the 0 passed by load.
                if (TextUtils.isEmpty(imageRequest.url) && imageRequest.placeholderRes != -1 && imageRequest.view != null) {
                    imageRequest.view.setImageResource(imageRequest.placeholderRes);
                }
            } else if (TextUtils.equals(viewTag, nowUrl)) {
                if (imageRequest.view != null) {
                    imageRequest.view.setImageBitmap(imageRequest.bitmap);
                } else {
                    imageRequest.loader.setImage(imageRequest.bitmap);
                }
            }
            return true;
        }
    });

    /**
     * Uses the application context and placeholder resource 0.
     */
    public static ImageTarget load(String url) {
        return loadInternal(AppGlobals.getApplication(), url, 0);
    }

    public static ImageTarget loadWithPlaceholder(String url, @DrawableRes int placeholderRes) {
        return loadInternal(AppGlobals.getApplication(), url, placeholderRes);
    }

    /**
     * On a memory hit the request finishes at once with no bitmap set; checkReady takes the bitmap
     * from memoryCache once a target is attached.
     */
    private static ImageTarget loadInternal(Context context, String url, @DrawableRes int placeholderRes) {
        ImageRequestImpl imageRequest = new ImageRequestImpl();
        ImageLoader.context = context;
        imageRequest.setPlaceholder(placeholderRes);
        if (!TextUtils.isEmpty(url)) {
            imageRequest.setUrl(url);
            if (isInMemoryCache(url)) {
                logEvent("memoryCache", url);//成功
                imageRequest.finish();
            } else {
                loadFromDiskOrNetwork(url, imageRequest);
            }
        } else {
            // Null or empty URL: the request fails immediately, and delivery to an ImageView shows
            // the placeholder.
            imageRequest.setFailed(true);
            imageRequest.finish();
        }
        return imageRequest;
    }

    public static ImageTarget loadFromPath(String imagePath, String name) {
        return loadFromPathWithPlaceholder(imagePath, name, 0);
    }

    /**
     * The cache key is the plain concatenation imagePath + name, while the file is resolved with
     * File(imagePath, name); decoded local files are kept in the memory cache only, never written
     * to the disk cache.
     */
    public static ImageTarget loadFromPathWithPlaceholder(String imagePath, String name, @DrawableRes int placeholderRes) {
        ImageRequestImpl imageRequest = new ImageRequestImpl();
        context = AppGlobals.getApplication();
        imageRequest.setPlaceholder(placeholderRes);
        if (!TextUtils.isEmpty(name)) {
            imageRequest.setUrl(imagePath + name);
            if (isInMemoryCache(imagePath + name)) {
                logEvent("memoryCache", (imagePath + name));//成功
                imageRequest.finish();
            } else {
                decodeFileAsync(new File(imagePath, name), imageRequest);
            }
        } else {
            imageRequest.setFailed(true);
            imageRequest.finish();
        }
        return imageRequest;
    }

    /**
     * Builds the network task: the first request for a URL downloads, later ones for the same URL
     * only join the queue and are finished by that download's deliver call.
     */
    private static Runnable createDownloadTask(final String url, final ImageRequestImpl imageRequest) {
        return new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                Bitmap bitmap;
                try {
                    boolean queued;
                    // Checking and adding under one lock keeps two tasks for the same URL from
                    // both seeing no queue and both downloading.
                    synchronized (pendingRequests) {
                        queued = pendingRequests.containsKey(url);
                        pendingRequests.addRequest(url, imageRequest);
                    }
                    if (queued) {
                        logEvent("networkQueue", url);
                    } else {
                        // Blocking OkHttp call; it runs on a loadExecutor thread, not on the main
                        // thread.
                        inputStream = httpClient.newCall(new Request.Builder().url(url).get()
                                .build()).execute().body().byteStream();
                        if (inputStream == null) {
                            pendingRequests.removeRequests(url);
                        } else {
                            // The whole body is buffered in memory so the same bytes can be
                            // decoded and also written to the cache file.
                            byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int length = inputStream.read(buffer);
                                if (length <= -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, length);
                            }
                            byteArrayOutputStream.flush();
                            InputStream in = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            InputStream decodeInput = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            bitmap = BitmapFactory.decodeStream(decodeInput);
                            decodeInput.close();
                            // Only bytes that decoded into a bitmap are written, so the disk cache
                            // holds decodable files.
                            if (bitmap != null) {
                                try {
                                    FileUtils.writeStreamToFile(in, getCacheFile(url));
                                } catch (Exception ignored) {
                                    // The bitmap is still delivered when the cache file cannot be written.
                                }
                            }
                            // A null bitmap here, from undecodable data, fails every queued
                            // request.
                            pendingRequests.deliver(url, bitmap);
                        }
                    }
                } catch (Exception e) {
                    // Any network or I/O error also fails all requests queued for this URL.
                    pendingRequests.deliver(url, null);
                } finally {
                    IoUtils.close(inputStream, byteArrayOutputStream);
                }
            }
        };
    }

    /**
     * Runs on diskExecutor: a decodable cache file finishes the request directly, while a missing
     * or undecodable file falls through to a download on loadExecutor.
     */
    private static void loadFromDiskOrNetwork(final String url, final ImageRequestImpl imageRequest) {
        diskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                File file = getCacheFile(url);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        logEvent("diskCache", url);
                        imageRequest.setBitmap(bitmap);
                        imageRequest.finish();
                        return;
                    }
                    loadExecutor.submit(createDownloadTask(url, imageRequest));
                    return;
                }
                loadExecutor.submit(createDownloadTask(url, imageRequest));
            }
        });
    }

    /**
     * Decodes a local file on diskExecutor; a missing or undecodable file marks the request
     * failed, which also clears its URL.
     */
    private static void decodeFileAsync(final File file, final ImageRequestImpl imageRequest) {
        diskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        imageRequest.setBitmap(bitmap);
                        imageRequest.finish();
                        return;
                    }
                }
                imageRequest.setFailed(true);
                imageRequest.finish();
            }
        });
    }

    /**
     * Names the file with the Base64 encoding of the full URL inside the cache directory's
     * image_loader folder, creating the folder on first use.
     */
    private static File getCacheFile(String url) {
        String fileName = HttpRequest.Base64.encode(url);
        File parent = new File(context.getCacheDir().getPath() + "/image_loader");
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return new File(parent, fileName);
    }

    /**
     * containsKey also evicts entries whose bitmap was collected or recycled, so true means the
     * cached bitmap is usable.
     */
    private static boolean isInMemoryCache(String url) {
        return memoryCache.containsKey(url);
    }

    /**
     * Logging hook with an empty body; calls have no effect.
     */
    private static void logEvent(String... events) {
    }

    /**
     * URL-keyed cache of soft references; entries are dropped only when containsKey finds them
     * cleared or recycled, so it has no size limit and the garbage collector decides how much is
     * kept.
     */
    private static class BitmapCache extends LinkedHashMap<String, SoftReference<Bitmap>> {
        @Override
        public synchronized SoftReference<Bitmap> put(String key, SoftReference<Bitmap> value) {
            return (SoftReference) super.put(String.valueOf(key), value);
        }

        @Override
        public synchronized boolean containsKey(Object key) {
            if (super.containsKey(key)) {
                SoftReference<Bitmap> reference = get(key);
                // Cleared or recycled bitmaps are pruned here; checkReady relies on this when it
                // calls get(url).get() right after containsKey while holding the same monitor.
                if (reference.get() == null || reference.get().isRecycled()) {
                    reference.clear();
                    remove(key);
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Maps a URL to its waiting requests; every method that changes a queue is synchronized on the
     * map itself.
     */
    private static class PendingRequests extends android.support.v4.util.ArrayMap<String, List<ImageRequest2>> {
        /**
         * 清空并移除该地址的请求队列
         */
        @Override
        public List<ImageRequest2> remove(Object key) {
            // Routes plain remove through removeRequests so the list is emptied as well as
            // unmapped.
            return removeRequests(key);
        }

        /**
         * The first request for a URL creates its list; later ones are appended in arrival order.
         */
        public synchronized void addRequest(String url, ImageRequest2 request) {
            if (get(url) == null) {
                List<ImageRequest2> requests = new ArrayList<>();
                requests.add(request);
                put(url, requests);
                return;
            }
            get(url).add(request);
        }

        /**
         * Finishes every waiting request with the same bitmap, or marks each failed when bitmap is
         * null, then removes the URL so the next load for it starts a new download.
         */
        public synchronized void deliver(String url, Bitmap bitmap) {
            List<ImageRequest2> imageRequests = get(url);
            if (bitmap == null) {
                for (ImageRequest2 request : imageRequests) {
                    request.setFailed(true);
                    request.finish();
                }
            } else {
                for (ImageRequest2 request : imageRequests) {
                    logEvent("sendMsg", url, "len", "" + imageRequests.size());
                    request.setBitmap(bitmap);
                    request.finish();// 完成之后断开所有队列
                }
            }
            removeRequests(url);
        }

        /**
         * Empties the list before unmapping it, so any holder of the old list sees it empty.
         */
        public synchronized List<ImageRequest2> removeRequests(Object key) {
            get(key).clear();//先清空队列再移除
            logEvent("clearQueue", key.toString());
            return super.remove(key);
        }
    }

    /**
     * Handle returned by the load methods; each method attaches the request to an ImageView or an
     * IImageLoader, optionally with a target size used for scaling.
     */
    public interface ImageTarget {
        void into(ImageView imageView);

        void intoSized(ImageView imageView, int targetWidth, int targetHeight);

        void intoLoader(IImageLoader imageLoader);

        void intoLoaderSized(IImageLoader imageLoader, int targetWidth, int targetHeight);

        void bindView(ImageView imageView);
    }

    /**
     * One load request: the background side sets bitmap, failure and finished, the caller side
     * attaches a view or loader, and whichever comes last triggers delivery through tryDeliver.
     */
    private static class ImageRequestImpl implements ImageRequest2 {
        private IImageLoader loader;
        private ImageView view;
        private String url;
        private int placeholderRes;
        private Bitmap bitmap;
        /**
         * Set by finish; delivery waits for it even when a target is already attached.
         */
        private boolean finished;
        private boolean failed;
        /**
         * -1 means no explicit size, and scaleBitmap then uses the target's own size.
         */
        private int targetWidth = -1;
        private int targetHeight = -1;

        @Override
        public void into(ImageView imageView) {
            // Shows placeholderRes at once, replacing whatever image the view held, then binds and
            // may deliver.
            imageView.setImageResource(placeholderRes);
            bindView(imageView);
        }

        @Override
        public synchronized void intoLoader(IImageLoader imageLoader) {
            loader = imageLoader;
            // The URL tag lets the handler reject this result if the loader is later reused for
            // another URL.
            imageLoader.setTag(R.id.image_tag, url);
            tryDeliver();
        }

        @Override
        public void intoSized(ImageView imageView, int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            into(imageView);
        }

        @Override
        public void intoLoaderSized(IImageLoader imageLoader, int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            intoLoader(imageLoader);
        }

        /**
         * Unlike into, this does not show the placeholder first.
         */
        @Override
        public synchronized void bindView(ImageView imageView) {
            view = imageView;
            imageView.setTag(R.id.image_tag, url);
            tryDeliver();
        }

        @Override
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void setFailed(boolean failed) {
            this.failed = failed;
            // Clearing url marks the failure for checkReady and for the handler, both of which
            // test for an empty URL.
            setUrl(null);
        }

        /**
         * Synchronized like bindView and intoLoader, so readiness is checked under one lock and a
         * single message is sent by whichever of the two calls comes last.
         */
        @Override
        public synchronized void finish() {
            finished = true;
            tryDeliver();
        }

        @Override
        public void setPlaceholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Posts this request to mainHandler, which updates the target on the handler's thread.
         */
        private void tryDeliver() {
            if (checkReady()) {
                Message msg = new Message();
                msg.obj = this;
                mainHandler.sendMessage(msg);
            }
        }

        private boolean checkReady() {
            // Not deliverable as is (no URL, not finished, failed, no bitmap or no target): the
            // bitmap is taken from memoryCache instead, which is how a memory-cache hit gets its
            // bitmap; a failed request has no URL, so its bitmap becomes null.
            if (TextUtils.isEmpty(url) || !finished || bitmap == null || failed || view == null && loader == null) {
                synchronized (memoryCache) {
                    bitmap = memoryCache.containsKey(url) ? memoryCache.get(url).get() : null;
                }
            } else {
                // A fresh bitmap with a target is scaled, then cached under its URL unless a
                // usable entry exists, so later requests for that URL get the scaled copy.
                scaleBitmap();
                if (!memoryCache.containsKey(url)) {
                    memoryCache.put(url, new SoftReference<>(bitmap));
                }
            }
            // Ready means finished and bound to a view or loader; the bitmap may still be null
            // here.
            return (view != null || loader != null) && finished;
        }

        /**
         * Downscales only when the bitmap is larger than the target in both directions, using the
         * larger ratio so the result still covers the target; e.g. 1000x500 into 200x200 gives
         * ratios 0.2 and 0.4, scale 0.4, result 400x200.
         */
        private void scaleBitmap() {
            float bitWidth = bitmap.getWidth(), bitHeight = bitmap.getHeight();
            int width, height;
            // An explicit size wins; otherwise the view's size is used, or the loader's when no
            // view is bound.
            if (targetWidth > 0) {
                width = targetWidth;
            } else if (view == null) {
                width = loader.getWidth();
            } else {
                width = view.getWidth();
            }
            if (targetHeight > 0) {
                height = targetHeight;
            } else if (view == null) {
                height = loader.getHeight();
            } else {
                height = view.getHeight();
            }

            // A view not yet laid out reports 0, so it is measured unconstrained to get its wanted
            // size; a loader has no such fallback.
            if (view != null && (width <= 0 || height <= 0)) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
            }
            if (width <= 0 || height <= 0) {
                //无法确定目标尺寸时保留原图
                return;
            }
            if (bitWidth > width && bitHeight > height) {
                float scale = Math.max(width / bitWidth, height / bitHeight);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitWidth, (int) bitHeight, matrix, true);
            }
        }
    }

    /**
     * Internal side of a request: setters the loader and PendingRequests use to fill and complete
     * it.
     */
    private interface ImageRequest2 extends ImageTarget {
        void finish();

        void setPlaceholder(int placeholderRes);

        void setBitmap(Bitmap bitmap);

        void setUrl(String url);

        void setFailed(boolean failed);

    }
}
