/*
 * Shows one invoice and lets the user share it or call the shop. onCreate reads the entity and
 * order ids from the intent, sets up the action bar, and requests the invoice detail behind a
 * loading dialog. bindInvoice fills the four text views and stores the link, logo, name and phone,
 * then builds the share action from them. The WeChat, QQ and copy buttons act only once a link is
 * known, and the QQ share waits for the storage permission grant. The phone number feeds the
 * action-bar dial prompt, whose dial button opens the dialer.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

/**
 * 发票详情
 */
@LayoutId(layoutId = R.layout.activity_invoice_detail)
@Route("InvoiceDetailActivity")
public class InvoiceDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read by loadExtras; callers must use them when starting this screen.
     */
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_ORDER_ID = "orderId";


    @BindView(R.id.invoice_pay_company)
    TextView mPayCompanyTv;
    @BindView(R.id.invoice_receive_company)
    TextView mReceiveCompony;
    @BindView(R.id.invoice_money)
    TextView mInvoiceMoney;
    @BindView(R.id.invoice_time)
    TextView mInvoiceTime;

    /**
     * Null until bindInvoice runs setupShare; the share handlers rely on link being set, which
     * happens just before.
     */
    private ShareAction shareAction;
    /**
     * All but entityId and orderId come from the loaded invoice, so they stay null if loading
     * fails.
     */
    private String link, entityId, orderId, shopLogo, shopName, shopPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before requestInvoiceDetail, which takes the ids it sets.
        loadExtras();
        initActionBar();
        requestInvoiceDetail(entityId, orderId);
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            entityId = extras.getString(EXTRA_ENTITY_ID);
            orderId = extras.getString(EXTRA_ORDER_ID);
        }
    }

    private void requestInvoiceDetail(String entityId, String orderId) {
        showBaseLoadingProgressDialog();
        RepositoryFactory.createOrderRepository().getInvoiceDetail(entityId, orderId, new OrderApi2.InvoiceDetailCallback() {

            @Override
            public void onInvoiceDetailLoaded(InvoiceDetailVo invoiceDetailVo) {
                // The loading dialog is removed before the activity check, so it never stays up;
                // binding is skipped if the activity is no longer active.
                removePrevDialog();
                if (isActive()) {
                    bindInvoice(invoiceDetailVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                // -99 is the network error code
                ToastUtils.show(errorInfo != null ? errorInfo.getCode() == -99
                        ? getResources().getString(R.string.network_error_info) : errorInfo.getMessage() : "");
            }
        });
    }

    private void bindInvoice(InvoiceDetailVo invoiceDetailVo) {
        if (invoiceDetailVo != null) {
            // Null becomes "", so the dial prompt and the "tel:" URI never contain the text
            // "null".
            shopPhone = invoiceDetailVo.getShopPhone() == null ? "" : invoiceDetailVo.getShopPhone();
            link = invoiceDetailVo.getLink();
            shopLogo = invoiceDetailVo.getShopLogo();
            shopName = invoiceDetailVo.getShopName();
            mPayCompanyTv.setText(invoiceDetailVo.getPayerName());
            mReceiveCompony.setText(invoiceDetailVo.getReceiverName());
            // The price arrives in hundredths of the unit: 1234 becomes 12.34 before format2 and
            // the currency mark are applied.
            CurrencyUtils.setSymbol(entityId, mInvoiceMoney,
                    getString(R.string.currency_unit_mark) + NumberUtils.format2(invoiceDetailVo.getPrice() / 100.0));
            mInvoiceTime.setText(invoiceDetailVo.getDate());
            // Built last, because the share content needs link, shopLogo and shopName, which are
            // set above.
            setupShare();
        }
    }

    @OnClick(R.id.weixin_share)
    public void onWenxinClick() {
        // shareAction exists only after a successful bind; a non-empty link shows that bind ran.
        if (!TextUtils.isEmpty(link)) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
        }
    }

    @OnClick(R.id.qq_share)
    public void onQQClick() {
        if (!TextUtils.isEmpty(link)) {
            // The share itself waits for the grant, which reaches onRequestStoragePermission under
            // code 3.
            MPermissions.requestPermissions(this, STORAGE_PERMISSION_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(STORAGE_PERMISSION_CODE)
    void onRequestStoragePermission() {
        shareAction.setPlatform(SHARE_MEDIA.QQ).share();
    }

    @OnClick(R.id.email_share)
    public void onEmailClick() {
        // The dialog sends this link together with the address the user enters.
        EmailDialog.newInstance(link).showAllowingStateLoss(getFragmentManager(), "EmailDialog");
    }

    @OnClick(R.id.link_share)
    public void onLinkClick() {
        if (link != null) {
            // copyToClipboard trims the link before storing it.
            copyToClipboard(link, this);
            ToastUtils.show(getString(R.string.invoice_copy_sucess));
        }
    }

    private void setupShare() {
        shareAction = new ShareAction(this);
        // The share text is the invoice message, a newline, then the link.
        String contant = getString(R.string.invoice_share_contant) + "\n" + link;
        UMImage imageMedia;
        // A shop logo URL is used as the thumbnail when present, and a null or empty one falls
        // back to the default drawable.
        if (!TextUtils.isEmpty(shopLogo)) {
            imageMedia = new UMImage(this, shopLogo);
        } else {
            imageMedia = new UMImage(this, R.drawable.share_default_logo);
        }
        UMWeb web = new UMWeb(link);
        web.setTitle(shopName);
        web.setDescription(contant);
        web.setThumb(imageMedia);
        shareAction.withMedia(web);
    }

    public void copyToClipboard(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trimming keeps spaces around the link out of the clipboard.
        clipboardManager.setText(content.trim());
    }

    /**
     * The current dial prompt, replaced on every action-bar tap; onRequestPhonePermission
     * dismisses it.
     */
    private MenuLogoDialog menuDialog;

    /**
     * The right action-bar button opens a dial prompt. Its positive button dials in
     * onRequestPhonePermission().
     */
    private void initActionBar() {
        setupActionBar(getString(R.string.my_invoice), null,
                getString(R.string.invoice_connect_shop), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assigned before the dialog shows, so menuDialog is set when
                        // onRequestPhonePermission dismisses it.
                        menuDialog = MenuLogoDialog.newInstance(getString(R.string.history_line_up_str_01,
                                shopPhone), getString(R.string.phone_call),
                                getResources().getString(R.string.dial),
                                getResources().getString(R.string.Cancel), MenuLogoDialog.DialogType.NOLOGO);
                        menuDialog.setOkListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Dials directly here, with no permission request first.
                                onRequestPhonePermission();
                            }
                        }).setCancelListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                menuDialog.dismissAllowingStateLoss();
                            }
                        }).show(getFragmentManager(), "MenuLogoDialog");
                    }
                });
    }
    /**
     * Must match the codes that InvoiceDetailActivity$$PermissionProxy switches on.
     */
    private static final int STORAGE_PERMISSION_CODE = 3;
    private static final int PHONE_PERMISSION_CODE = 4;

    @PermissionGrant(PHONE_PERMISSION_CODE)
    void onRequestPhonePermission() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed to start it.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ shopPhone)));
        } catch (Exception e) {
        }
        // Runs after the try, so the prompt closes even when starting the dialer throws.
        menuDialog.dismissAllowingStateLoss();
    }
}
