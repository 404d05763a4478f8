/*
 * Full-screen dialog listing shops whose member grade changed, each with an image, name, grade
 * number and grade name. newInstance stores the list in the arguments bundle under a fixed key.
 * initData reads the list back and sets the no-title style, and initViews attaches an inner
 * adapter over it. Tapping a row with a non-empty entity id opens that shop's cart root screen on
 * the shop navigation tab and closes the dialog; the close button also dismisses it.
 */
package com.elnolin.card.presentation.shop.rights;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;

/**
 * <p>
 * 显示等级变化的dialogfragment
 * <p>
 */
@LayoutId(layoutId = R.layout.dialog_show_update_shop)
public class ShowUpdateShopDialog extends BaseDialogFragment {

    /**
     * Assigned by ShowUpdateShopDialog_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.dialog_update_shop_lv)
    ListView mUpdateShopLv;

    /**
     * Filled from the arguments in initData; stays null when no arguments were set.
     */
    private ArrayList<UpdateShopInfoVo> shopInfoList;

    ShopAdapter adapter;

    @Override
    protected void initData() {
        // DialogFragment applies this style only if setStyle runs before its dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MenuDialogFragment);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the value must be the ArrayList stored by newInstance under the same
            // key.
            shopInfoList = (ArrayList<UpdateShopInfoVo>) bundle.getSerializable("mUpdateShopInfoList");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        adapter = new ShopAdapter();
        mUpdateShopLv.setAdapter(adapter);
        mUpdateShopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through ShopAdapter.getItem, so the item is the
                // UpdateShopInfoVo for that row.
                UpdateShopInfoVo vo = (UpdateShopInfoVo) parent.getItemAtPosition(position);
                String entityId = vo.getEntityId();
                // A row without an entity id ignores the tap, and the dialog stays open.
                if (!TextUtils.isEmpty(entityId)) {
                    CartRootActivity.startWithTag(ShowUpdateShopDialog.this.getActivity(), entityId,
                            "naviShopFragment");
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Set in onStart, after the dialog exists, so its window fills the screen in both
            // directions.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(value = {R.id.dialog_update_shop_close})
    void onCloseClick() {
        // Allowing state loss lets the close button work even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        // The dialog is added through its own transaction, committed with state loss allowed, so
        // showing it after the activity saved its state does not throw. A null manager shows
        // nothing.
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public static ShowUpdateShopDialog newInstance(ArrayList<UpdateShopInfoVo> shopInfoList) {

        Bundle args = new Bundle();
        args.putSerializable("mUpdateShopInfoList", shopInfoList);
        ShowUpdateShopDialog f = new ShowUpdateShopDialog();
        f.setArguments(args);
        return f;
    }


    class ShopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // No null check here, so the dialog needs a non-null list in its arguments before the
            // list view asks for a count.
            return shopInfoList.size();
        }

        public UpdateShopInfoVo getShop(int position) {
            return shopInfoList.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getShop(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (shopInfoList == null) {
                return null;
            }
            ShopViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_dialog_show_update_shop, null);
                holder = new ShopViewHolder();
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                holder = (ShopViewHolder) view.getTag();
            }
            UpdateShopInfoVo shop = getShop(position);
            if (shop != null) {
                holder.iconView.setImageURI(ImageUtils.parseUri("http://" + shop.getImgPath()));
                holder.nameView.setText(shop.getShopName());
                holder.levelNumView.setText(shop.getGradeStr());
                holder.levelNameView.setText(shop.getGradeName());
            }
            return view;
        }
    }

    /**
     * Holds one row's child views, looked up once per inflated row.
     */
    class ShopViewHolder {
        ImageView iconView;
        TextView nameView, levelNumView, levelNameView;

        public void bindViews(View view) {
            iconView = (ImageView) view.findViewById(R.id.item_dialog_shop_img);
            nameView = (TextView) view.findViewById(R.id.item_dialog_shop_name);
            levelNumView = (TextView) view.findViewById(R.id.level_num_tv);
            levelNameView = (TextView) view.findViewById(R.id.level_name_tv);
        }
    }
}
