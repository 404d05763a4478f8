/*
 * Shows one coupon's details and lets the user claim it or share it to WeChat through the Umeng
 * social service. onCreate reads the current user, configures sharing, then fetches the coupon
 * either by couponId or, when that id is empty or "0", by recordId and entityId. bindCoupon fills
 * the views from the coupon field and does nothing while it is null; it also computes
 * remainingCount and ruleValue, which shareCoupon then reads, so share text depends on bindCoupon
 * having run first. statusCode and isMyList decide the claim button and status tag.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.ShareConfig;
import com.elnolin.card.data.entity.CouponBean;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.data.entity.order.CouponRuleVo;
import com.elnolin.card.data.entity.order.CouponShopVo;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.utils.MoneyUtils;

import java.util.List;

@EActivity(R.layout.activity_coupon_detail)
public class CouponDetailActivity extends BaseActivity {
	@Extra
	String couponId;
	@App
    CardApp app;
	@Extra
	String entityId;

	@Extra
	boolean isMyList;

	@Extra
	int statusCode;

	/**
	 * Set in bindCoupon from the first rule and read by shareCoupon; with no rule they keep 0 and
	 * null.
	 */
	private int remainingCount;

	private String ruleValue;

	@Extra
	String recordId;

	@ViewById(R.id.coupon_detail_shop_txt)
	TextView shopText;

	@ViewById(R.id.coupon_detail_condition_txt)
	TextView conditionText;

	@ViewById(R.id.coupon_detail_origin_level)
	TextView originLevelText;

	@ViewById(R.id.coupon_detail_final_level)
	TextView finalLevelText;

	@ViewById(R.id.item_coupon_shop_name)
	TextView shopNameText;

	@ViewById(R.id.item_coupon_value)
	TextView valueText;

	@ViewById(R.id.item_coupon_expire)
	TextView expireText;

	@ViewById(R.id.coupon_detail_dotline)
	ImageView dotLine;

	@ViewById(R.id.coupon_status_tag)
	ImageView statusTag;

	@ViewById(R.id.recieve_coupon_btn)
	ImageView receiveCouponButton;

	@ViewById(R.id.coupon_detail_bottom_container)
	LinearLayout bottomContainer;

	@ViewById(R.id.coupon_middle_container)
	View middleContainer;

	@ViewById(R.id.coupon_detail_current_progress)
	ImageView currentProgress;

	@ViewById(R.id.item_coupon_current_level_promotion)
	TextView currentLevelPromotion;

	@ViewById(R.id.item_coupon_final_level_promotion)
	TextView finalLevelPromotion;

	/**
	 * Null until a load result is stored; bindCoupon skips all work while it is null.
	 */
	CouponBean coupon;

	/**
	 * One service instance configured by both initShare and shareCoupon and opened by
	 * onShareClicked.
	 */
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	private UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// May be null when nobody is signed in; onReceiveClicked then ignores clicks.
		user = AppServices.getUserService().getCurrentUser();
		initView();
		initShare();
		// Without a usable coupon id the coupon is looked up by its record id
		if(!TextUtils.isEmpty(couponId) && !couponId.equals("0")) {
			loadCouponById();
		} else {
			// couponId takes the record id here, so a later claim in onReceiveClicked sends the
			// record id.
			couponId = recordId;
			loadCouponDetail();
		}
	}

	private void loadCouponDetail() {
		AppServices.getCouponService().getCouponDetail(recordId, entityId, new CouponDetailCallback(this));
	}

	private void loadCouponById() {
		AppServices.getCouponService().getCouponById(couponId, new CouponIdCallback(this));
	}

	final void bindCoupon() {
		if(coupon != null) {
			// The claim button is hidden for statusCode 1 or when opened from the user's own list.
			if(statusCode == 1 || isMyList) {
				receiveCouponButton.setVisibility(View.GONE);
			} else {
				receiveCouponButton.setVisibility(View.VISIBLE);
			}
			shopNameText.setText(coupon.getShopName());
			expireText.setText(coupon.getFormattedExpireDate());
			valueText.setText(Html.fromHtml(coupon.getHtmlPrice()));
			// Condition line shows the minimum spend, formatted by MoneyUtils, and that WeChat Pay
			// is required.
			conditionText.setText(String.format("消费满%s元\n使用微信支付", MoneyUtils.formatMoney(coupon.getConsumeMoney())));
			// Status tag: 2 shows the used tag, 1 shows the received tag except in the user's own
			// list, 0 hides it; any other code leaves the tag as it was.
			if(statusCode == 2) {
				statusTag.setImageResource(R.drawable.icon_coupon_used_tag);
				statusTag.setVisibility(View.VISIBLE);
			} else if(statusCode == 1) {
				statusTag.setImageResource(R.drawable.icon_coupon_get_tag);
				if(isMyList) {
					statusTag.setVisibility(View.GONE);
				} else {
					statusTag.setVisibility(View.VISIBLE);
				}
			} else if(statusCode == 0) {
				statusTag.setVisibility(View.GONE);
			}

			List<CouponShopVo> shopList = coupon.getShopList();

			StringBuilder builder = new StringBuilder();
			// Only the first shop is shown, as a name line and an address line; with no shop the
			// text is set to empty.
			if(shopList != null && shopList.size() != 0 && shopList.get(0) != null) {
				CouponShopVo shop = shopList.get(0);
				builder.append(shop.getShopName()).append("\n").append("地址: ").append(shop.getAddress()).append("\n");
			}
			shopText.setText(builder.toString());

			// With a recordId the current price is shown, otherwise the original price.
			final double finnalPrice = !TextUtils.isEmpty(recordId) ? coupon.getPrice() : coupon.getOriginPrice();
			originLevelText.setText(String.format("%s元", MoneyUtils.formatMoney(finnalPrice)));

			List<CouponRuleVo> ruleList = coupon.getRuleList();
			// Only the first rule drives the upgrade display; its value and rule must be numeric
			// strings, since they go through Double.parseDouble and Integer.parseInt.
			if (ruleList != null && ruleList.size() != 0) {
				if (ruleList.get(0) != null) {
					bottomContainer.setVisibility(View.VISIBLE);
					dotLine.setVisibility(View.VISIBLE);
					CouponRuleVo rule = ruleList.get(0);
					ruleValue = MoneyUtils.formatMoney(Double.parseDouble(rule.getValue()));
					finalLevelText.setText(String.format("%s元", ruleValue));
					final int ruleCount = Integer.parseInt(rule.getRule());
					// Example: rule "5" and clickNum 3 give remainingCount 2, so the half progress
					// image and upgrade texts are shown; clickNum 5 or more gives 0 or less, the
					// full image and cleared texts.
					remainingCount = ruleCount - coupon.getClickNum();
					if(remainingCount > 0) {
						finalLevelText.setTextColor(getResources().getColor(R.color.item_tip_common));
						if(statusCode == 1) {
							// The highlighted "still N people" text appears only for statusCode 1;
							// other codes clear it.
							final String text = String.format("还差<Font color = \"#ffa21c\">%s</Font>人升级成<Font color = \"#ffa21c\">%s</Font>元红包", String.valueOf(remainingCount), ruleValue);
							currentLevelPromotion.setText(Html.fromHtml(text));
						} else {
							currentLevelPromotion.setText("");
						}
						finalLevelPromotion.setText(String.format("召集%d人, 红包即可升级成%s元!", ruleCount, ruleValue));
                        currentProgress.setImageResource(R.drawable.icon_coupon_progress_50);
						startProgressAnimation();
					} else {
						currentProgress.setImageResource(R.drawable.icon_coupon_progress_100);
						startProgressAnimation();
						currentLevelPromotion.setText("");
						finalLevelPromotion.setText("");
					}
					middleContainer.setBackgroundResource(R.drawable.coupon_middle_bg);
				}
			}
			// Sharing is configured only after remainingCount and ruleValue are set above.
			shareCoupon();
			setupActionBar();
		}
	}

	private void startProgressAnimation() {
		// Pivot at the left edge so the bar grows rightward from zero width to full, starting
		// after 500 ms and lasting 800 ms.
		currentProgress.setPivotX(0f);
		currentProgress.setScaleX(0f);
		currentProgress.animate().scaleX(1f).setStartDelay(500).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator());
	}

	@Click(R.id.coupon_share_btn)
	void onShareClicked() {
        socialService.openShare(this, false);
	}

	@Click(R.id.recieve_coupon_btn)
	void onReceiveClicked() {
		// Claiming needs a signed-in user; the loading dialog is shown before the request starts.
		if(user != null) {
			showLoading("请稍等");
			AppServices.getCouponService().receiveCoupon(couponId, user.getId(), user.getName(), user.getMobile(), new ReceiveCouponCallback(this));
		}
	}

	/**
	 * Runs in onCreate before any coupon is loaded: it passes two groups of SHARE_MEDIA values to
	 * the service, then sets up the WeChat handlers.
	 */
	private void initShare() {
        socialService.c().b(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        socialService.c().a(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        initWeixin();
	}

	private void shareCoupon() {
		UMImage localImage = new UMImage(this, R.drawable.icon_weixin_share);
		final double price = coupon.getPrice();
        // The text always states shop and current price; the tail and title depend on
        // remainingCount, e.g. 2 with ruleValue "10" asks for 2 more people to upgrade it to 10
        // yuan, while 0 or less uses the "spend it together" line.
        final String content = String.format("我获得%s %s元红包一个, ", coupon.getShopName(),MoneyUtils.formatMoney(price)) + (remainingCount > 0 ? "还差" + remainingCount + "人帮忙升级变成" + ruleValue + "元" : "有钱大家一起花");
        final String title = remainingCount > 0 ? "帮我滚大红包!" : "有钱大家一起花";
        // The link is the share base URL with the coupon's id appended.
        final String targetUrl = ShareConfig.getCouponShareUrl() + coupon.getCouponId();

		// The same content, title, link and image go to the WeChat and the circle share objects,
		// each registered on the service.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(content);
		weixinContent.a(title);
        weixinContent.b(targetUrl);
		weixinContent.a((UMediaObject) localImage);
        socialService.setShareMedia(weixinContent);

		CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.d(content);
        circleMedia.a(title);
        circleMedia.a((UMediaObject) localImage);
        circleMedia.b(targetUrl);
        socialService.setShareMedia(circleMedia);
	}

	private void initWeixin() {
		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxHandler.i();
		com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxCircleHandler.d(true);
		wxCircleHandler.i();
	}

	private void setupActionBar() {
		// With no action bar this is skipped and the title stays unset; otherwise the custom view
		// shows the shop name and a back button.
		final ActionBar actionBar = getActionBar();
		if(actionBar != null) {
			actionBar.setCustomView(R.layout.actionbar_normal);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			setActionBarTitle(coupon.getShopName());
			setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new BackClickListener(this));
		}
	}
}
