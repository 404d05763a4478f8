/*
 * Pairs a view interface and a presenter interface for rating an order. The presenter loads an
 * existing comment, uploads picked images and submits the ratings. It reports back through the
 * view's callbacks and reads the typed feedback text through the view's getters.
 */
package com.elnolin.card.presentation.shop.evaluation;

import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class EvaluationContract {

    public interface EvaluationView extends BaseView {

        String getServiceComment();

        void onCommentLoaded();

        String getShopComment();

        void showComment(CommentInfo tag);

        /**
         * Called once every image in a non-empty batch has uploaded, or at once when the list is
         * empty.
         */
        void onImagesUploaded();

        /**
         * Receives only the images whose upload failed, once every image in the batch has reported
         * back.
         */
        void showImages(ArrayList<ImageItem> selectedImages);
    }


    public interface EvaluationPresenter extends Presenter {

        void loadComment(String orderId);

        /**
         * isWaiterPraise and waiterScore are boxed so null can mean "not given". The
         * implementation requires them only when a waiter order exists.
         */
        void submitComment(String orderId, String entityId, Boolean isShopPraise, int serviceScore, int shopScore, int tasteScore, Boolean isWaiterPraise, Integer waiterScore);

        void uploadImages(ArrayList<ImageItem> selectedImages);
    }

}
