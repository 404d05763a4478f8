/*
 * Runs an order-evaluation screen where the user rates the shop, rates taste, speed and
 * environment with stars, optionally rates a waiter, writes feedback and attaches up to nine
 * photos. initData must run before initViews, because initViews reads the comment that initData
 * guarantees is non-null. Rating and radio listeners write score fields that start at the top
 * score of 5. Picker and preview results add to or replace selectedImages. Publishing sends
 * selectedImages to the presenter's uploadImages, and onImagesUploaded then submits all the score
 * fields. For an order already commented on, the presenter loads the saved comment, and
 * showComment and onCommentLoaded show it as a read-only view.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ScreenUtils;
import com.elnolin.card.presentation.common.widget.LimitEditText;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.rights.MemberRightsGridView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.library.imagepicker.ImagePicker;
import com.elnolin.library.imagepicker.ImagePickerConfig;
import com.elnolin.library.imagepicker.bean.ImageItem;
import com.elnolin.library.imagepicker.ui.ImageGridActivity;
import com.elnolin.library.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Score fields hold the live choices and are read only when onImagesUploaded submits them.
 */
@LayoutId(layoutId = R.layout.fragment_evaluation)
public class EvaluationFragment extends BaseFragment implements EvaluationContract.EvaluationView {
    /**
     * Must equal the case in the permission proxy's grant switch; a granted request with this code
     * is how requestCameraSuccess gets called.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    @BindView(R.id.evaluation_speed_eva)
    TextView speedEvaText;
    @BindView(R.id.comment_dish_env_eva)
    TextView environmentEvaText;
    @BindView(R.id.comment_dish_taste_av)
    TextView tasteEvaText;
    @BindView(R.id.comment_dish_speed_ratingbar)
    RatingBarView speedRatingbar;
    @BindView(R.id.comment_dish_env_ratingbar)
    RatingBarView environmentRatingbar;
    @BindView(R.id.evaluation_taste_ratingbar)
    RatingBarView tasteRatingbar;
    @BindView(R.id.evaluation_content)
    TextView mEvaluationContentTv;
    @BindView(R.id.evaluation_shop_feedback)
    LimitEditText shopFeedback;
    @BindView(R.id.evaluation_service_feedback)
    EditText serviceFeedback;
    @BindView(R.id.evaluation_service_feedback_tv)
    TextView serviceFeedbackTv;
    @BindView(R.id.evaluation_waiter_ico)
    SimpleDraweeView warterIcoImg;
    @BindView(R.id.evaluation_waiter_name)
    TextView waiterName;
    @BindView(R.id.evaluation_service_yes)
    RadioButton serviceZanRadiobutton;
    @BindView(R.id.evaluation_service_no)
    RadioButton serviceChaRadiobutton;
    @BindView(R.id.evaluation_summary_yes)
    RadioButton shopZanRadiobutton;
    @BindView(R.id.evaluation_summary_no)
    RadioButton shopChaRadiobutton;
    @BindView(R.id.evaluation_summary_eva)
    TextView summaryEvaTxet;
    @BindView(R.id.evaluation_waiter_summary_eva)
    TextView waiterSumEvaText;
    @BindView(R.id.evaluation_waiter_quality_eva)
    TextView serviceEvaText;
    @BindView(R.id.evaluation_waiter_summary_group)
    RadioGroup serviceRadioGroup;
    @BindView(R.id.evaluation_summary_group)
    RadioGroup shopRadioGroup;
    @BindView(R.id.evaluation_service_layout)
    LinearLayout serviceLayout;
    @BindView(R.id.evaluation_waiter_quality_ratingbar)
    RatingBarView serviceRatingbar;

    @BindView(R.id.evaluation_payinfo_title)
    TextView payinfoTitle;
    @BindView(R.id.evaluation_payinfo_text)
    TextView payinfoText;
    @BindView(R.id.evaluation_gridview)
    MemberRightsGridView gridView;
    /**
     * Summary block; it is hidden whenever the soft keyboard is judged open or the shop feedback
     * reports its limit edit.
     */
    @BindView(R.id.comment_summary)
    LinearLayout commentSummaryLay;

