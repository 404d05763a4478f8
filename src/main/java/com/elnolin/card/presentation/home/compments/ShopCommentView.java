/*
 * Shows one shop comment: avatar with grade, nickname, a praise or bad-review badge, text, time
 * and a grid of pictures. setData fills every view from a Comment and rebuilds the grid. Tapping a
 * picture opens ImagePreviewDelActivity at that index with the whole path list, so imagePaths must
 * stay in step with the list given to the grid adapter.
 */
package com.elnolin.card.presentation.home.compments;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.home.shopinfo.ShopPicAdapter;
import com.elnolin.card.presentation.shop.rights.MemberRightsGridView;
import com.elnolin.card.utils.DateUtils;
import com.elnolin.library.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentView extends FrameLayout {

    @BindView(R.id.shop_comment_avatar)
    AvatarWithLevelView mAvatarWithLevelView;
    @BindView(R.id.shop_comment_nickname)
    TextView nickText;
    @BindView(R.id.shop_comment_type)
    TextView commentTypeText;
    @BindView(R.id.shop_comment_type_ico)
    ImageView commentTypeIv;
    @BindView(R.id.shop_comment_content)
    TextView contentText;
    @BindView(R.id.shop_comment_date)
    TextView dataText;
    @BindView(R.id.comment_pic_list_gridView)
    MemberRightsGridView picListGridView;
    /**
     * Both adapter and imagePaths are replaced on each setData call. imagePaths is an ArrayList so
     * it can travel in the preview Intent as a Serializable extra.
     */
    private ShopPicAdapter adapter;
    /**
     * 商家评论展示的图片集合
     */
    private ArrayList<String> imagePaths;


    /**
     * Inflates and binds the layout at once, so setData can be called right after this
     * constructor.
     */
    public ShopCommentView(Context context) {
        super(context);
        initViews();
    }

    public ShopCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_shop_comment, this);
        // Binding must follow inflation, because the annotated views exist only once
        // layout_shop_comment has been added to this view.
        ButterKnife.bind(this);
        initPicListGridView();
    }

    void initPicListGridView() {
        // Three pictures per row, so a comment with five pictures fills two rows.
        picListGridView.setNumColumns(3);
        picListGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                // position is the tapped cell's index. It is also the index into imagePaths,
                // because both come from the same URL list: tapping the third picture sends 2.
                intent.putExtra("selected_image_position", position);
                intent.putExtra("CommentedImagePaths", imagePaths);
                intent.putExtra("isAlreadyCommented", true);
                getContext().startActivity(intent);
            }
        });
    }

    public void setData(Comment data) {
        // data must not be null, since every field is read from it directly.
        mAvatarWithLevelView.setAvatarAndLevel(data.getHeadImgUrl(), data.getGrade());
        nickText.setText(data.getNickName());
        // Any comment that is not a good one shows the bad-review icon and text.
        if (data.isGoodComment()) {
            commentTypeIv.setImageResource(R.drawable.ico_evaluation_zan_pressed);
            commentTypeText.setText(R.string.high_praise);
        } else {
            commentTypeIv.setImageResource(R.drawable.ico_evaluation_cha_pressed);
            commentTypeText.setText(R.string.bad_review);
        }
        contentText.setText(data.getContent());
        dataText.setText(DateUtils.formatDateTimeMinute(data.getCommentTime()));
        // 设置评论图片
        setImageList(data.getImgUrlList());
    }

    private void setImageList(List<String> imgUrls) {
        // imgUrls must not be null, because copying it into the ArrayList would throw
        // NullPointerException.
        imagePaths = new ArrayList<>(imgUrls);
        adapter = new ShopPicAdapter(getContext(), imgUrls);
        picListGridView.setAdapter(adapter);
    }
}
