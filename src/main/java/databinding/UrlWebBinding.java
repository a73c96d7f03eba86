/*
 * Holds the web screen's views, all searched from the same root once at construction. The nested
 * TitleBar looks up the toolbar, title text and back button, and the WebView is found by id.
 * LayoutBinding supplies the no-op binding methods.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of url_web (view/UrlWebActivity): the title bar and the WebView.
 */
public class UrlWebBinding extends LayoutBinding {
    public final TitleBar titleBar;
    public final WebView webView;

    public UrlWebBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = new TitleBar(root);
        webView = root.findViewById(R.id.web_view);
    }

    /** The title bar's views. */
    public static class TitleBar {
        public final View toolbar;
        public final TextView titleText;
        public final ImageView backButton;

        /**
         * Package-private, so only this binding builds it.
         */
        TitleBar(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            titleText = root.findViewById(R.id.title_text);
            backButton = root.findViewById(R.id.back_button);
        }
    }
}
