// Stand-in for AppCompat's text view, which exposes the text-metrics params of a TextView.
package appcompat;

import android.content.Context;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }
}
