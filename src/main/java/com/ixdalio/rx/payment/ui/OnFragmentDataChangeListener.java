/*
 * Declares one no-argument callback that signals a fragment's data has changed.
 */
package com.ixdalio.rx.payment.ui;

public interface OnFragmentDataChangeListener {

    void onFragmentDataChange();
}
