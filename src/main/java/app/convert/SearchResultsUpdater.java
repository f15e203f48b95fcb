/*
 * Runs after a file search to fill the search screen. With results it shows the ads, sets the
 * title from the activity's fileType, and attaches a SearchAdapter to a three-column grid for
 * images or to a vertical list otherwise. It also adds every result to selectedItems, which the
 * convert button filters by check flag. With no results it shows the empty-state view. The loading
 * dialog is dismissed in both cases, and because the body touches views it has to run on the main
 * thread.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivitySearch;
import com.galnetro.dapeng.easypdf.adView.TemplateView;

import java.util.Collection;
import java.util.List;

import app.databinding.ActivitySearchBinding;
import app.files.ui.SearchAdapter;

public final class SearchResultsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List datas;
    public final ActivitySearch activity;

    public SearchResultsUpdater(List datas, ActivitySearch activitySearch, Continuation continuation) {
        super(2, continuation);
        this.datas = datas;
        this.activity = activitySearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchResultsUpdater searchResultsUpdater = (SearchResultsUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchResultsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchResultsUpdater(this.datas, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecyclerView shownList;
        ResultKt.throwOnFailure(obj);
        List list = this.datas;
        // Ads are shown only when the search found something.
        if (!list.isEmpty()) {
            ActivitySearch activitySearch = this.activity;
            activitySearch.showInterstitialAd();
            TemplateView nativeAd = ((ActivitySearchBinding) activitySearch.getBinding()).adView;
            Intrinsics.checkNotNullExpressionValue(nativeAd, "adView");
            activitySearch.showNativeAd(nativeAd);
            Intrinsics.checkNotNullParameter(list, "datas");
            // fileType values 0 to 8 each have their own title; any other value leaves the current
            // title unchanged.
            switch (activitySearch.fileType) {
            case 0:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.image_to_pdf);
                break;
            case 1:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.txt_to_pdf);
                break;
            case 2:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.pdf_to_image);
                break;
            case 3:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.extract_txt);
                break;
            case 4:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText( R.string.extract_image);
                break;
            case 5:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.watermark);
                break;
            case 6:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText(R.string.split);
                break;
            case 7:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText( R.string.merge);
                break;
            case 8:
                ((ActivitySearchBinding) activitySearch.getBinding()).titleView.setText( R.string.encrypt);
                break;
            }
            // The flag is true only for types 0, 1 and 7, the three types ConvertFilesTask can
            // handle with several input files.
            SearchAdapter searchAdapter = new SearchAdapter(activitySearch, list, activitySearch.fileType == 0 || activitySearch.fileType == 1 || activitySearch.fileType == 7);
            // Only images use the grid; every other type, including text files and PDFs, uses the
            // vertical list.
            if (activitySearch.fileType == 0) {
                View view = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewImage;
                Intrinsics.checkNotNullExpressionValue(view, "recyclerViewImage");
                view.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewImage;
                // Three columns, so for example seven images fill two full rows and one extra
                // cell.
                GridLayoutManager layoutManager = new GridLayoutManager(activitySearch, 3);
                recyclerView.setLayoutManager(layoutManager);
                shownList = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewImage;
            } else {
                View view2 = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewFile;
                Intrinsics.checkNotNullExpressionValue(view2, "recyclerViewFile");
                view2.setVisibility(View.VISIBLE);
                RecyclerView recyclerView2 = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewFile;
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(activitySearch, LinearLayoutManager.VERTICAL, false);
                recyclerView2.setLayoutManager(layoutManager2);
                shownList = ((ActivitySearchBinding) activitySearch.getBinding()).recyclerViewFile;
            }
            shownList.setAdapter(searchAdapter);
            // Every result goes into selectedItems, checked or not; the convert click later keeps
            // only those whose check flag is set.
            activitySearch.selectedItems.addAll((Collection) list);
        } else {
            // The empty-state view is shown and no adapter is attached, so the list views keep
            // their previous visibility.
            View view3 = ((ActivitySearchBinding) this.activity.getBinding()).nullFile;
            Intrinsics.checkNotNullExpressionValue(view3, "nullFile");
            view3.setVisibility(View.VISIBLE);
        }
        // The loading dialog may not exist, so it is dismissed only when set.
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
