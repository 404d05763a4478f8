/*
 * Connects ShopCommentView's annotated fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each view by id and casts it, failing if one is missing or has
 * the wrong type. unbind drops every reference and can succeed only once per binding.
 */
package com.elnolin.card.presentation.home.compments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.shop.rights.MemberRightsGridView;

public class ShopCommentView_ViewBinding implements Unbinder {
    private ShopCommentView target;

    @UiThread
    public ShopCommentView_ViewBinding(ShopCommentView target) {
        this(target, target);
    }

    @UiThread
    public ShopCommentView_ViewBinding(ShopCommentView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type. The quoted
        // text names the field in that error.
        target.mAvatarWithLevelView = Utils.findRequiredViewAsType(source, R.id.shop_comment_avatar, "field 'mAvatarWithLevelView'", AvatarWithLevelView.class);
        target.nickText = Utils.findRequiredViewAsType(source, R.id.shop_comment_nickname, "field 'nickText'", TextView.class);
        target.commentTypeText = Utils.findRequiredViewAsType(source, R.id.shop_comment_type, "field 'commentTypeText'", TextView.class);
        target.commentTypeIv = Utils.findRequiredViewAsType(source, R.id.shop_comment_type_ico, "field 'commentTypeIv'", ImageView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.shop_comment_content, "field 'contentText'", TextView.class);
        target.dataText = Utils.findRequiredViewAsType(source, R.id.shop_comment_date, "field 'dataText'", TextView.class);
        target.picListGridView = Utils.findRequiredViewAsType(source, R.id.comment_pic_list_gridView, "field 'picListGridView'", MemberRightsGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCommentView target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the view's annotated fields are null, so setData would fail until the view is
        // bound again.
        target.mAvatarWithLevelView = null;
        target.nickText = null;
        target.commentTypeText = null;
        target.commentTypeIv = null;
        target.contentText = null;
        target.dataText = null;
        target.picListGridView = null;
    }
}
