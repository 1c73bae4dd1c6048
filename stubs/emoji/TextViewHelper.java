// Stand-in for emoji2's TextView helper as the shrunk build names it: the text view it serves.
package emoji;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
