/*
 * Shows one membership card's details and lets the user apply for it, delete it, or open its shop.
 * afterViews picks one of two sources: a KindcardDetail extra, shown as a card type not yet held,
 * or a card requested by cardId from CardRepository. bindCard fills the views from a CardBean,
 * including balance and points. Both binders store entityId, and bindCard also stores balance and
 * points; the delete dialog and the shop link read these later. Repository calls take callbacks
 * built on this activity, and the action bar uses a shared custom layout with a back button.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.KindcardDetail;
import com.elnolin.card.data.repository.CardRepository;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.shop.CartRootActivity_;
import com.elnolin.card.presentation.shop.AlertDialogFragment;
import com.elnolin.card.presentation.shop.DialogBuilder;
import com.elnolin.card.utils.ImageUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_card_detail)
public class CardDetailActivity
    extends BaseActivity {

    @App
    CardApp app;
    /**
     * Runs once the views are bound. A KindcardDetail extra takes priority, so cardId is only used
     * when that extra is absent.
     */
    @AfterViews
    void afterViews() {
        setupActionBar();
        if (kindcardDetail != null) {
            bindKindcard();
        } else {
            loadCardFromServer();
        }
    }
    @Extra
    String cardId;

    /**
     * Assigned in onCreate, which runs before the layout is set and afterViews fires, so
     * loadCardFromServer finds it ready.
     */
    CardRepository cardRepository;
    @Extra
    KindcardDetail kindcardDetail;
    @Extra
    boolean hasCard;
    @Extra
    boolean fromShop;

    @ViewById(value = R.id.item_card_bg)
    SimpleDraweeView bgImage;
    @ViewById(value = R.id.item_card_type_name)
    TextView typeNameView;
    @ViewById(value = R.id.item_card_shop_name)
    TextView shopNameView;
    @ViewById(value = R.id.item_card_discount)
    TextView discountView;
    @ViewById(value = R.id.item_card_balance)
    TextView balanceView;
    @ViewById(value = R.id.item_card_point)
    TextView pointView;

    @ViewById(value = R.id.card_detail_type)
    TextView typeView;
    @ViewById(value = R.id.card_detail_num)
    TextView numView;
    @ViewById(value = R.id.card_detail_content)
    TextView contentView;
    @ViewById(value = R.id.card_detail_get_card_container)
    LinearLayout getCardContainer;
    @ViewById(value = R.id.card_detail_get_card_button)
    ImageView getCardButton;
    @ViewById(value = R.id.card_detail_delete_btn)
    Button deleteButton;
    @ViewById(value = R.id.card_detail_shop_txt)
    TextView shopTxt;
    /**
     * Only bindCard sets balance and points. For a KindcardDetail they stay 0, which selects the
     * short delete message.
     */
    private double balance;
    private double points;
    /**
     * Set by either binder. It stays empty until binding, which keeps the shop link inactive.
     */
    private String entityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardRepository = AppServices.getCardRepository();
    }

    /**
     * A null card leaves every view unchanged.
     */
    private void bindCard(CardBean card) {
        if(card != null) {
            shopNameView.setText(card.getEntityName());
            pointView.setText(card.getDegree());
            // getDegree must hold a numeric string, or Double.valueOf throws
            // NumberFormatException.
            points = Double.valueOf(card.getDegree());
            discountView.setText(card.getFormattedRatio());
            balanceView.setText(card.getBalance());
            balance = card.getBalanceNum();
            pointView.setText(card.getDegree());
            typeView.setText(card.getName());
            numView.setText(card.getCode());
            // TextUtils.isEmpty covers both a null and an empty memo, and shows a fixed
            // placeholder in either case.
            contentView.setText(TextUtils.isEmpty(card.getMemo()) ? "无" : card.getMemo());
            entityId = card.getEntityId();
            typeNameView.setText(card.getName());
            bgImage.setImageURI(ImageUtils.getImageUri(card.getImgPath()));

            // hasCard swaps the two actions. An owned card offers delete; otherwise the apply
            // container is shown.
            if (hasCard) {
                getCardContainer.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                getCardContainer.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows a card type the user does not hold yet. Balance and points read as dashes, the number
     * is blank, and only the apply action is visible.
     */
    private void bindKindcard() {
        shopNameView.setText(kindcardDetail.getShopName());
        pointView.setText("--");
        discountView.setText(kindcardDetail.getRatio());
        balanceView.setText("--");
        pointView.setText("--");
        bgImage.setImageURI(ImageUtils.getImageUri(ImageUtils.getImageUrl(kindcardDetail.getServer(), kindcardDetail.getPath())));
        typeNameView.setText(kindcardDetail.getName());
        typeView.setText(kindcardDetail.getName());
        numView.setText("");
        contentView.setText(TextUtils.isEmpty(kindcardDetail.getMemo()) ? "无" : kindcardDetail.getMemo());
        getCardContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        entityId = kindcardDetail.getEntityId();
    }

    @Click(value = R.id.card_detail_get_card_button)
    void requestCard() {
        // Applying needs a KindcardDetail id, so the tap is ignored on a card loaded by cardId.
        if (kindcardDetail == null) {
            return;
        }
        showProgress("请稍等");
        cardRepository.applyCard(kindcardDetail.getId(), new ApplyCardCallback(this));
    }

    @Click(value = R.id.card_detail_shop_txt)
    void onShopClicked() {
        // Skipped when the screen was opened from the shop, and while entityId is still empty
        // before binding.
        if(!fromShop && !TextUtils.isEmpty(entityId)) {
            CartRootActivity_.intentBuilder(this).fragmentName("naviShopFragment").entityId(entityId).start();
        }
    }
    @Click(value = R.id.card_detail_delete_btn)
    void onDeleteClicked() {
        String info = "";
        // Example: balance 12.5 and points 0 give the longer message containing 12.5 and 0.0,
        // because doubles print with a decimal part.
        if (balance == 0 && points == 0) {
            info = "客官， 确定要删除这张会员卡吗？";
        } else {
            info = "客官，您这张卡上还有" + "余额" + balance + "元，积分 " + points + "。" + "确定要删除该卡吗？";
        }

        final AlertDialogFragment deleteDialog = DialogBuilder.newInstance().setMessage(info).setTitle("删除").setStyle(AlertDialogFragment.DialogStyle.CRY).setConfirmText("确定").setCancelText("取消").build();
        deleteDialog.setOnConfirmListener(new DeleteConfirmListener(this, deleteDialog)).setOnCancelListener(new DeleteCancelListener(this, deleteDialog)).show(getFragmentManager(), "dialog");
    }

    private void loadCardFromServer() {
        // cardId is null if no extra was passed, and it goes to the repository without a check.
        cardRepository.loadCard(cardId, new LoadCardCallback(this));
    }

    private void setupActionBar() {
        // getActionBar returns null when the theme has no action bar; in that case no title or
        // back button is set.
        ActionBar actionBar = getActionBar();
        if(actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.title_activity_card_detail));
            setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new CardDetailBackListener(this));
        }
    }

}
