/*
 * DialogFragment whose close() simply dismisses it; it is the base of the data-binding fragment.
 */
package base;

import androidx.fragment.app.DialogFragment;

public class BaseFragment extends DialogFragment {
    public void close() {
        dismiss();
    }
}
