// Stand-in for Knife (io.github.mthli.knife), which no registry serves: written for this project on android.text.Html.
package io.github.mthli.knife;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;

public class KnifeText extends EditText {

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String toHtml() {
        return Html.toHtml(getEditableText());
    }
}
