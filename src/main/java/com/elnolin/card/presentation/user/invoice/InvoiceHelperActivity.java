/*
 * Lets the user edit the invoice title and tax id. On create it fetches the stored invoice details
 * from the user session and fills the two fields. On back press it sends whatever the fields hold
 * to saveInvoiceInfo. The mInvoiceLoaded flag links these steps, so a back press before any load
 * has succeeded cannot overwrite stored values with blanks.
 */
package com.elnolin.card.presentation.user.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("InvoiceHelperActivity")
@LayoutId(layoutId = R.layout.activity_invoice_helper)
public class InvoiceHelperActivity extends BaseActivity {

  @BindView(R.id.invoice_helper_header)
  EditText mInvoiceHeader;
  @BindView(R.id.invoice_helper_duty)
  EditText mInvoiceDuty;

  /**
   * Becomes true only on a successful fetch, even when the activity is already inactive or the
   * result is null. A failed fetch leaves it false.
   */
  private boolean mInvoiceLoaded;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupActionBar(getString(R.string.item_invoice_helper));

    loadInvoiceInfo();
  }

  private void loadInvoiceInfo() {
    RepositoryFactory.getUserSession().fetchInvoiceDetail(new MemberApi.InvoiceDetailCallback() {
      @Override
      public void onSuccess(InvoiceDetailVo invoiceDetailVo) {
        // The flag is set before the active and null checks, so a successful answer with no
        // details still lets empty fields be saved later.
        mInvoiceLoaded = true;
        if (!isActive() || invoiceDetailVo == null) {
          return;
        }

        if (!TextUtils.isEmpty(invoiceDetailVo.getPayerName())) {
          mInvoiceHeader.setText(invoiceDetailVo.getPayerName());
          // After prefilling the title, the cursor is moved to the end of the text.
          mInvoiceHeader.setSelection(invoiceDetailVo.getPayerName().length());
        }
        // The tax id is written even when it is empty or null, whereas the title is only written
        // when it has text.
        mInvoiceDuty.setText(invoiceDetailVo.getPayerTaxId());
      }

      @Override
      public void onFailed(ErrorInfo error) {

      }
    });
  }

  @Override
  public void onBackPressed() {
    // The title and tax id are saved when the helper is left; a failed save is shown as a toast.
    submitInvoice();
    super.onBackPressed();
  }

  private void submitInvoice() {
    // Both values are trimmed, so a field holding only spaces counts as empty. For example, "  "
    // and "" before loading are skipped by the check below.
    String header = mInvoiceHeader.getText().toString().trim();
    String duty = mInvoiceDuty.getText().toString().trim();
    // Until the stored values have loaded, empty fields are not saved over them.
    if (!mInvoiceLoaded && header.isEmpty() && duty.isEmpty()) {
      return;
    }
    // The save is not awaited: back navigation goes on at once, and the success callback does
    // nothing.
    RepositoryFactory.getUserSession().saveInvoiceInfo(header, duty, new MemberApi.SuccessCallback() {
      @Override
      public void onSuccess() {
      }

      @Override
      public void onFailed(ErrorInfo error) {
        showErrorToast(error.getMessage());
      }
    });
  }
}
