// Stand-in for the JD address-selector library's BottomDialog (chihane.jdaddressselector), which no
// registry serves: own code, only the members this project calls. A dialog docked at the bottom of the
// screen that holds the address already chosen and the listener for a new choice.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import chihane.jdaddressselector.model.AddressDetail;

public class BottomDialog extends Dialog {

    private final AddressDetail detail;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context, AddressDetail detail) {
        super(context);
        this.detail = detail == null ? new AddressDetail() : detail;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
