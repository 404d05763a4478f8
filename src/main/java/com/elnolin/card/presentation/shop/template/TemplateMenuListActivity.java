/*
 * Opens the screen listing the dishes of a chosen template. start puts the diner count, template
 * id, name, image, shop id and seat code into extras, and onCreate reads them back and hands them
 * to a TemplateMenuListFragment in the container. The action bar title is the template name. The
 * activity creates the fragment on a fresh start and finds it by tag after recreation, and keeps a
 * reference to it so it can pass on activity results.
 */
package com.elnolin.card.presentation.shop.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Description：选好的模板菜列表
 */
@LayoutId(layoutId = R.layout.activity_template_menu_list)
@Route("TemplateMenuListActivity")
public class TemplateMenuListActivity extends BaseActivity {

    //就餐人数
    private int dinerCount;
    //模板id
    private String shopTemplateId;
    //模板名称
    private String templateName;
    //店铺id
    private String entityId;
    //座位code
    private String seatCode;
    //模板图片
    private String templateImg;

    /**
     * 模板菜单列表
     */
    private TemplateMenuListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initActionBar, which uses templateName as the title.
        loadExtras();

        initActionBar();

        if (savedInstanceState == null) {
            listFragment = TemplateMenuListFragment.newInstance(shopTemplateId, templateName, templateImg, dinerCount, entityId, seatCode);
            getFragmentManager().beginTransaction()
                    .add(R.id.container, listFragment, "TemplateMenuListFragment")
                    .commit();
        } else {
            // After recreation the fragment manager restores the fragment; looking it up by the
            // tag used when adding keeps listFragment pointing at it.
            listFragment = (TemplateMenuListFragment) getFragmentManager().findFragmentByTag("TemplateMenuListFragment");
        }
    }

    private void initActionBar() {
        setupActionBar(templateName, getString(R.string.return_menu));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the list fragment; while no fragment reference is held,
        // results are dropped.
        if (listFragment != null) {
            listFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing diner count reads as 0 and missing strings read as null.
            dinerCount = bundle.getInt("dinerCount");
            shopTemplateId = bundle.getString("shopTemplateId");
            templateName = bundle.getString("templateName");
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            templateImg = bundle.getString("templateImg");
        }
    }

    /**
     * 跳转到选好的模板菜列表
     *
     * @param context        上下文
     * @param dinerCount     就餐人数
     * @param shopTemplateId 模板id
     * @param templateName   模板名称
     * @param templateImg    模板图片
     * @param entityId       店铺id
     * @param seatCode       座位code
     */
    public static void start(Context context, int dinerCount, String shopTemplateId, String templateName,
                             String templateImg, String entityId, String seatCode) {
        // A null context is ignored and no screen opens.
        if (context != null) {
            Intent intent = new Intent(context, TemplateMenuListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("dinerCount", dinerCount);
            bundle.putString("shopTemplateId", shopTemplateId);
            bundle.putString("templateName", templateName);
            bundle.putString("entityId", entityId);
            bundle.putString("seatCode", seatCode);
            bundle.putString("templateImg", templateImg);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
