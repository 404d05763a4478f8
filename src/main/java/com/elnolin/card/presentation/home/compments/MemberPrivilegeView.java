/*
 * A member-privilege card with two states. showEmpty shows the empty panel with a detail label.
 * bindPrivilege shows one privilege's name, first description line and an icon chosen by its right
 * type, together with a count. Both states set the title and store the entity id that a tap on the
 * card or its header passes to MemberRightsActivity.
 */
package com.elnolin.card.presentation.home.compments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.MemberPrivilegeBean;
import com.elnolin.card.presentation.shop.rights.MemberRightsActivity;

import java.util.List;

/**
 * 会员特权卡.
 */

public class MemberPrivilegeView extends LinearLayout {

    /**
     * Written by setEntityId, showEmpty and bindPrivilege, and read only when the card is tapped.
     */
    private String entityId;
    /**
     * Set only by bindPrivilege; showEmpty leaves it holding the previous bean.
     */
    private MemberPrivilegeBean privilegeBean;


    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.privilege_title)
    TextView titleText;
    @BindView(R.id.privilege_count)
    TextView countText;

    @BindView(R.id.privilege_name)
    TextView nameText;
    @BindView(R.id.privilege_ico)
    ImageView icoIV;
    @BindView(R.id.privilege_desc)
    TextView descText;
    @BindView(R.id.privilege_get_btn)
    Button getBtn;

    @BindView(R.id.privilege_container)
    View privilegeContainer;
    @BindView(R.id.privilege_empty_container)
    View privilegeEmptyContainer;


    public MemberPrivilegeView(Context context) {
        super(context);
        initView();
    }

    public MemberPrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberPrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_member_privilege, this);
        ButterKnife.bind(this);
        // The get button is put into its disabled "have to receive" state as soon as the views are
        // bound, before any data arrives.
        resetGetButton();
    }

    /**
     * The button is disabled here, so it stays disabled unless some other code enables it.
     */
    void resetGetButton() {
        getBtn.setText(R.string.have_to_receive);
        getBtn.setTextColor(getResources().getColor(R.color.color_group_tab));
        getBtn.setEnabled(false);
    }

    @OnClick({R.id.container, R.id.top_container})
    public void topClick() {
        // This opens with whatever entityId was last set through setEntityId, showEmpty or
        // bindPrivilege, and it may still be null.
        MemberRightsActivity.start(getContext(), entityId);
    }

    /**
     * Shows the empty panel in place of the privilege panel; titleSize only fills the title's
     * format argument.
     */
    public void showEmpty(int titleSize, String entityId) {
        privilegeContainer.setVisibility(GONE);
        privilegeEmptyContainer.setVisibility(VISIBLE);

        this.entityId = entityId;

        countText.setText(R.string.privilege_detail);
        // Formatting through getString with an argument gives the same title text that
        // bindPrivilege builds with String.format.
        titleText.setText(getContext().getString(R.string.member_privilege_title, titleSize));
    }


    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * bean must not be null, because its name, description list and right type are all read
     * without a check.
     */
    public void bindPrivilege(int size, int titleSize, String entityId, MemberPrivilegeBean bean) {
        privilegeContainer.setVisibility(VISIBLE);
        privilegeEmptyContainer.setVisibility(GONE);

        this.entityId = entityId;
        this.privilegeBean = bean;

        // size fills the count text and titleSize fills the title, so the two numbers can differ.
        countText.setText(String.format(getResources().getText(R.string.member_privilege_count).toString(), size));
        titleText.setText(String.format(getResources().getText(R.string.member_privilege_title).toString(), titleSize));

        nameText.setText(bean.getName());

        List<String> descList = bean.getDescList();
        // Only the first description is shown; a null or empty list gives an empty line.
        String desc = descList != null && !descList.isEmpty() ? descList.get(0) : "";
        descText.setText(desc);
        // Right types 1 to 5 each choose their own icon. For example, type 3 shows the jnr icon.
        switch (bean.getRightType()) {
            case 1:
                icoIV.setImageResource(R.drawable.rights_lv_card_icon);
                break;
            case 2:
                icoIV.setImageResource(R.drawable.rights_lv_birthday_icon);
                break;
            case 3:
                icoIV.setImageResource(R.drawable.rights_lv_jnr_icon);
                break;
            case 4:
                icoIV.setImageResource(R.drawable.rights_lv_zq_icon);
                break;
            case 5:
                icoIV.setImageResource(R.drawable.rights_lv_zdy_icon);
                break;
            // Any other type, including 0 or a negative value, shows the same card icon as type 1.
            default:
                icoIV.setImageResource(R.drawable.rights_lv_card_icon);
                break;
        }

    }
}
