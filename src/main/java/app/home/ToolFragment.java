/*
 * Builds the tools screen: nine tappable rows and an ad slot. createBinding inflates the layout
 * and looks up every required child, throwing if any is absent. setupViews attaches a
 * ToolClickListener to each row, and that listener starts ActivitySearch with a row-specific
 * "type" number. All nine listeners share a single Intent created in setupViews, each writing its
 * own type into it on click.
 */
package app.home;

import app.databinding.ToolBinding;

public final class ToolFragment extends BaseFragment<ToolBinding> {
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        android.view.LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and not attached; the root is cast to LinearLayout for the
        // binding.
        android.view.View view = layoutInflater.inflate(com.galnetro.dapeng.easypdf.R.layout.fragment_tool, null, false);
        // i tracks the ID under lookup, so the exception at the end names the first missing view;
        // a layout lacking the split row, for instance, reports R.id.split.
        int i = com.galnetro.dapeng.easypdf.R.id.ad_view;
        com.galnetro.dapeng.easypdf.adView.TemplateView templateView = (com.galnetro.dapeng.easypdf.adView.TemplateView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.ad_view);
        if (templateView != null) {
            i = com.galnetro.dapeng.easypdf.R.id.encrypt;
            android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.encrypt);
            if (linearLayout != null) {
                i = com.galnetro.dapeng.easypdf.R.id.extract_image;
                android.widget.LinearLayout linearLayout2 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.extract_image);
                if (linearLayout2 != null) {
                    i = com.galnetro.dapeng.easypdf.R.id.extract_txt;
                    android.widget.LinearLayout linearLayout3 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.extract_txt);
                    if (linearLayout3 != null) {
                        i = com.galnetro.dapeng.easypdf.R.id.image_to_pdf;
                        android.widget.LinearLayout linearLayout4 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.image_to_pdf);
                        if (linearLayout4 != null) {
                            i = com.galnetro.dapeng.easypdf.R.id.merge;
                            android.widget.LinearLayout linearLayout5 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.merge);
                            if (linearLayout5 != null) {
                                i = com.galnetro.dapeng.easypdf.R.id.pdf_to_image;
                                android.widget.LinearLayout linearLayout6 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.pdf_to_image);
                                if (linearLayout6 != null) {
                                    i = com.galnetro.dapeng.easypdf.R.id.split;
                                    android.widget.LinearLayout linearLayout7 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.split);
                                    if (linearLayout7 != null) {
                                        i = com.galnetro.dapeng.easypdf.R.id.txt_to_pdf;
                                        android.widget.LinearLayout linearLayout8 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.txt_to_pdf);
                                        if (linearLayout8 != null) {
                                            i = com.galnetro.dapeng.easypdf.R.id.watermark;
                                            android.widget.LinearLayout linearLayout9 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.watermark);
                                            if (linearLayout9 != null) {
                                                // Constructor order is root, ad slot, then the rows
                                                // in alphabetical ID order: encrypt, extract_image,
                                                // extract_txt, image_to_pdf, merge, pdf_to_image,
                                                // split, txt_to_pdf, watermark.
                                                return new ToolBinding((android.widget.LinearLayout) view, templateView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the ID is resolved to its resource name for
        // the message.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        // One Intent targets ActivitySearch for every row; it is created with requireContext, so
        // setupViews needs an attached fragment.
        android.content.Intent intent = new android.content.Intent(requireContext(), com.galnetro.dapeng.easypdf.activity.ActivitySearch.class);
        ToolBinding toolBinding = getBinding();
        // Row indices become the "type" extra: imageToPdf 0, txtToPdf 1, pdfToImage 2, extractTxt
        // 3, extractImage 4, watermark 5, split 6, merge 7, encrypt 8.
        toolBinding.imageToPdf.setOnClickListener(new ToolClickListener(intent, this, 0));
        getBinding().txtToPdf.setOnClickListener(new ToolClickListener(intent, this, 1));
        getBinding().pdfToImage.setOnClickListener(new ToolClickListener(intent, this, 2));
        getBinding().extractTxt.setOnClickListener(new ToolClickListener(intent, this, 3));
        getBinding().extractImage.setOnClickListener(new ToolClickListener(intent, this, 4));
        getBinding().watermark.setOnClickListener(new ToolClickListener(intent, this, 5));
        getBinding().split.setOnClickListener(new ToolClickListener(intent, this, 6));
        getBinding().merge.setOnClickListener(new ToolClickListener(intent, this, 7));
        // Index 8 has no case of its own in ToolClickListener and falls to the default, which also
        // sends 8.
        getBinding().encrypt.setOnClickListener(new ToolClickListener(intent, this, 8));
        // The ad slot is handed to loadAd only after all nine listeners are set.
        com.galnetro.dapeng.easypdf.adView.TemplateView templateView = getBinding().adView;
        loadAd(templateView);
    }
}
