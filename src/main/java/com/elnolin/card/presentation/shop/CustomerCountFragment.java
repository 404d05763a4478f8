/*
 * Collects a party's head count and an optional memo with tags in a full-screen dialog, then saves
 * them to the backend and either moves on to the menu or returns them to the calling activity.
 * initData reads the arguments and may restore a recent count, and initViews highlights the
 * matching count button. The count buttons change peopleCount and which button is highlighted.
 * Start and confirm run verifyTable for dine-in, or submitTakeoutOrder for takeout; after a
 * successful save, finishSelection stores the result and either navigates or sets the activity
 * result. Callbacks check isAdded because replies can arrive after the fragment is detached.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.LastChooseNum;
import com.elnolin.card.data.entity.MemoVo;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.memotag.MemoTabContainerView;
import com.elnolin.card.presentation.common.widget.memotag.MemoTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.fragment_customer_count)
public class CustomerCountFragment extends BaseDialogFragment {

    @BindView(value = R.id.select_customer_one)
    Button selectOneCustomerBut;
    @BindView(value = R.id.select_customer_two)
    Button selectTwoCustomerBut;
    @BindView(value = R.id.select_customer_three)
    Button selectThreeCustomerBut;
    @BindView(value = R.id.select_customer_four)
    Button selectFourCustomerBut;
    @BindView(value = R.id.select_customer_five)
    Button selectFiveCustomerBut;
    @BindView(value = R.id.select_customer_six)
    Button selectSixCustomerBut;
    @BindView(value = R.id.select_customer_seven)
    Button selectSevenCustomerBut;
    @BindView(value = R.id.select_customer_eight)
    Button selectEightCustomerBut;
    @BindView(value = R.id.select_customer_nine)
    Button selectNineCustomerBut;
    @BindView(value = R.id.select_customer_ten)
    Button selectTenCustomerBut;
    @BindView(value = R.id.select_customer_eleven)
    Button selectElevenCustomerBut;
    @BindView(value = R.id.select_customer_more)
    Button selectMoreCustomerBut;
    @BindView(value = R.id.select_customer_thirteen)
    Button selectThirteenCustomerBut;
    @BindView(value = R.id.select_customer_fourteen)
    Button selectFourteenCustomerBut;
    @BindView(value = R.id.select_customer_fifteen)
    Button selectFifteenCustomerBut;
    @BindView(value = R.id.select_customer_sixteen)
    Button selectSixteenCustomerBut;
    @BindView(value = R.id.select_customer_seventeen)
    Button selectSeventeenCustomerBut;
    @BindView(value = R.id.select_customer_eighteen)
    Button selectEighteenCustomerBut;
    @BindView(value = R.id.select_customer_nineteen)
    Button selectNineteenCustomerBut;
    @BindView(value = R.id.select_customer_twenty)
    Button selectTwentyCustomerBut;

    @BindView(value = R.id.custom_countTL)
    TableLayout customCountTL;
    @BindView(value = R.id.confirmCustomer_button)
    Button confirmCustomerBtn;
    @BindView(value = R.id.startOrder_button)
    Button startOrderBtn;
    @BindView(value = R.id.confirm_memo)
    TextView confirmMemoText;

    @BindView(value = R.id.mark_tip)
    MemoTabContainerView markTipLayout;

    @BindView(value = R.id.backCustomer_button)
    Button backCustomerBtn;

    private UserSessionManager orderService;

    UserPrefs cacheStore;

    /**
     * Head count sent to the server as a string; stays 1 unless the arguments or a recent saved
     * choice set it, and a value below 1 becomes 2 in initViews.
     */
    int peopleCount = 1;

    String memo;

    String entityId;

    String seatCode;

    String orderId;

    QrResult qrResult;

    boolean showMemoLabel;

    /**
     * Rebuilt by collectMemoTags on each submit and read by finishSelection for the saved bean and
     * the result intent.
     */
    private ArrayList<String> memoLabels;

    String initialTag;

    boolean isTakeout;

    HashMap<String, Integer> memoCounts;

    /**
     * Index i stands for a count of i + 1, so index 11 is the "more" button that also means 12;
     * built in initViews before any click handler can use it.
     */
    Button[] seatButtons = null;

    boolean memoHidden;

    int cartType;

    /**
     * Rejects input that contains surrogate characters (for example emoji).
     */
    public static InputFilter surrogateFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // Any surrogate in the inserted range rejects the whole insertion by returning an
            // empty replacement, while null keeps the source text unchanged.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.CloudCartDialogFragmentDark);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Checked with containsKey so the second newInstance overload, which writes no
            // "people" key, keeps the default of 1 rather than 0.
            if (bundle.containsKey("people")) {
                peopleCount = bundle.getInt("people");
            }

            memo = bundle.getString("memo");

            entityId = bundle.getString("entityId");

            seatCode = bundle.getString("seatCode");

            orderId = bundle.getString("orderId");

            showMemoLabel = bundle.getBoolean("showMemoLabel");

            isTakeout = bundle.getBoolean("isTakeout");
            initialTag = bundle.getString("initialTag");
            qrResult = (QrResult) bundle.get("qrResult");

            cartType = bundle.getInt("cartType");
        }
        cacheStore = new UserPrefs(getActivity());
        orderService = RepositoryFactory.getUserSession();
        String lastCountStr = cacheStore.getLastChooseNum().get();
        // A missing or empty saved string makes Gson return null, which the null check below
        // handles.
        LastChooseNum lastChooseNum = GsonProvider.getGson().fromJson(lastCountStr, LastChooseNum.class);
        // Reuse the last chosen count for the same shop and seat if chosen within the last three hours
        if (lastChooseNum != null && entityId != null && entityId.equals(lastChooseNum.getEntityId()) && !TextUtils.isEmpty(seatCode)
                && seatCode.equals(lastChooseNum.getSeatCode()) && (System.currentTimeMillis() - lastChooseNum.getUpdateTime() < 3 * 60 * 60 * 1000)) {
            // Example: same entity and seat saved 2 hours ago with count 4 gives 4; the limit is
            // 10,800,000 ms, so 3 hours or more keeps the argument value.
            peopleCount = lastChooseNum.getCount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to fill the screen; the null check covers a fragment with no dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupButtons();
        // The memo field is shown only when labels are requested, and the labels load
        // asynchronously behind a progress dialog.
        if (showMemoLabel) {
            loadMemoLabels();
            confirmMemoText.setVisibility(View.VISIBLE);
        }
        seatButtons = new Button[]{selectOneCustomerBut, selectTwoCustomerBut, selectThreeCustomerBut,
                selectFourCustomerBut, selectFiveCustomerBut, selectSixCustomerBut, selectSevenCustomerBut,
                selectEightCustomerBut, selectNineCustomerBut, selectTenCustomerBut, selectElevenCustomerBut, selectMoreCustomerBut,
                selectThirteenCustomerBut, selectFourteenCustomerBut, selectFifteenCustomerBut, selectSixteenCustomerBut,
                selectSeventeenCustomerBut, selectEighteenCustomerBut, selectNineteenCustomerBut, selectTwentyCustomerBut};
        if (memoCounts != null) {
            StringBuilder stringBuilder = new StringBuilder();
            if (memoCounts.entrySet().size() != 0) {
                for (Map.Entry<String, Integer> entry : memoCounts.entrySet()) {
                    stringBuilder.append(entry.getKey()).append(entry.getValue()).append(getString(R.string.fen)).append(", ");
                }
                String sb = stringBuilder.toString();
                sb.substring(0, sb.length() - 2);
            }
        }
        // The extra rows start hidden and appear only after the "more" button is tapped.
        customCountTL.setVisibility(View.GONE);
        confirmMemoText.setText(memo);
        // Example: 0 becomes 2 with button two selected, 3 selects seatButtons[2], and 15 leaves
        // the extra rows hidden and shows 15 on the "more" button instead.
        if (peopleCount < 1) {
            peopleCount = 2;
            selectTwoCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            selectTwoCustomerBut.setClickable(false);
        } else if (peopleCount < 12) {
            // The selected button is made unclickable so tapping it again changes nothing;
            // onCustomerClick makes it clickable again when another is chosen.
            seatButtons[peopleCount - 1].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            seatButtons[peopleCount - 1].setClickable(false);
        } else {
            selectMoreCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            selectMoreCustomerBut.setText(getString(R.string.selected_people_count, peopleCount));
        }
    }

    private void loadMemoLabels() {
        ((BaseActivity) getActivity()).showBaseLoadingProgressDialog();
        orderService.getMemo(entityId, seatCode, cartType, new MemberApi.MemoCallback() {
            @Override
            public void onSuccess(MemoVo memoVo) {
                // The reply can arrive after the fragment is removed, so views and the activity
                // are touched only while still attached; both branches close the progress dialog.
                if (isAdded() && getActivity() != null) {
                    ((BaseActivity) getActivity()).removePrevDialog();
                    if (memoVo != null && memoVo.getMemoLabelList() != null) {
                        markTipLayout.setData(new ArrayList<>(memoVo.getMemoLabelList()));
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (isAdded() && getActivity() != null) {
                    ((BaseActivity) getActivity()).removePrevDialog();
                    ((BaseActivity) getActivity()).showErrorToast(errorInfo.getMessage());
                }
            }
        });
    }

    private void setupButtons() {
        if (memoHidden) {
            confirmMemoText.setVisibility(View.GONE);
        }
        // The intent flag defaults to true, so only an explicit false shows confirm
        // (result-returning path) and hides start; INVISIBLE keeps start's layout space.
        if (getActivity() != null && getActivity().getIntent() != null && !getActivity().getIntent().getBooleanExtra("isFirst", true)) {
            backCustomerBtn.setVisibility(View.VISIBLE);
            confirmCustomerBtn.setVisibility(View.VISIBLE);
            startOrderBtn.setVisibility(View.INVISIBLE);
        } else {
            startOrderBtn.setVisibility(View.VISIBLE);
            backCustomerBtn.setVisibility(View.VISIBLE);
            confirmCustomerBtn.setVisibility(View.GONE);
        }

        // setFilters replaces any filters already on the memo field with the surrogate filter
        // alone.
        confirmMemoText.setFilters(new InputFilter[]{surrogateFilter});
    }


    private void verifyTable(final boolean navigate) {
        // Any id not passed in the arguments is taken from the scanned QR result before the seat
        // check.
        if (TextUtils.isEmpty(entityId) && qrResult != null && qrResult.getScanBeanVo() != null) {
            entityId = qrResult.getScanBeanVo().getEntityId();
        }
        if (TextUtils.isEmpty(seatCode) && qrResult != null && qrResult.getScanBeanVo() != null) {
            seatCode = qrResult.getScanBeanVo().getSeatCode();
        }
        if (TextUtils.isEmpty(orderId) && qrResult != null && qrResult.getScanBeanVo() != null) {
            orderId = qrResult.getScanBeanVo().getOrderId();
        }

        RepositoryFactory.createOrderRepository().checkSeatStatus(entityId, seatCode,
                orderId, new ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // Nothing happens if the fragment was detached before the check returned.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // Submits only while the dialog is still visible; codes 2 and 3 get
                            // their own string messages, and other failures show the server
                            // message.
                            if (isVisible()) {
                                submitOrder(navigate);
                            }
                        } else if (response.getCodeAsInt() == 2) {
                            ToastUtils.show(getString(R.string.not_open_table));
                        } else if (response.getCodeAsInt() == 3) {
                            ToastUtils.show(getString(R.string.have_order));
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }
                });

    }

    @OnClick(value = {R.id.select_customer_one, R.id.select_customer_two, R.id.select_customer_three, R.id
            .select_customer_four, R.id.select_customer_five, R.id.select_customer_six, R.id.select_customer_seven,
            R.id.select_customer_eight, R.id.select_customer_nine, R.id.select_customer_ten, R.id
            .select_customer_eleven, R.id.select_customer_thirteen, R.id
            .select_customer_fourteen, R.id.select_customer_fifteen, R.id.select_customer_sixteen, R.id
            .select_customer_seventeen, R.id.select_customer_eighteen, R.id.select_customer_nineteen, R.id
            .select_customer_twenty})
    public void onCustomerClick(View v) {
        // With the extra rows hidden, a count above 11 is shown as text on the "more" button, so
        // the text is reset before a count of 1 to 11 replaces it.
        if (customCountTL.getVisibility() == View.GONE) {
            if (peopleCount > 11) {
                selectMoreCustomerBut.setText("……");
            }
        }
        // Example: tapping button five sets peopleCount to 5, highlights and locks seatButtons[4],
        // and unlocks and resets the other 19, including "more".
        for (int i = 0; i < seatButtons.length; i++) {
            if (v.getId() == seatButtons[i].getId()) {
                peopleCount = i + 1;
                seatButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
                seatButtons[i].setClickable(false);
            } else {
                seatButtons[i].setClickable(true);
                seatButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_selector);
            }
        }
    }

    @OnClick(value = {R.id.select_customer_more})
    public void onCustomerMoreClick() {
        // The first tap only reveals the extra rows and relabels "more" as twelve; it selects
        // nothing new.
        if (customCountTL.getVisibility() == View.GONE) {
            customCountTL.setVisibility(View.VISIBLE);
            selectMoreCustomerBut.setText(R.string.twelve_person);
            // A count of 13 to 20 moves its highlight from "more" to its own button, e.g. 15
            // highlights seatButtons[14]; 12 stays on "more" since that is index 11.
            if (peopleCount > 12 && peopleCount <= seatButtons.length) {
                selectMoreCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_selector);
                selectMoreCustomerBut.setClickable(true);
                seatButtons[peopleCount - 1].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
                seatButtons[peopleCount - 1].setClickable(false);
            }

        } else {
            // A tap with the rows already visible selects 12, the count of the "more" button at
            // index 11.
            for (int i = 0; i < seatButtons.length; i++) {
                if (i == 11) {
                    peopleCount = i + 1;
                    seatButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
                    seatButtons[i].setClickable(false);
                } else {
                    seatButtons[i].setClickable(true);
                    seatButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_selector);
                }
            }
        }
    }

    @OnClick(value = {R.id.startOrder_button})
    public void onStartOrderClick() {
        verifyTable(true);
    }

    @OnClick(value = {R.id.backCustomer_button})
    public void onBackCustomerClick() {
        getActivity().finish();
    }

    private void submitOrder(final boolean navigate) {
        // When a scan result exists its seat code always replaces the current one, even if the
        // arguments provided one.
        if (qrResult != null && qrResult.getScanBeanVo() != null) {
            seatCode = qrResult.getScanBeanVo().getSeatCode();
        }
        memo = confirmMemoText.getText().toString().trim();

        // Scans whose type is not 2, with a cart type that is not 2, update seat and count; every
        // other case sends the count without a seat code.
        if (qrResult != null && qrResult.getScanBeanVo() != null && qrResult.getScanBeanVo().getType() != 2 && cartType != 2) {
            orderService.updateSeatPeopleMemo(entityId, seatCode, "" + peopleCount, memo,
                    collectMemoTags(), new ResponseListener() {
                        @Override
                        public void onResponse(ApiResponse response) {
                            if (response.isSuccess()) {
                                finishSelection(navigate);
                            } else {
                                ToastUtils.show(getString(R.string.please_try_again_later));
                            }
                        }
                    });
        } else {
            orderService.updatePeopleMemo(entityId, "" + peopleCount, memo,
                    collectMemoTags(), new ResponseListener() {
                        @Override
                        public void onResponse(ApiResponse response) {
                            if (response.isSuccess()) {
                                finishSelection(navigate);
                            } else {
                                ToastUtils.show(getString(R.string.please_try_again_later));
                            }
                        }
                    });
        }
    }

    private void finishSelection(boolean navigate) {
        // The chosen values are stored locally before either exit, so the next screen can read
        // them.
        PeopleMemoBean peopleMemoBean = new PeopleMemoBean(peopleCount, memo, memoLabels);
        RepositoryFactory.createUserConfigStore().savePeopleMemo(peopleMemoBean);
        if (navigate) {
            // Navigation happens only in CartRootActivity, using initialTag when present and
            // "naviMenuFragment" otherwise; other hosts stay on this screen.
            if (getActivity() instanceof CartRootActivity) {
                ((CartRootActivity) getActivity()).navigateTo(TextUtils.isEmpty(initialTag)
                        ? "naviMenuFragment" : initialTag);
            }

        } else {
            Intent intent = new Intent();
            intent.putExtra("customerCount", peopleCount);
            intent.putExtra("memo", memo);
            intent.putStringArrayListExtra("memoLabel", memoLabels);
            Activity activity = getActivity();
            if (activity != null) {
                // Result code 100 carries the count, memo and labels back to whoever started the
                // activity.
                activity.setResult(100, intent);
                activity.finish();
            }
        }
    }

    /**
     * 处理确认选人数按钮动作
     */
    @OnClick(value = {R.id.confirmCustomer_button})
    public void onConfirmCustomerClick() {

        // Takeout skips the seat-status check and saves the count and memo through the takeout
        // repository.
        if (isTakeout) {
            submitTakeoutOrder();
        } else {
            verifyTable(false);
        }
    }

    private void submitTakeoutOrder() {
        memo = confirmMemoText.getText().toString().trim();
        RepositoryFactory.createTakeoutRepository().modifyPeopleMemo(entityId, memo, peopleCount +
                "", collectMemoTags(), new TakeoutApi.ModifyPeopleMemoCallback() {
            @Override
            public void onSuccess() {
                // Fills memoLabels again from the checked tags just before finishSelection reads
                // them.
                collectMemoTags();
                finishSelection(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.show(getString(R.string.please_try_again_later));
            }
        });
    }

    /**
     * Returns the checked tags' texts and fills memoLabels with a separate list of the same texts;
     * both are empty when no tag is checked.
     */
    private List<String> collectMemoTags() {
        List<MemoTag> data = markTipLayout.getCheckedData();
        List<String> result = new ArrayList<>();
        memoLabels = new ArrayList<>();
        for (MemoTag memoTag : data) {
            result.add(memoTag.getText());
            memoLabels.add(memoTag.getText());
        }
        return result;
    }

    /**
     * Carries a starting count, which initData can still replace with a saved choice from the last
     * three hours for the same entity and seat.
     */
    public static CustomerCountFragment newInstance(int peopleCount, String memo, String entityId,
                                                    String seatCode, String orderId, QrResult qrResult, String initialTag, boolean showMemoLabel, boolean isTakeout, int cartType) {
        CustomerCountFragment fragment = new CustomerCountFragment();
        Bundle args = new Bundle();
        args.putInt("people", peopleCount);
        args.putString("memo", memo);
        args.putString("entityId", entityId);
        args.putString("seatCode", seatCode);
        args.putString("orderId", orderId);
        args.putSerializable("qrResult", qrResult);
        args.putString("initialTag", initialTag);
        args.putBoolean("showMemoLabel", showMemoLabel);
        args.putBoolean("isTakeout", isTakeout);
        args.putInt("cartType", cartType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes no count or memo, so the count starts at 1 unless a recent saved choice matches, and
     * the memo stays null.
     */
    public static CustomerCountFragment newInstance(String entityId,
                                                    String seatCode, String orderId, QrResult qrResult, String initialTag,
                                                    boolean showMemoLabel, boolean isTakeout, int cartType) {
        CustomerCountFragment fragment = new CustomerCountFragment();
        Bundle args = new Bundle();
        args.putString("entityId", entityId);
        args.putString("seatCode", seatCode);
        args.putString("orderId", orderId);
        args.putSerializable("qrResult", qrResult);
        args.putString("initialTag", initialTag);
        args.putBoolean("showMemoLabel", showMemoLabel);
        args.putBoolean("isTakeout", isTakeout);
        args.putInt("cartType", cartType);
        fragment.setArguments(args);
        return fragment;
    }

}
