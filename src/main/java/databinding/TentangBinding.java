/*
 * Holds the about layout's views for the about screen; of the thirteen views passed in, the
 * constructor stores eight, including imageButton and textVersi.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the tentang layout, holding the views the about screen reads.
 */
public final class TentangBinding {
    public final RelativeLayout root;
    public final FrameLayout imageButton;
    public final RelativeLayout parent;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textVersi;

    /**
     * Per AboutAndExitTest, btnshare shares the app and imageButton opens the store page, both
     * through AboutClickListener.
     */
    public TentangBinding(RelativeLayout root, Button btnshare, FloatingActionButton fab, FrameLayout imageButton,
            ImageView imageView1, RelativeLayout parent, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textabout, TextView textdesc, TextView textVersi) {
        this.root = root;
        this.imageButton = imageButton;
        this.parent = parent;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textVersi = textVersi;
    }
}
