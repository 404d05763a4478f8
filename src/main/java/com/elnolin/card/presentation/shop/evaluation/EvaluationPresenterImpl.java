/*
 * Drives the evaluation screen. It fetches an order's existing comment, checks and posts a shop
 * rating plus an optional waiter rating as JSON, and uploads picked images after shrinking them.
 * loadComment and submitComment show the view's loading dialog around each repository call and
 * remove it in both callbacks. uploadImages works on a background thread: it writes a downscaled
 * JPEG per image to a cache folder and counts successes and failures in shared fields. The names
 * of uploaded files collect in uploadedUrls, which submitComment attaches to the shop comment, so
 * uploads need to finish before submitting.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.CommentForm;
import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.rights.RightsHelper;
import com.elnolin.library.imagepicker.bean.ImageItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class EvaluationPresenterImpl implements EvaluationContract.EvaluationPresenter {

    private EvaluationContract.EvaluationView view;
    private OrderRepository repository;
    /**
     * Decides whether the waiter fields are required and sent; read on every validation and
     * submit.
     */
    private Comment comment;
    private Activity activity;
    /**
     * Holds the images whose upload failed in the current batch; replaced with an empty list when
     * a non-empty batch starts.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Both counters are reset per batch and compared with the batch size to tell when every upload
     * has reported back.
     */
    private int uploadedCount = 0;
    private int failedCount = 0;
    /**
     * Gets one file name per successful upload; submitComment sends whatever it holds.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    public EvaluationPresenterImpl(EvaluationContract.EvaluationView view, Comment comment, Activity activity){
        this.view = view;
        this.comment = comment;
        this.activity = activity;
        this.repository = RepositoryFactory.createOrderRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void loadComment(final String orderId){
        // Both callbacks remove the dialog, so it closes on success and on failure.
        this.view.showBaseLoadingProgressDialog();
        repository.getCommentInfo(orderId, new PaymentApi.CommentCallback() {
            @Override
            public void onSuccess(CommentInfo tag) {
                view.removePrevDialog();
                // A null result still closes the dialog but skips the view callbacks, so
                // onCommentLoaded fires only with data.
                if (null != tag) {
                    view.onCommentLoaded();
                    view.showComment(tag);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.removePrevDialog();
            }
        });
    }

    /**
     * orderId and entityId are not checked. The waiter values count only when the comment has a
     * waiter order: with none, a null isWaiterPraise passes, and with one, a null waiterScore
     * fails. Any score of 0 fails, e.g. tasteScore 0 with everything else set returns false.
     */
    private boolean isSubmitValid(String orderId, String entityId, Boolean isShopPraise, int serviceScore, int shopScore, int tasteScore, Boolean isWaiterPraise,Integer waiterScore)
    {
        return (!comment.isWaiterOrderExit() || isWaiterPraise != null) &&
                (!comment.isWaiterOrderExit() || waiterScore != null) &&
                isShopPraise != null &&
                tasteScore != 0 &&
                serviceScore != 0 &&
                shopScore != 0;
    }

    @Override
    public void submitComment(final String orderId, final String entityId, final Boolean isShopPraise, final int serviceScore, final int shopScore, final int tasteScore, Boolean isWaiterPraise,Integer waiterScore) {
        if(isSubmitValid(orderId, entityId, isShopPraise, serviceScore, shopScore, tasteScore, isWaiterPraise, waiterScore)) {
            CommentForm commentForm = new CommentForm();
            commentForm.setOrderId(orderId);
            commentForm.setCustomerId(RepositoryFactory.getUserSession().getCurrentUser().getId());
            commentForm.setEntityId(entityId);

            CommentForm.ShopComment shopComment = new CommentForm.ShopComment();
            shopComment.setCommentStatus(isShopPraise);
            shopComment.setEnvironment(shopScore);
            // serviceScore goes to speed and shopScore to environment. The parameter names and the
            // form fields differ, so keep this mapping when changing either side.
            shopComment.setSpeed(serviceScore);
            shopComment.setTaste(tasteScore);
            shopComment.setComment(view.getShopComment());
            // Sent as the list's toString text, e.g. [a.jpeg, b.jpeg]; left unset when nothing has
            // uploaded.
            if(!uploadedUrls.isEmpty()) {
                shopComment.setImageUrls(uploadedUrls.toString());
            }
            commentForm.setShopComment(shopComment);

            // Validation has already made isWaiterPraise and waiterScore non-null whenever this
            // branch runs.
            if (comment.isWaiterOrderExit()) {
                CommentForm.WaiterComment waiterComment = new CommentForm.WaiterComment();
                waiterComment.setCommentStatus(isWaiterPraise);
                waiterComment.setServiceQuality(waiterScore);
                waiterComment.setComment(view.getServiceComment());

                commentForm.setWaiterComment(waiterComment);
            }

            Gson gson = new Gson();
            view.showBaseLoadingProgressDialog();
            // Posts through a repository freshly made by the factory rather than the field, with
            // the form serialized by Gson.
            RepositoryFactory.createOrderRepository().submitComment(gson.toJson(commentForm), new OrderApi2.WaiterCommentCallback() {
                @Override
                public void onWaiterCommentSubmitted(GrowthDialogVo growthDialog) {
                    view.removePrevDialog();
                    // Reloads the comment so the view shows the saved evaluation; this opens the
                    // loading dialog again.
                    loadComment(orderId);

                    // The growth dialog shows only when the server returns one that is not empty.
                    if(growthDialog != null && !growthDialog.isEmpty()){
                        RightsHelper.showGrowthDialog(growthDialog, view.getActivity(), entityId);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    view.removePrevDialog();
                    view.showErrorToast(errorInfo.getMessage());
                }
            });
        } else {
            // Nothing is sent; the user only sees the unfinished message.
            this.view.showToast(activity.getString(R.string.evaluate_unfinished));
        }
    }

    @Override
    public void uploadImages(final ArrayList<ImageItem> images) {
        // An empty list reports completion at once, without a dialog or a thread.
        if(images.isEmpty()) {
            this.view.onImagesUploaded();
        } else {
            view.showBaseLoadingProgressDialog();
            selectedImages = new ArrayList<>();
            this.uploadedCount = 0;
            this.failedCount = 0;
            // The cache directory is read here, on the calling thread, before the worker thread
            // starts.
            final File cacheDir = this.activity.getCacheDir();

            new Thread() {
                @Override
                public void run() {
                    for (final ImageItem item : images) {
                        // The temp file is named after the image, so two items with the same name
                        // write to one path.
                        final String cachePath = cacheDir.getPath() + "/imageTempFile/" + item.name;
                        // Decodes at reduced size, then writes a JPEG of at most about 100 KB to
                        // the temp path, which is what gets uploaded.
                        EvaluationPresenterImpl.saveBitmapAsJpeg(EvaluationPresenterImpl.decodeSampledBitmap(item.path), cachePath);
                        final String fileName = System.currentTimeMillis() + ".jpeg";

                        // Each upload starts without waiting for the previous one; completion is
                        // only known from the counters in the callbacks.
                        repository.uploadFile(fileName, "imgName", "image/jpeg", cachePath, new PaymentApi.SubmitCallback() {
                            @Override
                            public void onSuccess() {
                                uploadedCount++;
                                uploadedUrls.add(fileName);
                                // With every image uploaded, e.g. 3 of 3, the view is told and the
                                // temp folder is removed.
                                if (uploadedCount == images.size()) {
                                    view.removePrevDialog();
                                    view.onImagesUploaded();
                                    deleteRecursively(new File(cacheDir.getPath() + "/imageTempFile"));
                                } else if (failedCount + uploadedCount == images.size()) {
                                    view.removePrevDialog();
                                    view.showImages(selectedImages);
                                }
                            }

                            @Override
                            public void onFailed(ErrorInfo errorInfo) {
                                failedCount++;
                                selectedImages.add(item);
                                // When the last reply is a failure, the same check hands back the
                                // failed images.
                                if (failedCount + uploadedCount == images.size()) {
                                    view.removePrevDialog();
                                    view.showImages(selectedImages);
                                }
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete does not remove a
     * non-empty directory. The results of delete are not checked.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            // 文件存在
            if (fileOrDirectory.isFile()) { // 判断对象是否文件是就删除
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] childFile = fileOrDirectory.listFiles();
                for (int i = 0; i < childFile.length; i++) {
                    deleteRecursively(childFile[i]); // 递归遍历每一个对象
                }
                fileOrDirectory.delete(); // 把文件夹也删除掉.
            }
        }
    }

    /**
     * A null bitmap, e.g. from a file that would not decode, writes nothing. mkdir creates only
     * the last folder, which is enough for paths under the app cache directory.
     */
    public static void saveBitmapAsJpeg(Bitmap bm, String path) {
        if (bm != null) {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdir();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger.e(Log.getStackTraceString(e));
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at quality 80 and drops by 10, not below 0, until the integer KB size is at most 100. E.g.
            // 150 KB at 80 triggers a retry at 70. 103423 bytes counts as 100 KB and stops.
            int options = 80;
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset(); // 重置baos即清空baos
                options -= 10; // 每次都减少10
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
            // Write errors are logged and not rethrown, so the caller cannot tell that a write
            // failed.
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                Logger.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Decodes twice. The first pass only reads the dimensions; the second decodes with a sample
     * size for a 480 by 800 target and RGB_565, which uses 2 bytes per pixel.
     */
    public static Bitmap decodeSampledBitmap(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int width = 480;
        int height = 800;
        options.inSampleSize = calculateInSampleSize(options, width, height);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Uses the smaller of the two rounded ratios, so the image shrinks less. E.g. 3000 wide by
     * 4000 high gives heightRatio 5 and widthRatio round(6.25) = 6, so 5. A side far under its
     * bound can round to 0, e.g. 481 by 100 gives min(1, 0) = 0, and BitmapFactory treats values
     * below 1 as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

}
