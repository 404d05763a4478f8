/*
 * Shows a template plan's dishes one page per dish, lets the user confirm each dish's spec and
 * practice in turn, then sends the whole plan to the cart. initViews asks MenuDetailPresenterImpl
 * to load details for the dish id list. showMenuDetails receives them, builds one
 * TMenuItemDetailFragment per dish plus at most eight page indicators, and shows the first page.
 * The confirm button checks the current dish and either moves to the next page or, on the last
 * page, converts every dish and the plan's no-option dishes to CartVo and asks the presenter to
 * check sell-out. showSellOutCarts then reports unsellable dishes and opens the cart; menuDetails,
 * detailFragments and pageIndexList stay null until details arrive.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.template.MenuDetailPageIndexVo;
import com.elnolin.card.data.entity.template.MenuKindVo;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.data.entity.template.TemplateMenuVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.ViewPagerFixed;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.SignatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：模板菜详情
 */
@LayoutId(layoutId = R.layout.fragment_template_menu_detail)
public class TemplateMenuDetailFragment extends BaseFragment implements MenuDetailContract.MenuDetailView {

    /**
     * 页面指示摄图container
     */
    @BindView(R.id.template_menu_detail_page_index_container)
    RelativeLayout mPageContainer;
    /**
     * 页面描述
     */
    @BindView(R.id.template_menu_detail_page_desc)
    TextView mPageIndexDescTxt;
    /**
     * 页面指示图
     */
    @BindView(R.id.template_menu_detail_page_index)
    RecyclerView mRecyclerPageIndex;
    /**
     * 菜品详情的ViewPager
     */
    @BindView(R.id.template_menu_detail_view_page)
    ViewPagerFixed mViewPager;
    /**
     * 删除菜品
     */
    @BindView(R.id.template_menu_detail_delete_icon)
    ImageView mDeleteMenuView;
    /**
     * 菜品数量减号
     */
    @BindView(R.id.template_menu_detail_reduce_btn)
    ImageView mMenuReduceView;
    /**
     * 菜品数量
     */
    @BindView(R.id.template_menu_detail_count)
    TextView mMenuItemCount;
    /**
     * 菜品数量加号
     */
    @BindView(R.id.template_menu_detail_add_btn)
    ImageView mMenuAddView;
    /**
     * 底部确定按钮
     */
    @BindView(R.id.template_menu_detail_confirm_btn)
    Button mMenuConfirmBtn;
    /**
     * 底部View
     */
    @BindView(R.id.template_menu_detail_bottom_layout)
    LinearLayout mBottomLayout;
    /**
     * 限加数量
     */
    @BindView(R.id.template_menu_detail_limit_num)
    TextView mLimitMenuNum;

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

    //二维码解析结果
    private QrResult qrResult;

    //菜品详情List
    private List<MenuDetailData> menuDetails;
    //每一个菜的详情Fragment集合
    private List<TMenuItemDetailFragment> detailFragments;
    //页面指示图实体集合
    private List<MenuDetailPageIndexVo> pageIndexList;

    //页面指示图适配器
    private TemplateMenuPageIndexAdapter pageIndexAdapter;
    //presenter
    private MenuDetailPresenterImpl presenter;


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Read once during view setup; submitCart takes the order id from it, or sends an empty
        // order id when there is no saved result.
        qrResult = RepositoryFactory.createUserConfigStore().getQrResult();
        // The presenter gets this view, and its answers come back through the view callbacks
        // showMenuDetails and showSellOutCarts.
        presenter = new MenuDetailPresenterImpl(this);
        //view的显示隐藏
        updateViewVisibility(single);

        // Uses entityId and menuIdList, which initData fills from the fragment arguments.
        presenter.loadMenuDetails(entityId, menuIdList);