    /**
     * Stays null when the order has no waiter and is passed to submitComment as null; initViews
     * sets it to TRUE when a waiter exists.
     */
    Boolean serviceSatisfied = null;
    /**
     * Starts TRUE to match resetRatings, which checks the shop "yes" button.
     */
    Boolean shopSatisfied = Boolean.TRUE;
    /**
     * Top of the star scale; each score indexes a label array directly, so scores run from 0 to 5
     * and index 5 must exist.
     */
    final int maxScore = 5;
    int tasteScore = maxScore;
    int speedScore = maxScore;
    int environmentScore = maxScore;
    /**
     * Null unless a waiter exists, in which case initViews starts it at 5.
     */
    Integer serviceScore;
    Comment comment;
    private EvaluationContract.EvaluationPresenter presenter;

    /**
     * Labels indexed by score, so the string array needs at least six entries (indexes 0 to 5).
     */
    private String[] evaluateTexts;
    private String[] tasteTexts;
    private String[] speedTexts;
    private String[] environmentTexts;
    /**
     * A fee of 0.01 or less shows the plain notice, and anything higher shows the payment line.
     */
    double fee;
    String orderId;
    String entityId;
    boolean prepay;
    /**
     * Photos waiting to be uploaded; picker results are appended to it and preview-delete results
     * replace it whole.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * One request code serves both the picker and the preview; onActivityResult tells them apart
     * by result code.
     */
    private int previewRequestCode = 333;
    /**
     * Set only by showComment and read through isCommentSubmitted.
     */
    private boolean commentSubmitted;
    private ImageGridAdapter imageAdapter;
    private ImagePicker imagePicker;
    /**
     * URLs of photos already posted, handed to the preview in read-only mode.
     */
    private ArrayList<String> commentImagePaths;
    /**
     * The same config object goes to the picker and to the grid adapter.
     */
    private ImagePickerConfig pickerConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads labels here so that initViews can index them.
        initTexts();

