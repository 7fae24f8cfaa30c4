/*
 * Provides a check box that can tint its button with colors taken from the current theme. The
 * constructor wraps the context in a theme overlay and reads two styled attributes: an explicit
 * button tint and a flag. onAttachedToWindow applies the theme tint only when the flag is set and
 * no tint is present. setUseMaterialThemeColors switches the theme tint on or off. The derived
 * tint list is built once and cached.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.velnefen.brokenscreenprank.R;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * The row order matches the color indices filled in getMaterialThemeColorsTintList. A negative
     * id means the state is absent, so the four rows cover every enabled and checked combination
     * exactly once.
     */
    public static final int[][] stateColors;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        stateColors = new int[][]{
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked},
        };
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        // The overlay must wrap the context before super, so getContext() below returns the themed
        // context used for the attribute lookup.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle,
                R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attributeSet,
                R.attr.checkboxStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialCheckBox,
                R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 is an explicit tint from XML or style. Setting it here makes onAttachedToWindow
        // leave it in place even when the flag is on.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must not be read after recycle, so both values are taken first.
        attributes.recycle();
    }

    /**
     * Built lazily and kept in tintList, so later theme changes are not picked up.
     * MaterialColors.layer blends the second color over surface at the given alpha: checked and
     * enabled gets the full activated color, unchecked and enabled gets onSurface at 0.54, and
     * either disabled state gets 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[][] states = stateColors;
            int[] colorStateList = new int[states.length];
            int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            colorStateList[0] = MaterialColors.layer(surface, activated, 1.0f);
            colorStateList[1] = MaterialColors.layer(surface, onSurface, 0.54f);
            colorStateList[2] = MaterialColors.layer(surface, onSurface, 0.38f);
            colorStateList[3] = MaterialColors.layer(surface, onSurface, 0.38f);
            this.tintList = new ColorStateList(states, colorStateList);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the tint to null, which also drops any tint applied from XML.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList colorStateList = null;
        if (useMaterialThemeColors) {
            colorStateList = getMaterialThemeColorsTintList();
        }
        CompoundButtonCompat.setButtonTintList(this, colorStateList);
    }
}