        // Horizontal row of page indicators; vertical scrolling is turned off so the strip never
        // scrolls up or down.
        mRecyclerPageIndex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //不滚动的ViewPager
        mViewPager.setPagingEnabled(false);

    }

    @Override
    public void showMenuDetails(List<MenuDetailData> details, ArrayList<String> menuIdList,
                                ArrayList<String> addiIdList, boolean isSoldOut) {
        // A null or empty result leaves menuDetails null, so no pages are built and the confirm
        // button does nothing.
        if (null == details || details.isEmpty()) {
            return;
        }

        menuDetails = details;

        //创建页面，包含页面指示图，每个菜的详情
        createPages(menuIdList, addiIdList, isSoldOut);

        //初始化页面描述
        updatePageDesc(0);

        //页面指示图
        pageIndexAdapter = new TemplateMenuPageIndexAdapter(pageIndexList, getActivity());
        mRecyclerPageIndex.setAdapter(pageIndexAdapter);

        // One page per entry in detailFragments, in the same order as menuDetails, so a pager
        // index is also an index into menuDetails.
        TMenuItemPagerAdapter itemPagerAdapter = new TMenuItemPagerAdapter(getActivity().getFragmentManager(), detailFragments);
        mViewPager.setAdapter(itemPagerAdapter);
        // Keeps every other page alive beside the shown one, so no dish page is torn down while
        // the user walks through the plan. With one dish this is 0, which ViewPager raises to its
        // minimum of 1.
        mViewPager.setOffscreenPageLimit(detailFragments.size() - 1);

        //初始化限加数据
        updateLimitText(0);
    }

    /**
     * 创建页面，包含页面指示图，每个菜的详情
     *
     * @param menuIdList
     * @param addiIdList
     * @param isSoldOut
     */
    private void createPages(ArrayList<String> menuIdList, ArrayList<String> addiIdList, boolean isSoldOut) {
        // Rebuilt on every call, so a second delivery of details replaces the pages rather than
        // adding to them.
        detailFragments = new ArrayList<>();
        pageIndexList = new ArrayList<>();
        for (int i = 0; i < menuDetails.size(); i++) {
            //每个菜生成一个页面
            TMenuItemDetailFragment detailFragment = TMenuItemDetailFragment.newInstance(menuDetails.get(i), entityId, single, menuIdList, addiIdList, isSoldOut);
            detailFragments.add(detailFragment);

            //页面指示图
            MenuDetailPageIndexVo pageIndexVo;
            //为了避免页面指示图过多，要求在超出一定数量的情况下，不再显示过多的页面指示图
            if (i < 8) {
                // Only the first eight dishes get an indicator. The first starts as current and
                // the rest use the no-argument defaults. With 10 dishes there are 10 pages but
                // only 8 indicators, which goToPage allows for.
                if (i == 0) {
                    pageIndexVo = new MenuDetailPageIndexVo(MenuDetailPageIndexVo.PageIndexState.INDEX_CURRENT.ordinal(), false);
                } else {
                    pageIndexVo = new MenuDetailPageIndexVo();
                }
                pageIndexList.add(pageIndexVo);
            }
        }
    }

    @OnClick(R.id.template_menu_detail_confirm_btn)
    public void addCartAndMoveNext() {
        // Details are not loaded yet, so there is nothing to check.
        if (null == menuDetails) {
            return;
        }
        int currentPage = mViewPager.getCurrentItem();

        // The current dish must have its spec and then its practice chosen before the plan moves
        // on; each failure shows a toast and stays on the page.
        if (!menuDetails.get(currentPage).isSpecDone()) {
            ToastUtils.show(getString(R.string.no_choose_specification_str));
            return;
        }
        if (!menuDetails.get(currentPage).isMakeDone()) {
            ToastUtils.show(getString(R.string.no_choose_practice_str));
            return;
        }

        int next = currentPage + 1;
        // With 4 dishes, pages 0 to 2 move to the next page and page 3 submits the plan.
        if (isLastPage(currentPage)) {
            //最后一页，则跳转到购物车
            submitCart();
        } else {
            //去下一页
            goToPage(next);
        }
    }

    /**
     * 把选好的模板菜添加到购物车
     */
    private void submitCart() {
        if (menuDetails != null) {
            List<CartVo> carts = new ArrayList<>();

            // One CartVo per paged dish, in page order, carrying the choices made on its page.
            for (int i = 0; i < menuDetails.size(); i++) {
                CartVo cartVo = toCartVo(menuDetails.get(i));
                carts.add(cartVo);
            }

            //组装无做法和规格的菜品
            List<TemplateMenuVo> noMakSpeAddMenuList = menuData.getNoMakSpeAddMenuList();
            // Dishes of the plan with no practice, spec or addition choice are not paged but are
            // still added, each with its start count.
            if (null != noMakSpeAddMenuList) {
                for (int i = 0; i < noMakSpeAddMenuList.size(); i++) {
                    CartVo cartVo = toCartVo(noMakSpeAddMenuList.get(i));
                    carts.add(cartVo);
                }
            }

            // The whole list travels as one JSON string; the presenter's answer arrives in
            // showSellOutCarts.
            String json = GsonProvider.getGson().toJson(carts);
            //检查是否有沽清的菜
            presenter.checkSellOut(json, entityId, qrResult == null ? "" : qrResult.getScanBeanVo().getOrderId(), seatCode);
        }
    }

    @Override
    public void showSellOutCarts(List<SellOutCartVo> notSaleGoods) {

        // A null list means there is nothing to report, so the cart opens at once. Otherwise a
        // dialog lists the dishes and the cart opens only after its button is pressed.
        if (notSaleGoods != null) {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                    buildSellOutMessage(notSaleGoods), "",
                    getResources().getString(R.string.i_know), "",
                    MenuLogoDialog.DialogType.CRY);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing with state loss allowed avoids an exception when the host's state
                    // was already saved before the click.
                    dialog.dismissAllowingStateLoss();
                    goToCart();
                }
            });
            dialog.show(getFragmentManager(), "SellOutCartsDialog");
        } else {
            goToCart();
        }
    }

    private void goToCart() {
        Activity activity = getActivity();
        if (activity != null) {
            //跳转到购物车
            Intent intent = new Intent(activity, CartRootActivity.class);
            intent.putExtra(CartRootActivity.ENTER_CART_EXTRA, true);
            startActivity(intent);
            // Finishing the host removes the detail screen from the back stack, so Back from the
            // cart does not return here.
            activity.finish();
        }
    }

    /**
     * 创建一个CartVO数据，为了添加到购物车
     *
     * @param detailData 菜品详情数据
     * @return CartVO
     */
    private CartVo toCartVo(MenuDetailData detailData) {
        // Fixed defaults are set first. The make id, spec id and uid set at the top are replaced
        // further down, so the values sent are the selected practice's id, the selected spec
        // item's id (empty when none is selected) and the logged-in user's id.
        CartVo cartVo = new CartVo();
        cartVo.setAddType(1);
        cartVo.setMenuId(detailData.getMenuId());
        cartVo.setMakeId("");
        cartVo.setTimeStamp(System.currentTimeMillis());
        cartVo.setUid(detailData.getId());
        cartVo.setAddPrice(0d);
        cartVo.setSuitMenuDetailId("");
        cartVo.setAddPriceMode(0);
        cartVo.setCompulsory(false);
        cartVo.setMenuName(detailData.getMenuName());
        cartVo.setKindMenuId("");
        cartVo.setSpecDetailId("");
        cartVo.setKindType(1);
        cartVo.setNum(planNum(detailData));
        // Each cart line gets its own request id, built from the shop id and the session's request
        // key.
        cartVo.setIndex(SignatureUtils.buildRequestId(entityId, RepositoryFactory.getUserSession().getRequestKey()));
        cartVo.setMakeId(detailData.getSelectedMakeData() == null ? "" : detailData.getSelectedMakeData().getMakeId());
        cartVo.setSpecDetailId(detailData.getSelectedSpecData() == null ? "" : detailData.getSelectedSpecData().getSpecItemId());
        cartVo.setUid(RepositoryFactory.getUserSession().getUser().getId());

        // The chosen additions travel as child cart lines of this dish.
        cartVo.setChildCartVos(detailData.getSelectedAddiData());

        if (cartVo.isCompulsory()) {
            cartVo.setCustomerRegisterId("consumer_system");
            cartVo.setCompulsory(true);
        } else {
            cartVo.setKindType(1);
        }
        return cartVo;
    }

    /**
     * The plan's count of the dish (its startNum in menuData), else the dish's own start count; a
     * count below 1 is sent as 1. For example, 0 becomes 1 and 3 stays 3.
     */
    private int planNum(MenuDetailData detailData) {
        int num = detailData.getStartNum();
        if (menuData != null && menuData.getMenuKindVoList() != null) {
            for (MenuKindVo menuKindVo : menuData.getMenuKindVoList()) {
                for (TemplateMenuVo menuVo : menuKindVo.getMenuVoList()) {
                    if (menuVo.getMenuId().equals(detailData.getMenuId())) {
                        // There is no break: if the same menu id sits in several kinds, the last
                        // match in list order sets the count.
                        num = menuVo.getStartNum();
                    }
                }
            }
        }
        return num < 1 ? 1 : num;
    }

    /**
     * 无做法规格和无加价菜的转化
     *
     * @param templateMenuVo 模板菜
     * @return CartVO
     */
    private CartVo toCartVo(TemplateMenuVo templateMenuVo) {
        // Same shape as the detail version, but with no practice, spec or child lines. The count
        // is the template's start count, raised to at least 1.
        CartVo cartVo = new CartVo();
        cartVo.setAddType(1);
        cartVo.setMenuName(templateMenuVo.getMenuName());
        cartVo.setMenuId(templateMenuVo.getMenuId());
        cartVo.setMakeId("");
        cartVo.setTimeStamp(System.currentTimeMillis());
        cartVo.setUid("");
        cartVo.setAddPrice(0d);
        cartVo.setSuitMenuDetailId("");
        cartVo.setAddPriceMode(0);
        cartVo.setCompulsory(false);
        cartVo.setKindMenuId("");
        cartVo.setSpecDetailId("");
        cartVo.setKindType(1);
        cartVo.setIndex(SignatureUtils.buildRequestId(entityId, RepositoryFactory.getUserSession().getRequestKey()));
        cartVo.setNum(templateMenuVo.getStartNum() < 1 ? 1 : templateMenuVo.getStartNum());
        cartVo.setUid(RepositoryFactory.getUserSession().getUser().getId());
        cartVo.setMakeId("");
        cartVo.setSpecDetailId("");
        cartVo.setChildCartVos(null);
        if (cartVo.isCompulsory()) {
            cartVo.setCustomerRegisterId("consumer_system");
            cartVo.setCompulsory(true);
        } else {
            cartVo.setKindType(1);
        }
        return cartVo;

    }

    /**
     * 拼装不可售卖信息提示
     *
     * @param notSaleGoods 沽清菜数据
     * @return 提示信息
     */
    private String buildSellOutMessage(List<SellOutCartVo> notSaleGoods) {
        StringBuilder offMessage = new StringBuilder();
        StringBuilder pauseMessage = new StringBuilder();
        // Type 1 goes to the off-shelf group and type 2 to the paused group; any other type is
        // left out of the message.
        for (int i = 0; i < notSaleGoods.size(); i++) {
            SellOutCartVo sellOutCartVo = notSaleGoods.get(i);
            if (sellOutCartVo.getNotSellType() == 1) {
                offMessage.append(sellOutCartVo.getMenuName()).append("，");
            } else if (sellOutCartVo.getNotSellType() == 2) {
                pauseMessage.append(sellOutCartVo.getMenuName()).append("，");
            }
        }
        // Each group drops its trailing full-width comma before its label is added. For example, A
        // and C of type 1 and B of type 2 give "A，C" plus the off-shelf text, then "；", then "B"
        // plus the sold-out text.
        if (offMessage.length() != 0) {
            offMessage.deleteCharAt(offMessage.length() - 1);
            offMessage.append(getString(R.string.remove_off_shelves));
        }

        if (pauseMessage.length() != 0) {
            pauseMessage.deleteCharAt(pauseMessage.length() - 1);
            pauseMessage.append(getString(R.string.sold_out));
            if (offMessage.length() != 0) {
                offMessage.append("；");
            }
            offMessage.append(pauseMessage);
        }

        return offMessage.toString();
    }

    /**
     * 是否是最后一页
     *
     * @param currentPage 当前页
     * @return true 最后一页 false 非最后一页
     */
    private boolean isLastPage(int currentPage) {
        // Compared with the number of dish pages, not indicators, since indicators stop at eight.
        return currentPage == detailFragments.size() - 1;
    }

    /**
     * 跳转到某一页
     *
     * @param position 当前项的position
     */
    private void goToPage(int position) {
        // Runs only when the target page has its own indicator. Earlier indicators are marked
        // selected, all are reset to default, and the target is made current. Going to page 2
        // selects indicators 0 and 1 and makes 2 current.
        if (pageIndexList != null && position < pageIndexList.size()) {
            for (int i = 0; i < pageIndexList.size(); i++) {
                if (i <= position - 1) {
                    pageIndexList.get(i).setSelected(true);
                }
                pageIndexList.get(i).setState(MenuDetailPageIndexVo.PageIndexState.INDEX_DEFAULT.ordinal());
            }

            pageIndexList.get(position).setState(MenuDetailPageIndexVo.PageIndexState.INDEX_CURRENT.ordinal());
            pageIndexAdapter.notifyDataSetChanged();
        }

        // From the ninth page on there is no indicator of its own, so the last indicator is marked
        // selected instead. With 10 dishes, moving to page 8 or 9 only touches indicator 7.
        if (position >= 8 && pageIndexList != null) {
            pageIndexList.get(pageIndexList.size() - 1).setSelected(true);
            pageIndexAdapter.notifyDataSetChanged();
        }

        //跳转到下一个菜品
        updateLimitText(position);
        //更新 页面指示器
        updatePageDesc(position);
        mViewPager.setCurrentItem(position);
    }

    private void updateLimitText(int position) {
        // The same count as toCartVo, so the label matches the count that will be sent.
        int limitNum = planNum(menuDetails.get(position));
        // The count fills the format argument of the addition_item_count string.
        mLimitMenuNum.setText(getString(R.string.addition_item_count, limitNum));
    }

    private void updatePageDesc(int position) {
        StringBuilder stringBuilder = new StringBuilder();
        // Builds HTML with the total page count, a text piece, then the 1-based current page; each
        // number is large and white. With 5 dishes on index 2 the numbers shown are 5 and 3.
        stringBuilder.append("<big>").append("<font color=\"#FFFFFF\"> ").append(detailFragments.size()).append("</font>").append("</big>")
                .append(getString(R.string.template_menu_detail_str_1)).append("<big>").append("<font color=\"#FFFFFF\">").append(position + 1).append("</font>").append("</big>").append(getString(R.string.ge));
        mPageIndexDescTxt.setText(Html.fromHtml(stringBuilder.toString()));
    }

    /**
     * 根据是否单个选菜设置view的显示隐藏
     *
     * @param single 是否是单个选择
     */
    private void updateViewVisibility(boolean single) {
        // Single mode hides the bottom bar holding the confirm button, the page text and the
        // indicator strip, leaving just the dish pages.
        mBottomLayout.setVisibility(single ? View.GONE : View.VISIBLE);
        mPageIndexDescTxt.setVisibility(single ? View.GONE : View.VISIBLE);
        mRecyclerPageIndex.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys must match those written in newInstance; missing keys leave null strings and
            // single false.
            menuData = (TemplateMenuData) bundle.getSerializable("templateMenuData");
            single = bundle.getBoolean("single");
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            menuIdList = bundle.getString("menuIdList");
            menuName = bundle.getString("menuName");
        }
    }

    public static TemplateMenuDetailFragment newInstance(TemplateMenuData menuData, boolean single,
                                                         String entityId, String seatCode,
                                                         String menuIdList, String menuName) {
        // Same keys as the activity's extras, so the activity's values pass straight through.
        Bundle args = new Bundle();
        args.putSerializable("templateMenuData", menuData);
        args.putBoolean("single", single);
        args.putString("entityId", entityId);
        args.putString("seatCode", seatCode);
        args.putString("menuIdList", menuIdList);
        args.putString("menuName", menuName);
        TemplateMenuDetailFragment fragment = new TemplateMenuDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
