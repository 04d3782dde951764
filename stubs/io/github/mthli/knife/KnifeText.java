// Stand-in for Knife (io.github.mthli.knife), which no registry serves: written for this project on android.text.Html.
package io.github.mthli.knife;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KnifeText extends EditText {

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An image span without a source (made from a bitmap) takes the src of the <img> text it covers. */
    public String toHtml() {
        SpannableStringBuilder text = new SpannableStringBuilder(getEditableText());
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            Matcher src = Pattern.compile("src=\"([^\"]*)\"").matcher(text.subSequence(start, end));
            if (span.getSource() == null && src.find()) {
                text.removeSpan(span);
                text.setSpan(new ImageSpan(span.getDrawable(), src.group(1)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return Html.toHtml(text);
    }
}
