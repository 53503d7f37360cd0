/*
 * Applies two captured values to one argument. Kind 0 adds an image list to an x_2 target through
 * TruthAIImagesScreenKt, and any other kind loads a URL string and a HashMap into a WebView.
 */
package app.features.ai;

import K.x_2;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;

public final class ListWebViewInvoker implements He.k_2 {

	public final Object first;
	public final Object second;
	public final int kind;

	/**
	 * kind is not checked against first and second, so a mismatched pair fails with
	 * ClassCastException in invoke.
	 */
	public ListWebViewInvoker(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object target) {
		switch (kind) {
			case 0:
				return TruthAIImagesScreenKt.addImageItems((List) first, (gd.a_2) second, (x_2) target);
			default:
				return WebViewKt.loadUrl((String) first, (HashMap) second, (WebView) target);
		}
	}
}