        pickerConfig = new ImagePickerConfig();
        imagePicker = ImagePicker.getInstance();
        // Picker settings are applied here, before the grid can open the picker screen.
        imagePicker.setPickerConfig(pickerConfig);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);  //允许裁剪
        // Works with setSelectedCount, which the grid click handler calls before it opens the
        // picker.
        imagePicker.setSelectLimit(9);  //选中数量限制
        imagePicker.setFocusWidth(1000);  //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(1000);  //裁剪框的高度，单位像素
    }

    private void initTexts() {
        // All four categories point at this one array, so each score shows the same label in every
        // category.
        evaluateTexts = getResources().getStringArray(R.array.evaluate);
        tasteTexts = evaluateTexts;
        tasteTexts = evaluateTexts;
        speedTexts = evaluateTexts;
        environmentTexts = evaluateTexts;
    }

    @Override
    protected void initData() {
        // Reads the keys written by newInstance; with no arguments, fee stays 0.0 and the ids stay
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fee = bundle.getDouble("finalFee");
            entityId = bundle.getString("entityId");
            comment = (Comment) bundle.get("comment");
            orderId = bundle.getString("orderId");
            prepay = bundle.getBoolean("isPrepay");
        }
        // An empty Comment keeps the later isWaiterOrderExit and isAlreadyCommented calls free of
        // null checks.
        if (comment == null) {
            comment = new Comment();
        }
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        // The presenter gets the comment and is started before any listener is attached.
        presenter = new EvaluationPresenterImpl(this, comment, getActivity());
        presenter.start();
        // With a waiter, the section is shown and starts as satisfied with 5 stars, matching
        // resetRatings.
        if (comment.isWaiterOrderExit()) {
            waiterName.setText(comment.getWaiterName());
            warterIcoImg.setImageURI(ImageUtils.parseUri(comment.getWaiterAvatar()));
            serviceLayout.setVisibility(View.VISIBLE);
            serviceSatisfied = Boolean.TRUE;
            serviceScore = 5;
            serviceEvaText.setText(evaluateTexts[serviceScore]);
        } else {
            serviceLayout.setVisibility(View.GONE);
        }
        // Initial labels match the default score of 5.
        tasteEvaText.setText(tasteTexts[tasteScore]);
        speedEvaText.setText(speedTexts[speedScore]);
        environmentEvaText.setText(environmentTexts[environmentScore]);

        CommonUtils.hideSoftInput(getActivity());

        // Waiter listeners are attached only when the waiter section is visible.
        if (comment.isWaiterOrderExit()) {
            serviceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only the "yes" id counts as satisfied; the two drawables then swap so that
                    // the pressed icon follows the choice, and the summary text turns gold for
                    // praise.
                    serviceSatisfied = (checkedId == R.id.evaluation_service_yes);
                    serviceZanRadiobutton.setButtonDrawable(serviceSatisfied ? R.drawable.ico_evaluation_zan_pressed : R.drawable.ico_evaluation_zan);
                    serviceChaRadiobutton.setButtonDrawable(serviceSatisfied ? R.drawable.ico_evaluation_cha : R.drawable.ico_evaluation_cha_pressed);
                    waiterSumEvaText.setText(serviceSatisfied ? EvaluationFragment.this.getString(R.string.high_praise) : EvaluationFragment.this.getString(R.string.bad_review));
                    waiterSumEvaText.setTextColor(serviceSatisfied ? getResources().getColor(R.color.gold_yellow) :
                            getResources().getColor(R.color.item_tip_common));
                }
            });

            serviceRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
                @Override
                public void onRating(Object sender, int n) {
                    // The star count indexes the labels directly; only a full 5 turns the text
                    // gold.
                    serviceScore = n;
                    serviceEvaText.setText(evaluateTexts[serviceScore]);
                    serviceEvaText.setTextColor(serviceScore == 5 ?
                            getResources().getColor(R.color.gold_yellow) : getResources().getColor(R.color.item_tip_common));
                }
            });
        }

        shopRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same rule as the waiter group: choosing "no" sets false, shows the pressed "cha"
                // icon and the bad-review text.
                shopSatisfied = (checkedId == R.id.evaluation_summary_yes);
                shopZanRadiobutton.setButtonDrawable(shopSatisfied ? R.drawable.ico_evaluation_zan_pressed : R.drawable.ico_evaluation_zan);
                shopChaRadiobutton.setButtonDrawable(shopSatisfied ? R.drawable.ico_evaluation_cha : R.drawable.ico_evaluation_cha_pressed);
                summaryEvaTxet.setText(shopSatisfied ? EvaluationFragment.this.getString(R.string.high_praise) : EvaluationFragment.this.getString(R.string.bad_review));
                summaryEvaTxet.setTextColor(shopSatisfied ? getResources().getColor(R.color.gold_yellow) :
                        getResources().getColor(R.color.item_tip_common));
            }
        });

        tasteRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int n) {
                // Each rating listener keeps its score field current for the later submitComment
                // call.
                tasteScore = n;
                tasteEvaText.setText(tasteTexts[tasteScore]);
                tasteEvaText.setTextColor(tasteScore == 5 ?
                        getResources().getColor(R.color.gold_yellow) : getResources().getColor(R.color.item_tip_common));
            }
        });

        speedRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int n) {
                speedScore = n;
                speedEvaText.setText(speedTexts[speedScore]);
                speedEvaText.setTextColor(speedScore == 5 ?
                        getResources().getColor(R.color.gold_yellow) : getResources().getColor(R.color.item_tip_common));

            }
        });

        environmentRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int n) {
                environmentScore = n;
                environmentEvaText.setText(environmentTexts[environmentScore]);
                environmentEvaText.setTextColor(environmentScore == 5 ?
                        getResources().getColor(R.color.gold_yellow) : getResources().getColor(R.color.item_tip_common));
            }
        });

        ((EvaluationActivity) getActivity()).setRightButton(getString(R.string.publish), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing starts with the upload, even when the list is empty; the scores are
                // submitted afterwards, from onImagesUploaded.
                presenter.uploadImages(selectedImages);
            }
        });

        shopFeedback.setLimitEditListener(new LimitEditText.OnLimitEditListener() {
            @Override
            public void onLimitEdit() {
                // Hides the summary so the feedback field has room.
                commentSummaryLay.setVisibility(View.GONE);
            }
        });

        setupKeyboardListener();

        // With a fee of, for example, 0.0, the title is hidden and a notice shown; with 12.5, the
        // text is formatted with that fee and the entity's currency symbol on a red background.
        if (fee <= 0.01) {
            payinfoTitle.setVisibility(View.GONE);
            payinfoText.setText(R.string.send_evaluate_notice);
        } else {
            CurrencyUtils.setSymbol(entityId, payinfoText, getString(R.string.wechat_pay, fee));
            payinfoText.setBackgroundColor(Color.rgb(232, 81, 48));
        }

        if (comment.isAlreadyCommented()) {

            // The saved comment for this order arrives later through showComment and
            // onCommentLoaded.
            presenter.loadComment(orderId);
        }

        // Puts every control into the all-5, satisfied state that the score fields start with.
        resetRatings();

        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Sets each grid cell to a third of the screen width, for example 360 px on a 1080 px
        // screen.
        int screenSpace = screenWidth / 3;
        imageAdapter = new ImageGridAdapter(getActivity(), pickerConfig, screenSpace);
        gridView.setAdapter(imageAdapter);

        // What a click does depends on the mode: after commenting, the grid only previews posted
        // photos; before that, it picks or previews local ones.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开预览
                if (comment.isAlreadyCommented()) {

                    Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("CommentedImagePaths", commentImagePaths);
                    intentPreview.putExtra("isAlreadyCommented", comment.isAlreadyCommented());
                    EvaluationFragment.this.startActivityForResult(intentPreview, previewRequestCode);
                } else {
                    // Tells the picker how many photos are already chosen, so that its nine-photo
                    // limit can count them.
                    imagePicker.setSelectedCount(selectedImages.size());
                    //点击拍照
                    if (imageAdapter.getItemViewType(position) == 0) {
                        // View type 0 is the camera cell; the camera and storage permissions are
                        // asked for first, and a grant reaches requestCameraSuccess through the
                        // proxy.
                        MPermissions.requestPermissions(EvaluationFragment.this, CAMERA_REQUEST_CODE,
                                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        //打开预览
                        Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
                        // Any other cell opens the selected photos at the clicked position, where
                        // they can be removed.
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_image_items", selectedImages);
                        intentPreview.putExtra("isAlreadyCommented", comment.isAlreadyCommented());
                        EvaluationFragment.this.startActivityForResult(intentPreview, previewRequestCode);
                    }
                }
            }
        });
    }

    /**
     * Runs only after the camera request is granted; it opens the picker grid under the shared
     * request code.
     */
    @PermissionGrant(CAMERA_REQUEST_CODE)
    public void requestCameraSuccess() {

        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, previewRequestCode);

    }

    /**
     * Picker results are appended, preview-delete results replace the selection, and any other
     * result code, such as a cancel, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == previewRequestCode) {
                // The picker returns only the newly chosen items, which appendImages adds after
                // the current ones.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                appendImages(images);
            } else {
                showToast(getString(R.string.no_data));
            }

            //预览删除返回
        } else if (resultCode == ImagePreviewDelActivity.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == previewRequestCode) {
                // The preview returns the whole list left after deletions, so it replaces the
                // selection instead of merging.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                imageAdapter.setImages(selectedImages);
                imageAdapter.notifyDataSetChanged();
            } else {
                showToast(getString(R.string.no_data));
            }
        }
    }

    private void appendImages(ArrayList<ImageItem> newImages) {
        // Appends the new picks after the existing ones; for example, 3 kept plus 2 new gives 5,
        // and the adapter is then refreshed.
        int lastSize = selectedImages.size();
        if (lastSize >= 0) {
            selectedImages.addAll(lastSize, newImages);
        }
        imageAdapter.setImages(selectedImages);
        imageAdapter.notifyDataSetChanged();
    }

    private void resetRatings() {
        // Checking the "yes" buttons lets the group listeners update icons and texts the same way
        // a user tap would.
        serviceZanRadiobutton.setChecked(true);
        shopZanRadiobutton.setChecked(true);
        serviceRatingbar.setStar(5);
        serviceEvaText.setText(evaluateTexts[5]);
        tasteRatingbar.setStar(5);
        tasteEvaText.setText(tasteTexts[5]);
        speedRatingbar.setStar(5);
        speedEvaText.setText(tasteTexts[5]);
        environmentRatingbar.setStar(5);
        environmentEvaText.setText(tasteTexts[5]);
    }

    @Override
    public void onCommentLoaded() {
        // Locks every rating and choice control, hides the input fields and removes the publish
        // button, leaving the screen read-only.
        serviceZanRadiobutton.setClickable(false);
        serviceChaRadiobutton.setClickable(false);
        serviceRatingbar.setmClickable(false);
        serviceFeedback.setVisibility(View.GONE);

        shopChaRadiobutton.setClickable(false);
        shopZanRadiobutton.setClickable(false);
        shopRadioGroup.setClickable(false);
        tasteRatingbar.setmClickable(false);
        speedRatingbar.setmClickable(false);
        environmentRatingbar.setmClickable(false);
        shopFeedback.setVisibility(View.GONE);

        ((EvaluationActivity) getActivity()).setRightButton(null, null);
    }

    @Override
    public void showComment(CommentInfo info) {
        // Marks the comment as submitted so that grid clicks switch to the read-only preview.
        commentSubmitted = true;
        comment.setAlreadyCommented(true);
        if (comment.isWaiterOrderExit()) {
            waiterName.setText(info.getWaiterName());
            warterIcoImg.setImageURI(ImageUtils.parseUri(info.getWaiterAvatar()));
            //waiter
            serviceEvaText.setText(evaluateTexts[info.getCommentServiceForWaiter()]);
            serviceRatingbar.setRating(info.getCommentServiceForWaiter(), false);

            //waiter comment content
            serviceFeedbackTv.setText(info.getCommentForWaiter());
            serviceFeedbackTv.setVisibility(View.VISIBLE);

            //waiter yes tab
            if (info.getCommentServiceForWaiter() == 0) {
                serviceChaRadiobutton.setChecked(true);
            } else {
                serviceZanRadiobutton.setChecked(true);
            }
        }


        //shop
        shopChaRadiobutton.setVisibility(View.GONE);
        shopZanRadiobutton.setVisibility(View.VISIBLE);
        shopZanRadiobutton.setButtonDrawable(info.getCommentStatusForShop() == 0 ? R.drawable.ico_evaluation_cha_pressed
                : R.drawable.ico_evaluation_zan_pressed);

        //taste speed environment
        tasteRatingbar.setRating(info.getShopTaste(), false);
        speedRatingbar.setRating(info.getShopSpeed(), false);
        environmentRatingbar.setRating(info.getShopEnvironment(), false);

        tasteEvaText.setText(tasteTexts[info.getShopTaste()]);
        speedEvaText.setText(speedTexts[info.getShopSpeed()]);
        environmentEvaText.setText(environmentTexts[info.getShopEnvironment()]);

        //shop comment content
        mEvaluationContentTv.setVisibility(View.VISIBLE);
        mEvaluationContentTv.setText(info.getCommentForShop());

        //image
        commentImagePaths = info.getImgPaths();
        imageAdapter.setUrls(commentImagePaths);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * True once a saved comment has been shown.
     */
    public boolean isCommentSubmitted() {
        return commentSubmitted;
    }

    @Override
    public String getShopComment() {
        // Shop feedback text, supplied through the view contract.
        return shopFeedback.getContentText();
    }

    @Override
    public String getServiceComment() {
        return serviceFeedback.getText().toString();
    }

    @Override
    public void onImagesUploaded() {
        // Sends the current field values; without a waiter, serviceSatisfied and serviceScore go
        // as null.
        presenter.submitComment(orderId, entityId, shopSatisfied, speedScore, environmentScore, tasteScore, serviceSatisfied, serviceScore);
    }

    @Override
    public void showImages(final ArrayList<ImageItem> images) {
        // Skipped when the view is no longer active, so no dialog is shown on a detached fragment.
        if (isActive()) {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.evaluate_fragment_str_01, images.size()),
                    "", getString(R.string.Ensure), getString(R.string.Cancel), MenuLogoDialog.DialogType.CRY);
            // The dialog can't be cancelled, so the user must choose: Ensure passes these images
            // to uploadImages, and Cancel goes straight to submission without them.
            dialog.setStyle(1, R.style.DimBackgroundFragment);
            dialog.setDialogCancelable(false);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.uploadImages(images);
                    dialog.dismissAllowingStateLoss();
                }
            }).setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImagesUploaded();
                    dialog.dismissAllowingStateLoss();
                }
            }).show(EvaluationFragment.this.getFragmentManager(), "dialog");
        }
    }

    private void setupKeyboardListener() {
        final View contentView = ((EvaluationActivity) getActivity()).getContainer();
        // Runs on every layout pass and decides whether the keyboard is open by how much of the
        // root view is covered.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);

                int screenHeight = contentView.getRootView().getHeight();
                // For example, a root height of 1920 with a visible frame from 0 to 1100 gives
                // 820, which is over 500, so the keyboard is treated as open.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                // Gaps of 500 px or less count as no keyboard, so the summary is shown again.
                if (keypadHeight > 500) {

                    Logger.i("StateHelper   onSoftKeyboardOpened: " + keypadHeight);
                    commentSummaryLay.setVisibility(View.GONE);
                } else {
                    commentSummaryLay.setVisibility(View.VISIBLE);
                    Logger.i("StateHelper   onSoftKeyboardClosed. ");
                }
            }
        });
    }

    public static EvaluationFragment newInstance(double finalFee, String orderId, String entityId, Comment comment, boolean isPrepay) {
        // Keys must match those read by initData; the comment must be Serializable.
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("finalFee", finalFee);
        bundle.putString("orderId", orderId);
        bundle.putString("entityId", entityId);
        bundle.putSerializable("comment", comment);
        bundle.putBoolean("isPrepay", isPrepay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // The presenter exists only if initViews ran, so the null check covers a fragment
        // destroyed before that.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
