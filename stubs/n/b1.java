// Stand-in for AppCompat's text view (renamed n.b1), which exposes the text-metrics params of a TextView.
package n;

import android.content.Context;
import android.widget.TextView;

public class b1 extends TextView {
    public b1(Context context) {
        super(context);
    }
}
