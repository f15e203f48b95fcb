/*
 * Base for the tab fragments. onCreateView stores the binding from createBinding and returns its
 * root, then onViewCreated calls setupViews, so getBinding works only from setupViews onward.
 * getBinding's cast to T is unchecked, so a createBinding of another type fails where the result
 * is used. loadAd requires the host activity to be a BaseActivity.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.galnetro.dapeng.easypdf.adView.TemplateView;

import app.convert.BaseActivity;

/**
 * A tab page: its binding is made when the view is created, then its views are set up.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    private ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void setupViews();

    @SuppressWarnings("unchecked")
    public final T getBinding() {
        return (T) binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public final void loadAd(TemplateView templateView) {
        ((BaseActivity) requireActivity()).showNativeAd(templateView);
    }
}
