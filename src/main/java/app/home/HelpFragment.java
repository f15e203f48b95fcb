package app.home;

import androidx.viewbinding.ViewBinding;

import app.databinding.HelpBinding;

/**
 * Help tab with two links: the help page and the store page.
 */
public final class HelpFragment extends BaseFragment<HelpBinding> {
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent. The fragment manager attaches the returned root.
        return new HelpBinding(getLayoutInflater().inflate(com.galnetro.dapeng.easypdf.R.layout.fragment_help, null, false));
    }

    @Override
    public final void setupViews() {
        // Modes 0 and 1 select the help link and the store link.
        getBinding().help.setOnClickListener(new LinkClickListener(this, 0));
        getBinding().rate.setOnClickListener(new LinkClickListener(this, 1));
    }
}
