// Stand-in for the channel SDK's payment callback.
package com.game.sdk.listener;

import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo payInfo);

	void paymentError(PaymentErrorMsg msgInfo);
}
