/*
 * A dialog that collects an invoice title and, for electronic invoices, shows the customer's phone
 * number, then asks the user session to print an electronic or paper invoice for an order.
 * newInstance packs the ids, phone number and optional type into the arguments, and initData reads
 * them back. initViews restores the last saved title, shows the sections that match the type, and
 * keeps the title and invoiceType fields in step with the text box and radio group. submit saves
 * the title, sends the request with invoiceCallback and closes the dialog.
 */
package com.elnolin.card.presentation.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.InvoiceApi;
import com.elnolin.card.data.entity.InvoicePrintVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.print_invoice_dialog)
public class PrintInvoiceDialog extends BaseDialogFragment {

  /**
   * Copied from the arguments by initData and passed unchanged to the print call, as are orderId,
   * seatCode and phoneNum.
   */
  String entityId;

  String orderId;

  String seatCode;

  String phoneNum;

  /**
   * Starts from the argument, or null if none was given, and is replaced by the radio group when
   * the user picks electronic or paper.
   */
  InvoicePrintVo.Type invoiceType;

  @BindView(R.id.cancel)
  ImageView mDialogCancle;

  @BindView(R.id.invoice_title)
  EditText mInvoiceTitle;

  @BindView(R.id.phone_num)
  EditText mPhoneNum;

  @BindView(R.id.sure_button)
  Button mSureButton;

  @BindView(R.id.success_note)
  TextView mSuccessNote;

  @BindView(R.id.invoice_type_root)
  LinearLayout mInvoiceTypeRoot;

  @BindView(R.id.phone_num_root)
  LinearLayout mPhoneNumRoot;

  @BindView(R.id.type_electron)
  RadioButton mTypeElectron;

  @BindView(R.id.type_paper)
  RadioButton mTypePaper;

  @BindView(R.id.invoice_type)
  RadioGroup mInvoiceType;

  /**
   * Attached to the sure button only inside initViews, so setOnSureClickListener must be called
   * before the views are built.
   */
  private View.OnClickListener sureClickListener;

  /**
   * Title used by submit; follows the text box but keeps its last non-empty value.
   */
  private String title;

  /**
   * Title last saved in preferences, read once in initViews; an empty string when nothing was
   * saved.
   */
  private String cachedTitle;

  /**
   * A failure shows a toast; success takes no action, because submit dismisses the dialog right
   * after sending the request, not when the reply arrives.
   */
  InvoiceApi.PrintCallback invoiceCallback = new InvoiceApi.PrintCallback() {
    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailed(ErrorInfo errorInfo) {
      ToastUtils.show(CommonUtils.getString(R.string.open_invoice_faild));
    }
  };


  
  @Override
  protected void initData() {
    // Set in initData, before the views are built, so the dialog opens without a title bar and
    // with the dark theme.
    setStyle(STYLE_NO_TITLE, R.style.CloudCartDialogFragmentDark);

    Bundle bundle = getArguments();
    if (bundle != null) {
      entityId = bundle.getString("entityId");
      orderId = bundle.getString("orderId");
      seatCode = bundle.getString("seatCode");
      phoneNum = bundle.getString("phoneNum");
      // The type is optional: newInstance stores it only when non-null, so without the key
      // invoiceType stays null and updateInvoiceTypeViews changes no visibility.
      if (bundle.containsKey("invoiceType")) {
        invoiceType = (InvoicePrintVo.Type) bundle.get("invoiceType");
      }
    }
  }

  
  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    mSureButton.setEnabled(true);
    // A saved title both fills the box and sets title, so submit can proceed without the user
    // typing anything.
    cachedTitle = loadTitle();
    if (!cachedTitle.isEmpty()) {
      title = cachedTitle;
      mInvoiceTitle.setText(cachedTitle);
    }

    // Applied once for the starting type; the radio listener applies it again on each change.
    updateInvoiceTypeViews(invoiceType);

    mInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the electronic button counts as paper.
        if (checkedId == mTypeElectron.getId()) {
          invoiceType = InvoicePrintVo.Type.AllSelectedElectron;
        } else {
          invoiceType = InvoicePrintVo.Type.AllSelectedPaper;
        }
        updateInvoiceTypeViews(invoiceType);
      }
    });

    mInvoiceTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Empty text is skipped, so clearing the box leaves title at its old value: typing "abc"
        // and then deleting it all still leaves "abc".
        if (s != null && s.length() > 0) {
          title = s.toString();
        }
      }
    });

    if (sureClickListener != null) {
      mSureButton.setOnClickListener(sureClickListener);
    }
  }

  @OnClick(R.id.cancel)
  void cancel() {
    dismiss();
  }

  /**
   * The parameter shadows the field. Both AllSelected types keep the type picker visible and
   * colour the chosen label; Paper hides the picker, phone row and note; Electron hides only the
   * picker and leaves the phone row and note as the layout set them; null matches no branch.
   */
  private void updateInvoiceTypeViews(InvoicePrintVo.Type invoiceType) {
    // The phone number is shown read-only: removing the key listener stops typing into it.
    if (phoneNum != null && mPhoneNum != null) {
      mPhoneNum.setText(phoneNum);
      mPhoneNum.setKeyListener(null);
    }
    if (invoiceType == InvoicePrintVo.Type.AllSelectedElectron) {
      mInvoiceTypeRoot.setVisibility(View.VISIBLE);
      mPhoneNumRoot.setVisibility(View.VISIBLE);
      mSuccessNote.setVisibility(View.VISIBLE);
      mTypePaper.setTextColor(getResources().getColor(R.color.dialog_title_common));
      mTypeElectron.setTextColor(getResources().getColor(R.color.app_primary));
    } else if (invoiceType == InvoicePrintVo.Type.AllSelectedPaper) {
      mInvoiceTypeRoot.setVisibility(View.VISIBLE);
      mPhoneNumRoot.setVisibility(View.GONE);
      mSuccessNote.setVisibility(View.GONE);
      mTypeElectron.setTextColor(getResources().getColor(R.color.dialog_title_common));
      mTypePaper.setTextColor(getResources().getColor(R.color.app_primary));
    } else if (invoiceType == InvoicePrintVo.Type.Paper) {
      mInvoiceTypeRoot.setVisibility(View.GONE);
      mPhoneNumRoot.setVisibility(View.GONE);
      mSuccessNote.setVisibility(View.GONE);
    } else if (invoiceType == InvoicePrintVo.Type.Electron) {
      mInvoiceTypeRoot.setVisibility(View.GONE);
    }
  }

  /**
   * The title is saved first, even when empty. An empty title shows a toast and keeps the dialog
   * open; otherwise electronic types send the phone number and paper types do not, and a null type
   * sends nothing but still dismisses.
   */
  public void submit() {
    saveTitle();
    if (TextUtils.isEmpty(title)) {
      ToastUtils.show(getString(R.string.empty_invoice_title));
    } else {
      if (invoiceType == InvoicePrintVo.Type.AllSelectedElectron
          || invoiceType == InvoicePrintVo.Type.Electron) {
        RepositoryFactory.getUserSession().printElectronicInvoice(entityId, orderId, title, seatCode, 
            phoneNum, invoiceCallback);
      } else if (invoiceType == InvoicePrintVo.Type.AllSelectedPaper
          || invoiceType == InvoicePrintVo.Type.Paper) {
        RepositoryFactory.getUserSession().printPaperInvoice(entityId, orderId, title, 
            seatCode, invoiceCallback);
      }
      dismiss();
    }

  }

  /**
   * Returns this so it can be chained after newInstance.
   */
  public PrintInvoiceDialog setOnSureClickListener(View.OnClickListener listener) {
    this.sureClickListener = listener;
    return this;
  }

  /**
   * Writes synchronously with commit to the same "voiceTitle" file and "title" key that loadTitle
   * reads.
   */
  private void saveTitle() {
    SharedPreferences preferences = getActivity()
        .getSharedPreferences("voiceTitle", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("title", title);
    editor.commit();
  }

  /**
   * Returns "" when nothing has been saved, which initViews treats as having no title.
   */
  private String loadTitle() {
    SharedPreferences preferences = getActivity()
        .getSharedPreferences("voiceTitle", Context.MODE_PRIVATE);
    return preferences.getString("title", "");
  }

  /**
   * Values go into the arguments Bundle rather than fields because arguments survive when the
   * system re-creates the fragment.
   */
  public static PrintInvoiceDialog newInstance(String entityId, String orderId, String seatCode, 
      String phoneNum, InvoicePrintVo.Type invoiceType) {
    PrintInvoiceDialog dialog = new PrintInvoiceDialog();
    Bundle bundle = new Bundle();
    bundle.putString("entityId", entityId);
    bundle.putString("orderId", orderId);
    bundle.putString("seatCode", seatCode);
    bundle.putString("phoneNum", phoneNum);
    if (invoiceType != null) {
      bundle.putSerializable("invoiceType", invoiceType);
    }
    dialog.setArguments(bundle);
    return dialog;
  }
}
