// Stand-in for the compat library's compound-button tint helper.
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public class ButtonTintHelper {
    public static void setTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList getTintList(CompoundButton button) {
        return button.getButtonTintList();
    }
}
