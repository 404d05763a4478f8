/*
 * Opens the template-dish detail screen. start puts the dish data, the single flag, shop id, seat
 * code, dish id list and dish name into intent extras. onCreate reads them back through loadExtras
 * under the same keys and passes them unchanged to a TemplateMenuDetailFragment placed in the
 * detail container. The fragment loads the data and handles all interaction; the activity only
 * carries the arguments.
 */
package com.elnolin.card.presentation.shop.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Description：模板菜详情
 */
@LayoutId(layoutId = R.layout.activity_template_menu_detail)
@Route("TemplateMenuDetailActivity")
public class TemplateMenuDetailActivity extends BaseActivity {

    /**
     * 模板菜数据
     */
    private TemplateMenuData menuData;
    //是否是单个详情展示
    private boolean single;
    //店铺id
    private String entityId;
    //座位code
    private String seatCode;
    //菜品id列表
    private String menuIdList;
    //菜品名称
    private String menuName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadExtras();

        initViews();

        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, so adding another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            TemplateMenuDetailFragment templateMenuDetailFragment =
                    TemplateMenuDetailFragment.newInstance(menuData, single, entityId, seatCode, menuIdList, menuName);
            getFragmentManager().beginTransaction()
                    .add(R.id.template_menu_detail_container, templateMenuDetailFragment,
                            "TemplateMenuDetailFragment")
                    .commit();
        }
    }

    private void initViews() {

    }

    private void loadExtras() {
        // With no extras the fields keep their defaults: null for the data and strings, false for
        // single.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            menuData = (TemplateMenuData) bundle.getSerializable("templateMenuData");
            single = bundle.getBoolean("single");
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            menuIdList = bundle.getString("menuIdList");
            menuName = bundle.getString("menuName");
        }
    }

    /**
     * 跳转到模板菜的详情列表
     *
     * @param context    上下文
     * @param menuData   菜品列表数据
     * @param single     是否是单个操作
     * @param entityId   店铺
     * @param seatCode   座位code
     * @param menuIdList 菜品id列表
     * @param menuName   菜品名称
     */
    public static void start(Context context, TemplateMenuData menuData,
                             boolean single, String entityId, String seatCode,
                             String menuIdList, String menuName) {
        // A null context is ignored and no screen opens.
        if (context != null) {
            Intent intent = new Intent(context, TemplateMenuDetailActivity.class);
            Bundle bundle = new Bundle();
            // These keys must match the ones read in loadExtras; TemplateMenuData goes in as a
            // Serializable.
            bundle.putSerializable("templateMenuData", menuData);
            bundle.putBoolean("single", single);
            bundle.putString("entityId", entityId);
            bundle.putString("seatCode", seatCode);
            bundle.putString("menuIdList", menuIdList);
            bundle.putString("menuName", menuName);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
