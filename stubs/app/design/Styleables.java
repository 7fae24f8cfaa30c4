// Stand-in for the design library's styleable arrays.
package design;

import com.velnefen.brokenscreenprank.R;

public class Styleables {
    public static final int[] materialCheckBox = R.styleable.MaterialCheckBox;
}
