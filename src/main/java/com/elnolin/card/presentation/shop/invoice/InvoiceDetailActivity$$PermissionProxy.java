/*
 * Maps permission results for InvoiceDetailActivity to its handlers: request code 3 runs the
 * storage handler and 4 runs the phone handler. It has no rationale step.
 */
package com.elnolin.card.presentation.shop.invoice;

import com.elnolin.card.library.permission.PermissionProxy;

public class InvoiceDetailActivity$$PermissionProxy implements PermissionProxy<InvoiceDetailActivity> {
  @Override
  public void grant(InvoiceDetailActivity target, int requestCode) {
    switch(requestCode) {
      // The 3 and 4 here must match STORAGE_PERMISSION_CODE and PHONE_PERMISSION_CODE in the
      // activity; any other code is ignored.
      case 3:
        target.onRequestStoragePermission();
        break;
      case 4:
        target.onRequestPhonePermission();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(InvoiceDetailActivity target, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Returning false means no explanation is requested for any code.
    return false;
  }
}
