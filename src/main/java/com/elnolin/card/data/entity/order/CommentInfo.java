/*
 * Holds one review of a waiter and of the shop, with ratings, text, and image references kept in a
 * single string. getImgPaths parses that string as a JSON array using the shared Gson, then turns
 * relative entries into full URLs by adding the upload-files base from AppConfig in front. The
 * result is stored in imgPaths and returned.
 */
package com.elnolin.card.data.entity.order;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.constants.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentInfo implements Serializable {
    private String waiterName;
    private String waiterAvatar;
    private String commentForWaiter;//评价服务员
    private int commentServiceForWaiter;
    private int commentStatusForShop;
    private String commentForShop;//评价店家
    private int shopTaste;
    private int shopEnvironment;
    private int shopSpeed;
    private String imageUrls;
    /**
     * Filled by getImgPaths from imageUrls; it is not transient, so Java serialization writes it
     * out along with the other fields.
     */
    private ArrayList<String> imgPaths;

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public ArrayList<String> getImgPaths() {
        // Parsing happens only when the trimmed string starts with "[". Anything else, such as
        // "a.jpg,b.jpg", leaves imgPaths at its previous value, which is null on a new object. A
        // string that starts with "[" but is not valid JSON makes Gson's fromJson throw.
        if (!TextUtils.isEmpty(imageUrls) && !TextUtils.isEmpty(imageUrls.trim())) {
            String prefix = String.valueOf(imageUrls.trim().charAt(0));
            if (TextUtils.equals(prefix, "[")) {
                // Each call parses the string again and replaces the list, so entries prefixed on
                // an earlier call are thrown away rather than prefixed twice.
                imgPaths = GsonProvider.getGson().fromJson(imageUrls, new TypeToken<List<String>>() {
                }.getType());
            }
        }
        // Runs even when no parsing took place, on whatever imgPaths already holds.
        handleImgPaths();
        return imgPaths;
    }

    // 相对路径补全为完整的图片地址
    private void handleImgPaths() {
        if (imgPaths == null || imgPaths.size() < 1) {
            return;
        }
        for (int i = 0; i < imgPaths.size(); i++) {
            String path = imgPaths.get(i);
            if (!TextUtils.isEmpty(path)) {
                path = path.toLowerCase();
                if (!path.startsWith("http://") && !path.startsWith("https://")) {
                    String imgUrl = AppConfig.getUploadFilesUrl() + imgPaths.get(i);
                    // Replaces the entry in place, in the same list object that getImgPaths
                    // returns to the caller.
                    imgPaths.set(i, imgUrl);
                }
            }
        }
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getWaiterAvatar() {
        return waiterAvatar;
    }

    public void setWaiterAvatar(String waiterAvatar) {
        this.waiterAvatar = waiterAvatar;
    }

    public String getCommentForWaiter() {
        return commentForWaiter;
    }

    public void setCommentForWaiter(String commentForWaiter) {
        this.commentForWaiter = commentForWaiter;
    }

    public int getCommentServiceForWaiter() {
        return commentServiceForWaiter;
    }

    public void setCommentServiceForWaiter(int commentServiceForWaiter) {
        this.commentServiceForWaiter = commentServiceForWaiter;
    }

    public int getCommentStatusForShop() {
        return commentStatusForShop;
    }

    public void setCommentStatusForShop(int commentStatusForShop) {
        this.commentStatusForShop = commentStatusForShop;
    }

    public int getShopTaste() {
        return shopTaste;
    }

    public void setShopTaste(int shopTaste) {
        this.shopTaste = shopTaste;
    }

    public int getShopSpeed() {
        return shopSpeed;
    }

    public void setShopSpeed(int shopSpeed) {
        this.shopSpeed = shopSpeed;
    }

    public int getShopEnvironment() {
        return shopEnvironment;
    }

    public void setShopEnvironment(int shopEnvironment) {
        this.shopEnvironment = shopEnvironment;
    }

    public String getCommentForShop() {
        return commentForShop;
    }

    public void setCommentForShop(String commentForShop) {
        this.commentForShop = commentForShop;
    }


}
