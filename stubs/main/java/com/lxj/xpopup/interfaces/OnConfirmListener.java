// Stands in for the XPopup library (com.lxj:xpopup): the confirm callback of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
